package app.dashboard.callbacks;

import S0.t0_2;

import SJ.F_2;

import academy.navigation.AcademyNavCallback;

import android.content.Context;

import androidx.lifecycle.B_2;

import app.compose.lambdas.PendingActionHandler;

import dashboard.home.datafactory.HomeDataUiState;

import app.dispatch.SessionCallbackAdapter;

import app.home.pendingactions.PendingActionsKt;

import app.home.viewmodel.HomeViewModel;

import app.navigation12.BaseStateViewModel;

import app.pending.actions.PendingActions;

import app.ui.dimens11.Dimens;

import chat.ui.CaptureAction;

import function.o;

import kotlin.jvm.functions.Function0;

import move.home.MoveHomeViewModel;

import streaks4.StreakStatusKt;

import t0.C_2;
import t0.E0_2;
import t0.q0_2;

/**
 * The three untyped inputs change meaning with tag. Tag 0 needs a B_2, a MoveHomeViewModel and a
 * t0_2. Any other tag needs a HomeDataUiState, a HomeViewModel and a Context. Any other pairing
 * fails with ClassCastException in invoke.
 */
public final class InAppMessageRouteLambda implements o {
   public final int tag;
   public final Object owner;
   public final BaseStateViewModel state;
   public final Object context;
    public InAppMessageRouteLambda(Object owner, BaseStateViewModel state, Object context, int index) {
        this.tag = index;
        this.owner = owner;
        this.state = state;
        this.context = context;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (tag) {
         case 0 -> {
            B_2 lifecycleOwner = (B_2)owner;
            MoveHomeViewModel viewModel = (MoveHomeViewModel)state;
            t0_2 mutableState = (t0_2)context;
            S0.o composer = (S0.o)composerArg;
            int changed = (Integer)changedArg;
            if (composer.r(changed & 1, (changed & 3) != 2)) {
               h1.k_2 modifier = q0_2.f(h1.k_2.a_2.a, Dimens.sizeEight);
               // No input is checked with composer.C here, so only the empty marker causes an
               // AcademyNavCallback to be created. A different mutableState does not replace it.
               Object stateCallback = composer.z();
               Object empty = S0.o.a_2.a;
               if (stateCallback == empty) {
                  stateCallback = new AcademyNavCallback(mutableState, 1);
                  composer.s(stateCallback);
               }

               iK.k_2 onStateChange = (iK.k_2)stateCallback;
               boolean viewModelChanged = composer.C(viewModel);
               Object actionCallback = composer.z();
               // This one is rebuilt when composer.C reports a different viewModel, so it does not
               // keep an older view model.
               if (viewModelChanged || actionCallback == empty) {
                  actionCallback = new SessionCallbackAdapter(viewModel, 2);
                  composer.s(actionCallback);
               }

               StreakStatusKt.StreakStatus(modifier, lifecycleOwner, null, onStateChange, (Function0)((pK.g_2)actionCallback), composer, 3072);
            } else {
               composer.H();
            }

            return F_2.a;
         }
         default -> {
            HomeDataUiState uiState = (HomeDataUiState)owner;
            HomeViewModel viewModel = (HomeViewModel)state;
            Context appContext = (Context)context;
            S0.o composer = (S0.o)composerArg;
            int changed = (Integer)changedArg;
            // Loading stays true unless both isLoading and isPendingActionsLoading are false.
            // Loaded actions on a still-loading page still show as loading.
            boolean loading = true;
            if (composer.r(changed & 1, (changed & 3) != 2)) {
               C_2 fillModifier = E0_2.c;
               PendingActions pendingActions = uiState.pendingActions;
               if (!uiState.isLoading && !uiState.isPendingActionsLoading) {
                  loading = false;
               }

               // The non-short-circuit | makes both composer.C calls run every time, even when the
               // first already reports a change.
               boolean inputsChanged = composer.C(viewModel) | composer.C(appContext);
               Object actionHandler = composer.z();
               Object empty = S0.o.a_2.a;
               if (inputsChanged || actionHandler == empty) {
                  actionHandler = new PendingActionHandler(viewModel, appContext);
                  composer.s(actionHandler);
               }

               iK.k_2 onAction = (iK.k_2)actionHandler;
               // Each cached callback does its own composer.C check right before its own read,
               // even for the same viewModel.
               boolean viewModelChanged = composer.C(viewModel);
               Object captureAction = composer.z();
               if (viewModelChanged || captureAction == empty) {
                  captureAction = new CaptureAction(viewModel, 4);
                  composer.s(captureAction);
               }

               PendingActionsKt.PendingActionsList(fillModifier, pendingActions, loading, null, onAction, (iK.k_2)captureAction, composer, 6, 8);
            } else {
               composer.H();
            }

            return F_2.a;
         }
      }
   }
}
