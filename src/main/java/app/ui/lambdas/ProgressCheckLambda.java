/*
 * Runs a kind-chosen step on a view model. Kind 0 checks workout progress in the NordaLixViewModel
 * state and either leaves the workout or re-initializes its timer. Any other kind returns, from an
 * EditProfileViewModel, a personal info UI copy carrying handleJustLeave, or null.
 */
package app.ui.lambdas;


import kotlin.Unit;
import nordalix.NordaLixViewModel;

import nordalix.NordaLixUiState;

import app.navigation12.BaseStateViewModel;

import editprofile.EditProfileViewModel;

import editprofile.EditProfileUiState;

import profile.ui.state.PersonalInfoUi;

import kotlin.jvm.functions.Function0;

public final class ProgressCheckLambda implements Function0 {
    public final boolean handleJustLeave;
    public final int kind;
    public final BaseStateViewModel viewModel;

    public ProgressCheckLambda(BaseStateViewModel baseStateViewModel, boolean bl, int n) {
        this.kind = n;
        this.viewModel = baseStateViewModel;
        this.handleJustLeave = bl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                PersonalInfoUi personalInfoUi = ((EditProfileUiState) ((EditProfileViewModel) this.viewModel).state.getValue()).personalInfoUi;
                // When personal info is absent the result is null rather than a copy, so callers
                // must handle null.
                if (personalInfoUi != null) return PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, this.handleJustLeave, null, null, 234881023);
                return null;
            }
            case 0: 
        }
        BaseStateViewModel baseStateViewModel = this.viewModel;
        NordaLixUiState nordaLixUiState = (NordaLixUiState) baseStateViewModel.state.getValue();
        // Reaching the objective counts as done. With a duration of 600000 ms and an objective of
        // 600000 ms the workout is left, while 599999 ms falls through to the timer.
        if (nordaLixUiState.workoutDurationInMillis >= nordaLixUiState.workoutObjectiveInMillis) {
            ((NordaLixViewModel) baseStateViewModel).onLeaveWorkout(this.handleJustLeave);
            return Unit.INSTANCE;
        }
        ((NordaLixViewModel) baseStateViewModel).timerController.initialize(true);
        return Unit.INSTANCE;
    }
}
