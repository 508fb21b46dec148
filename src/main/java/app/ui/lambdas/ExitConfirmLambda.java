/*
 * Runs one of two view-model actions on demand, chosen by kind. Kind 0 treats the view model as a
 * NordaLixViewModel and works in this order: it records an exit_confirm activity-timer event with
 * the session details and live wearable connection, starts FinishWorkoutFromDialogContinuation
 * through rL.f_2.c, and then leaves the workout with confirmed. Any other kind treats the view
 * model as an EditProfileViewModel and returns an updated health insurance UI, or null.
 * LazyValueLambda kind 1 passes that result to applyStateUpdate.
 */
package app.ui.lambdas;


import kotlin.Unit;
import androidx.lifecycle.W_2;

import nordalix.NordaLixUiState;

import nordalix.NordaLixViewModel;

import nordalix.FinishWorkoutFromDialogContinuation;

import editprofile.EditProfileUiState;

import editprofile.EditProfileViewModel;

import app.navigation12.BaseStateViewModel;

import profile.ui.state.HealthInsuranceUi;

import app.reschedule.usecases.RescheduleCallRepository;

import app.workout4.WorkoutSession;

import kotlin.jvm.functions.Function0;

public final class ExitConfirmLambda implements Function0 {
    public final boolean confirmed;
    public final int kind;
    public final BaseStateViewModel viewModel;

    public ExitConfirmLambda(BaseStateViewModel baseStateViewModel, boolean bl, int n) {
        this.kind = n;
        this.viewModel = baseStateViewModel;
        this.confirmed = bl;
    }

    @Override
    public final Object invoke() {
        // Kind fixes the view model type, so a mismatched pair fails with a ClassCastException at
        // the cast.
        switch (this.kind) {
            default: {
                // Confirmed is handed to HealthInsuranceUi.copy$default with the other explicit
                // fields left null. When the state has no health insurance UI, the result is null
                // instead of a copy.
                HealthInsuranceUi healthInsuranceUi = ((EditProfileUiState) ((EditProfileViewModel) this.viewModel).state.getValue()).healthInsuranceUi;
                return healthInsuranceUi != null ? HealthInsuranceUi.copy$default(healthInsuranceUi, null, null, null, null, this.confirmed, 63) : null;
            }
            case 0: 
        }
        NordaLixViewModel nordaLixViewModel = (NordaLixViewModel) this.viewModel;
        RescheduleCallRepository analyticsTracker = nordaLixViewModel.analyticsTracker;
        // The state is read once, so every value in the event comes from one snapshot taken before
        // the workout is finished.
        NordaLixUiState nordaLixUiState = (NordaLixUiState) nordaLixViewModel.state.getValue();
        WorkoutSession workoutSession = nordaLixUiState.workoutSession;
        String sessionKind;
        // With no workout session, each of the four session fields below is sent as null rather
        // than failing.
        if (workoutSession != null) {
            sessionKind = workoutSession.sessionKind;
        } else {
            sessionKind = null;
        }
        String internalName;
        if (workoutSession != null) {
            internalName = workoutSession.internalName;
        } else {
            internalName = null;
        }
        String protocolItemId;
        if (workoutSession != null) {
            protocolItemId = workoutSession.protocolItemId;
        } else {
            protocolItemId = null;
        }
        String workoutName = nordaLixUiState.workoutName;
        String sessionId;
        if (workoutSession != null) {
            sessionId = workoutSession.sessionId;
        } else {
            sessionId = null;
        }
        // Connection status is queried at call time, not taken from the UI state.
        boolean connected = nordaLixViewModel.wearableConnectionManager.isConnected();
        analyticsTracker.trackActivityTimerScreen(sessionKind, internalName, protocolItemId, workoutName, sessionId, "exit_confirm", nordaLixUiState.hasSessionName, connected);
        // The continuation is created with the view model and passed to rL.f_2.c along with W_2.a
        // of the view model. This happens before onLeaveWorkout receives confirmed.
        rL.f_2.c(W_2.a(nordaLixViewModel), null, null, new FinishWorkoutFromDialogContinuation(nordaLixViewModel, null), 3);
        nordaLixViewModel.onLeaveWorkout(this.confirmed);
        return Unit.INSTANCE;
    }
}
