/*
 * Runs one of six zero-argument actions, chosen by kind, against the single target object given to
 * the constructor. invoke casts target to the type its branch expects, so kind and target must be
 * paired correctly when the lambda is built, or the call throws ClassCastException. Most branches
 * return Unit; kind 4 instead returns an Offset read from layout coordinates.
 */
package app.navigation2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import app.dashboard.oncall.OnCallEvent;
import app.dashboard.oncall.OnCallViewModel;

import app.screen.ScreenState;

import app.setup.ui2.SetupViewModel;

import kotlin.jvm.functions.Function0;

import n0.n0_2;

import pt.pelranor.algorithmsvision.body.data.ExecutionSide;
import pt.pelranor.algorithmsvision.exercise.execution.AlternatingRomExecution;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 4 have their own cases and any other value runs the
     * default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ScreenState) this.target).setVisible(true);
                return Unit.INSTANCE;
            case 1:
                OnCallViewModel onCallViewModel = (OnCallViewModel) this.target;
                // The event is sent before the interaction flag is cleared, so the flag is reset
                // only after the event has been handed off.
                onCallViewModel.sendEvent(new OnCallEvent(0));
                onCallViewModel.interactedDuringCall = false;
                return Unit.INSTANCE;
            case 2:
                AlternatingRomExecution alternatingRomExecution = (AlternatingRomExecution) this.target;
                // Reports the feedback for the opposite side: LEFT reports startRightFeedback, and
                // any other currentSide value reports startLeftFeedback.
                alternatingRomExecution.reportFeedback(alternatingRomExecution.currentSide == ExecutionSide.LEFT ? alternatingRomExecution.startRightFeedback : alternatingRomExecution.startLeftFeedback);
                return Unit.INSTANCE;
            case 3:
                SetupViewModel setupViewModel = (SetupViewModel) this.target;
                setupViewModel.trackPermissionStatus("authorized");
                return Unit.INSTANCE;
            case 4:
                LayoutCoordinates coordinates = (LayoutCoordinates) ((n0_2) this.target).L.getValue();
                // When no coordinates are held yet, the fixed packed fallback value is returned
                // instead of calling z0.
                long position = coordinates != null ? coordinates.z0(0L) : 9205357640488583168L;
                return new Offset(position);
            default:
                // Any kind other than 0 to 4 lands here; when j is null nothing is passed on and
                // only Unit is returned.
                x0.y_2.b_2 node = ((x0.y_2) this.target).j;
                if (node != null) {
                    androidx.compose.ui.node.s_2.a(node);
                }
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
