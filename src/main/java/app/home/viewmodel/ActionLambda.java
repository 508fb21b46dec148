/*
 * Function0 that selects one of three actions by an integer id. The types of target and argument
 * must match that id, or a cast fails. invoke returns Unit in every case.
 */
package app.home.viewmodel;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;

import activityresult.ActivityLauncher;

import app.common.AppUtils;
import app.effects2.StoryViewModelBase;
import app.sections.HomeSectionsResult;

import kotlin.jvm.functions.Function0;



public final class ActionLambda implements Function0 {

   public final int id;

   public final Object target;

   public final Object argument;

   public ActionLambda(int id, Object target, Object argument) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      Object obj = Unit.INSTANCE;
      switch(this.id) {
      // id 0: target is a HomeViewModel, and argument is the HomeSectionsResult it applies.
      case 0:
         ((HomeViewModel)this.target).applyHomeData((HomeSectionsResult)this.argument);
         return obj;
      // id 1: argument is the Context that builds the app settings intent. The target launcher
      // opens it with null as its second argument.
      case 1:
         Context context = (Context)this.argument;
         ActivityLauncher launcher = (ActivityLauncher)this.target;
         launcher.launch(AppUtils.appSettingsIntent(context), null);
         return obj;
      // Any other id stops the audio player, then sets the MutableState to false.
      default:
         StoryViewModelBase viewModel = (StoryViewModelBase)this.target;
         viewModel.audioPlayer.stop();
         MutableState state = (MutableState)this.argument;
         state.setValue(Boolean.FALSE);
         return obj;
      }
   }
}
