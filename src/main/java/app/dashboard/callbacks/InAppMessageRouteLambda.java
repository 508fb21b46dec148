/*
 * Composable function object that draws one of two home sections chosen by tag. Tag 0 shows
 * StreakStatus with a modifier built by q0_2.f from Dimens.sizeEight, wiring one callback over the
 * captured MutableState and one over the MoveHomeViewModel. Any other tag shows PendingActionsList
 * filling the available size, fed from the HomeDataUiState's pending actions and loading flags,
 * with a handler that needs both the HomeViewModel and the Context. Both branches cache their
 * callbacks in the composer's remembered slots and skip when nothing changed.
 */
package app.dashboard.callbacks;



import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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


import kotlin.jvm.functions.Function0;

import move.home.MoveHomeViewModel;

import streaks4.StreakStatusKt;

import t0.C_2;
import t0.q0_2;

/**
 * The three untyped inputs change meaning with tag. Tag 0 needs a B_2, a MoveHomeViewModel and a
 * MutableState. Any other tag needs a HomeDataUiState, a HomeViewModel and a Context. Any other pairing
 * fails with ClassCastException in invoke.
 */
public final class InAppMessageRouteLambda implements Function2 {
   public final int tag;
   public final Object owner;
   public final BaseStateViewModel state;
   public final Object context;
    /**
     * index becomes tag; the other three arguments are stored as given and are checked only by the
     * casts in invoke.
     */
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
            MutableState mutableState = (MutableState)context;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier modifier = q0_2.f(Modifier.Companion, Dimens.sizeEight);
               Object stateCallback = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               // Only the empty marker triggers creation, so the AcademyNavCallback built on the
               // first pass is reused on every later pass.
               if (stateCallback == empty) {
                  stateCallback = new AcademyNavCallback(mutableState, 1);
                  composer.updateRememberedValue(stateCallback);
               }

               Function1 onStateChange = (Function1)stateCallback;
               // The session callback is rebuilt whenever viewModel compares as changed, as well
               // as on the first pass.
               boolean viewModelChanged = composer.changed(viewModel);
               Object actionCallback = composer.rememberedValue();
               if (viewModelChanged || actionCallback == empty) {
                  actionCallback = new SessionCallbackAdapter(viewModel, 2);
                  composer.updateRememberedValue(actionCallback);
               }

               StreakStatusKt.StreakStatus(modifier, lifecycleOwner, null, onStateChange, (Function0)((pK.g_2)actionCallback), composer, 3072);
            } else {
               // When skipped, the streak status from the last pass that ran is kept as it is.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default -> {
            HomeDataUiState uiState = (HomeDataUiState)owner;
            HomeViewModel viewModel = (HomeViewModel)state;
            Context appContext = (Context)context;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // loading starts true and becomes false only when neither isLoading nor
            // isPendingActionsLoading is set; for example, isLoading false with
            // isPendingActionsLoading true still passes true.
            boolean loading = true;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               C_2 fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
               PendingActions pendingActions = uiState.pendingActions;
               if (!uiState.isLoading && !uiState.isPendingActionsLoading) {
                  loading = false;
               }

               // The handler captures viewModel and appContext, so it is rebuilt if either
               // changes; the non-short-circuit OR keeps both changed calls recording their slots.
               boolean inputsChanged = composer.changed(viewModel) | composer.changed(appContext);
               Object actionHandler = composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (inputsChanged || actionHandler == empty) {
                  actionHandler = new PendingActionHandler(viewModel, appContext);
                  composer.updateRememberedValue(actionHandler);
               }

               Function1 onAction = (Function1)actionHandler;
               boolean viewModelChanged = composer.changed(viewModel);
               Object captureAction = composer.rememberedValue();
               if (viewModelChanged || captureAction == empty) {
                  // CaptureAction captures only viewModel, hence the single changed check.
                  captureAction = new CaptureAction(viewModel, 4);
                  composer.updateRememberedValue(captureAction);
               }

               PendingActionsKt.PendingActionsList(fillModifier, pendingActions, loading, null, onAction, (Function1)captureAction, composer, 6, 8);
            } else {
               // The pending actions list is likewise left untouched when skipped.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
