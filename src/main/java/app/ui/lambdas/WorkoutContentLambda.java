package app.ui.lambdas;

import SJ.F_2;

import nordalix.NordaLixUiState;

import app.whiteboard.StarSystemState;

import modal.ModalComponentState;

import app.ui.hilt.HiltNavigationKt;

import function.o;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

public final class WorkoutContentLambda implements o {
    public final NordaLixUiState actions;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onFinish;
    public final Function0 onRetry;
    public final Function0 onStart;
    public final Function0 onStop;
    public final ModalComponentState state;
    public final StarSystemState workout;

    /**
     * The last int is not stored. Callbacks are kept as start, stop, finish, cancel, retry, back,
     * and RenderWorkoutContent receives them in that order, so swapping arguments at a call site
     * swaps behaviour.
     */
    public WorkoutContentLambda(NordaLixUiState timerController, StarSystemState starSystemState, ModalComponentState bl, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, int n) {
        this.actions = timerController;
        this.workout = starSystemState;
        this.state = bl;
        this.onStart = function0;
        this.onStop = function02;
        this.onFinish = function03;
        this.onCancel = function04;
        this.onRetry = function05;
        this.onBack = function06;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S0.o composer = (S0.o) object;
        ((Number) object2).intValue();
        // spreadBits always receives 1 here.
        int n = PermissionEffects.spreadBits(1);
        HiltNavigationKt.RenderWorkoutContent(this.actions, this.workout, this.state, this.onStart, this.onStop, this.onFinish, this.onCancel, this.onRetry, this.onBack, composer, n);
        return F_2.a;
    }
}
