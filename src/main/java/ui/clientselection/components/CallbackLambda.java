/*
 * Packs several no-argument callbacks into one Function0, chosen by kind at construction. The
 * receiver and argument fields hold that callback's inputs and are cast to whatever its branch
 * expects, so a mismatched pair throws ClassCastException only when invoke runs. Kinds 0 and 1 run
 * an action and return Unit. Kind 2 returns a log string built from a serialized event. Any other
 * kind returns the receiver's result for a CharSequence argument.
 */
package ui.clientselection.components;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.oncall.feedback.CysaRexViewModel;
import kotlin.jvm.functions.Function0;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent;

public final class CallbackLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public CallbackLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.receiver).invoke(((MutableState) this.argument).getValue());
                return Unit.INSTANCE;

            case 1:
                ((CysaRexViewModel) this.receiver)
                        .onShareFeedbackButtonClick((Function0) this.argument);
                return Unit.INSTANCE;

            case 2:
                StateMachineListenerAdapter adapter = (StateMachineListenerAdapter) this.receiver;
                TrackingPausedEvent event = (TrackingPausedEvent) this.argument;
                LL.a_2 encoder = adapter.stateFlow;
                encoder.getClass();
                return "handleTrackingPausedEvent: ".concat(encoder.a(
                        (GL.m_2) TrackingPausedEvent.Companion.serializer(), event));

            // Every kind other than 0, 1 and 2 lands here, including negative ones.
            default:
                return ((nL.k_2) this.receiver).a((CharSequence) this.argument);
        }
    }
}
