/*
 * Dispatches a Compose callback that takes a composer and changed flags to one of four composable
 * functions, chosen by the int type, after casting the three stored objects to that function's
 * parameters. The incoming changed argument is never read: each call passes updateChangedFlags(1)
 * instead. The general constructor takes the type from its caller, while the two typed
 * constructors fix types 2 and 3. Each type reads first, second and third in different roles, so
 * the constructor argument order has to match the casts in invoke.
 */
package academy.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.assessment.session.AssessmentEvveVioScreenKt;
import app.assessment.session.AssessmentSessionLoadingViewModel;



import app.academy.interests.AcademyPersonalInterestsViewModel;

import intro.IntroNavigationKt;

import kotlin.jvm.functions.Function0;

import nav.NavController;

import app.ui.permission.CameraDeniedContentKt;
import app.ui.permission.CameraDeniedContentUiState;


import app.navigation18.ActivityNavigationObserver;



public final class ActionLambda implements Function2 {
   public final int type;
   public final Object third;
   public final Object first;
   public final Object second;

   /**
    * The int before type is ignored. Type picks the branch in invoke, and any value other than 0,
    * 1 or 2 falls to the default branch.
    */
   public ActionLambda(Object first, Object second, Object third, int unused, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes type 2 and stores context in third and navController in first, matching the casts in
    * the case 2 branch.
    */
   public ActionLambda(Context context, NavController navController, ActivityNavigationObserver observer, int unused) {
      this.type = 2;
      this.third = context;
      this.first = navController;
      this.second = observer;
   }

   /**
    * Fixes type 3, which reaches the default branch; modifier goes to first and the view model to
    * third.
    */
   public ActionLambda(ActivityNavigationObserver observer, Modifier modifier, AssessmentSessionLoadingViewModel viewModel, int unused) {
      this.type = 3;
      this.second = observer;
      this.first = modifier;
      this.third = viewModel;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A type paired with the wrong field contents fails with ClassCastException here, not when
      // the object is built.
      switch(this.type) {
      case 0: {
         NavController navController = (NavController)this.first;
         ActivityNavigationObserver observer = (ActivityNavigationObserver)this.second;
         AcademyPersonalInterestsViewModel viewModel = (AcademyPersonalInterestsViewModel)this.third;
         AcademyInterestsKt.showAcademyInterests(navController, observer, viewModel, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 1: {
         CameraDeniedContentUiState uiState = (CameraDeniedContentUiState)this.first;
         Function0 firstAction = (Function0)this.second;
         Function0 secondAction = (Function0)this.third;
         CameraDeniedContentKt.renderContent(uiState, firstAction, secondAction, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 2: {
         Context context = (Context)this.third;
         NavController navController = (NavController)this.first;
         ActivityNavigationObserver observer = (ActivityNavigationObserver)this.second;
         IntroNavigationKt.CbtIntroNavHost(context, navController, observer, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      // Handles type 3 and any other unmatched type value.
      default: {
         ActivityNavigationObserver observer = (ActivityNavigationObserver)this.second;
         Modifier modifier = (Modifier)this.first;
         AssessmentSessionLoadingViewModel viewModel = (AssessmentSessionLoadingViewModel)this.third;
         AssessmentEvveVioScreenKt.AssessmentEvveVioContent(observer, modifier, viewModel, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      }
   }
}
