/*
 * Holds every argument of one RenderWorkoutContent call and replays it whenever Compose invokes it
 * with a Composer. The stored arguments are a NordaLix UI state, a star system state, a modal
 * state and six callbacks.
 */
package app.ui.lambdas;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import nordalix.NordaLixUiState;

import app.whiteboard.StarSystemState;

import modal.ModalComponentState;

import app.ui.hilt.HiltNavigationKt;


import kotlin.jvm.functions.Function0;


public final class WorkoutContentLambda implements Function2 {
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
     * Parameter names differ from field types. Timer controller is the NordaLixUiState kept in
     * actions, and bl is the ModalComponentState kept in state. The trailing int is not stored.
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
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // The six callbacks are forwarded in constructor order: start, stop, finish, cancel,
        // retry, back. The flags are fixed at updateChangedFlags(1) rather than taken from the
        // caller.
        HiltNavigationKt.RenderWorkoutContent(this.actions, this.workout, this.state, this.onStart, this.onStop, this.onFinish, this.onCancel, this.onRetry, this.onBack, composer, n);
        return Unit.INSTANCE;
    }
}
