/*
 * Wraps five composable bodies as Compose lambdas that take a composer and changed flags, chosen
 * by type, with first and second holding the inputs for that body. Types 0 and 4 check the
 * incoming flags and skip to the group end when the composer reports that no work is needed. Types
 * 1 to 3 always call their target with updateChangedFlags(1). Type 4 draws the Go session card
 * from home state and builds its three click actions as remembered values, so they are recreated
 * only when the view model instance changes.
 */
package academy.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation2.ActionAdapter;
import app.navigation2.ClickAdapter;
import app.navigation2.FunctionReferenceAction;

import app.ui.avatars.MessageTitle;

import callbacks.ActionCallback;



import gosession.GoSession;

import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import app.academy.interests.AcademyPersonalInterestsViewModel;
import interests.InterestsContentKt;

import kotlin.jvm.functions.Function0;

import lazy.LazyListState;


import app.navigation18.ActivityNavigationObserver;


import app.home.cards.SessionScreens;

import app.splash.SplashScreenKt;
import app.splash.SplashViewModel;

import app.message.ContactSupportScreenKt;


public final class ContentLambda implements Function2 {
   public final int type;
   public final Object first;
   public final Object second;

   /**
    * The two constructors store the same fields. The second one takes first before the type and
    * ignores the int in second position.
    */
   public ContentLambda(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   public ContentLambda(Object first, int unused, int type, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.type) {
      case 0: {
         AcademyPersonalInterestsViewModel viewModel = (AcademyPersonalInterestsViewModel)this.first;
         LazyListState listState = (LazyListState)this.second;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // If the two low bits of changed are not 2, the body must run. Otherwise the composer
         // decides, using changed & 1. For example, changed 3 gives 3 != 2, which is true, while
         // changed 2 leaves the choice to the composer's skipping.
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            InterestsContentKt.InterestsContent(viewModel, listState, composer, 0);
         } else {
            // The composer reports that nothing needs redrawing, so the earlier output of this
            // group is kept.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Modifier modifier = (Modifier)this.first;
         Function0 onClick = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         ContactSupportScreenKt.ContactSupportButton(modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 2: {
         ActivityNavigationObserver observer = (ActivityNavigationObserver)this.first;
         SplashViewModel viewModel = (SplashViewModel)this.second;
         Composer composer = (Composer)composerArg;
         SplashScreenKt.SplashContent(observer, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 3: {
         Modifier modifier = (Modifier)this.first;
         String title = (String)this.second;
         Composer composer = (Composer)composerArg;
         MessageTitle.showTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, title);
         return Unit.INSTANCE;
      }
      default: {
         HomeDataUiState state = (HomeDataUiState)this.first;
         HomeViewModel viewModel = (HomeViewModel)this.second;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A replace group is opened on both paths, with different keys, so the single
            // endReplaceGroup below is always balanced and the null and non-null layouts stay
            // separate.
            GoSession goSession = state.goSession;
            if(goSession == null) {
               composer.startReplaceGroup(-2029794523);
            } else {
               composer.startReplaceGroup(-2029794522);
               boolean enabled = state.isEnabled;
               // Three remembered slots are read in this fixed order. Reordering or removing one
               // would shift the slots that the others read on the next recomposition.
               boolean firstChanged = composer.changedInstance(viewModel);
               Object firstAction = composer.rememberedValue();
               Composer.Companion.Empty empty = Composer.Companion.EMPTY;
               if(firstChanged || firstAction == empty) {
                  // Created only when the slot is empty or viewModel has changed identity, so the
                  // card gets the same callback object across recompositions.
                  firstAction = new FunctionReferenceAction(viewModel, 6);
                  composer.updateRememberedValue(firstAction);
               }

               Function0 onFirst = (Function0)(ActionCallback)firstAction;
               boolean secondChanged = composer.changedInstance(viewModel);
               Object secondAction = composer.rememberedValue();
               if(secondChanged || secondAction == empty) {
                  secondAction = new ActionAdapter(viewModel, 9);
                  composer.updateRememberedValue(secondAction);
               }

               Function0 onSecond = (Function0)(ActionCallback)secondAction;
               boolean thirdChanged = composer.changedInstance(viewModel);
               Object thirdAction = composer.rememberedValue();
               if(thirdChanged || thirdAction == empty) {
                  thirdAction = new ClickAdapter(viewModel, 6);
                  composer.updateRememberedValue(thirdAction);
               }

               // The enabled flag comes from state.isEnabled; the three actions are passed in the
               // order they were remembered.
               SessionScreens.showGoSession(goSession, enabled, onFirst, onSecond, (Function0)(ActionCallback)thirdAction, composer, 0);
            }

            composer.endReplaceGroup();
         } else {
            // Skipping also skips the replace groups above, since no group was started on this
            // path.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
