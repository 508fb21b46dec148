/*
 * Compose lambdas that take a composer and changed flags and pick one of seven composable bodies
 * by type, casting first and second to that body's inputs. Types 0, 2 and 5 check the incoming
 * flags and can skip; the other types always call their target with updateChangedFlags(1). Type 0
 * hosts the details navigation graph with an observer built from the activity, plus a remembered
 * back action that finishes the activity when up-navigation fails. Type 2 maps audio selection
 * state onto the ready step, and type 5 shows streaks with a countdown.
 */
package belrevel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation2.ActionAdapter;

import audio.AudioSelectionReference;
import ui.audioselection.AudioSelectionUiState;
import ui.audioselection.AudioSelectionViewModel;

import app.activity3.AudioOption;

import callbacks.ActionCallback;

import app.assessment.card.InfoCardsKt;

import com.talratix.guarda.kit.delivery.ui.details.translucent.BelreVelDetailsTranslucentActivity;


import countdown.CountdownState;


import dashboard.home.datafactory.HomeDataUiState;

import app.intensity.IntensityInfo;

import app.practice.BelreVelNavigationKt;

import kotlin.jvm.functions.Function0;

import layout.ClipKt;

import app.metrics2.LiveMetricCardKt;

import app.mood.session.BannerKt;
import app.mood.session.MoodSessionViewModel;

import nav.NavController;

import app.belrevel.NavScreens;

import app.enrollment.ui.ReadyStepContentKt;


import app.navigation18.ActivityNavigationObserver;
import app.navigation18.NavIntentsKt;


import app.streaks.StreaksData;

import streaks.ui.StreaksSection;


public final class ComposeLambda implements Function2 {
   public final int type;
   public final Object first;
   public final Object second;

   public ComposeLambda(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Same fields as the other constructor, with first placed before the type; the int in second
    * position is ignored.
    */
   public ComposeLambda(Object first, int unused, int type, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int type = this.type;
      Composer.Companion.Empty empty = Composer.Companion.EMPTY;
      // Set only in branch 2. Branch 5 reads it while it is still false, so its first skip
      // argument equals (changed & 3) != 2.
      boolean hasAudio = false;
      Object second = this.second;
      Object first = this.first;
      switch(type) {
      case 0: {
         NavController navController = (NavController)first;
         BelreVelDetailsTranslucentActivity activity = (BelreVelDetailsTranslucentActivity)second;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         int defaultValue = BelreVelDetailsTranslucentActivity.DEFAULT_VALUE;
         if(composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
            // The observer is rebuilt each time this runs; only the back action is remembered.
            ActivityNavigationObserver observer = NavIntentsKt.toActivityObserver(activity, navController);
            // The back action is rebuilt when either navController or activity changes identity,
            // so it always works on the current pair.
            boolean invalid = composer.changedInstance(navController) | composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if(invalid || onBack == empty) {
               onBack = new ActivityCallback(0, navController, activity);
               composer.updateRememberedValue(onBack);
            }

            BelreVelNavigationKt.BelreVelNavHost(navController, observer, 2131960182, (Function0)onBack, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         NavController navController = (NavController)first;
         ActivityNavigationObserver observer = (ActivityNavigationObserver)second;
         Composer composer = (Composer)composerArg;
         NavScreens.MiriTecScreen(navController, observer, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 2: {
         AudioSelectionUiState state = (AudioSelectionUiState)first;
         AudioSelectionViewModel viewModel = (AudioSelectionViewModel)second;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = ClipKt.clipModifier(Modifier.Companion.INSTANCE);
            AudioOption selectedAudio = state.selectedAudio;
            // hasAudio is true for any non-null selection, NoAudio included, and noAudio flags
            // that choice separately. For example, NoAudio selected gives true and true, while no
            // selection gives false and false.
            if(selectedAudio != null) {
               hasAudio = true;
            }

            boolean loading = state.isLoading;
            boolean noAudio = selectedAudio instanceof AudioOption.NoAudio;
            boolean selectChanged = composer.changedInstance(viewModel);
            Object onAudioSelected = composer.rememberedValue();
            if(selectChanged || onAudioSelected == empty) {
               // A function reference bound to this viewModel's onAudioSelected, recreated only
               // when the view model instance changes.
               onAudioSelected = new AudioSelectionReference(0, viewModel, AudioSelectionViewModel.class, "onAudioSelected", "onAudioSelected(Lcom/talratix/guarda/mind/session/logic/domain/AudioOption;)V", 0);
               composer.updateRememberedValue(onAudioSelected);
            }

            Function0 onSelect = (Function0)onAudioSelected;
            boolean continueChanged = composer.changedInstance(viewModel);
            Object onContinue = composer.rememberedValue();
            if(continueChanged || onContinue == empty) {
               // The continue action lives in its own remembered slot, read after the select
               // action; the two must keep this order.
               onContinue = new ActionAdapter(viewModel, 5);
               composer.updateRememberedValue(onContinue);
            }

            ReadyStepContentKt.ReadyStepContent(modifier, noAudio, hasAudio, loading, onSelect, (Function0)(ActionCallback)onContinue, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Modifier modifier = (Modifier)first;
         IntensityInfo intensityInfo = (IntensityInfo)second;
         Composer composer = (Composer)composerArg;
         LiveMetricCardKt.MetricCardContent(modifier, intensityInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 4: {
         ActivityNavigationObserver observer = (ActivityNavigationObserver)first;
         MoodSessionViewModel viewModel = (MoodSessionViewModel)second;
         Composer composer = (Composer)composerArg;
         BannerKt.BannerScreen(observer, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 5: {
         HomeDataUiState state = (HomeDataUiState)first;
         HomeDataUiState otherState = (HomeDataUiState)second;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // With hasAudio false here, this works like the other branches: the body runs whenever
         // the two low bits of changed are not 2.
         if(composer.shouldExecute((changed & 3) != 2 ? true : hasAudio, changed & 1)) {
            StreaksData streaks = state.streaks;
            CountdownState countdown = state.countdown;
            // With no streaks the branch returns Unit without drawing and without calling
            // skipToGroupEnd. When streaks exist, countdown must be non-null, because its fields
            // are read without a check.
            if(streaks == null) {
               return Unit.INSTANCE;
            }

            // The enabled flag comes from the second state, while streaks and the countdown's
            // target, days, hours, minutes and finished flag come from the first.
            StreaksSection.StreaksContent(null, otherState.isEnabled, streaks, countdown.target, countdown.getDays(), countdown.getHours(), countdown.getMinutes(), countdown.finished, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Covers type 6 and any other value.
      default: {
         String title = (String)first;
         String subtitle = (String)second;
         Composer composer = (Composer)composerArg;
         InfoCardsKt.showCardSubtitle(title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      }
   }
}
