/*
 * Returns a value chosen by kind each time invoke runs: Unit, a serializer for the in-app message
 * button type, one of two fixed status strings, a new NextSteps, a logger, an enum descriptor for
 * session types, or a new DefaultHolder. Nothing is cached, so each call repeats the lookup or
 * construction.
 */
package academy.navigation2;

import kotlin.Unit;
import app.health.AppNavigationKt;
import app.chipper2.EventLogger;
import com.talratix.guarda.domain.session.BloomSessionType;
import com.talratix.guarda.pushnotifications.payload.InAppMessagePayload;
import defaults.DefaultHolder;
import kotlin.jvm.functions.Function0;
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;
import pt.pelranor.algorithmsvision.exercise.machine.OverRomStateMachine;
import runtime.NextSteps;

public final class LazyValueSupplier implements Function0 {
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 6, including negatives, reaches the default branch.
        switch (this.kind) {
            case 0:
                return Unit.a;
            case 1:
                return InAppMessagePayload.ButtonPayload.Type.Companion.serializer();
            case 2:
                String tag = OverRomStateMachine.logTag;
                return "Movement State = Finished";
            case 3:
                // A new NextSteps is built on every call, so callers never share one instance.
                return new NextSteps(0);
            case 4:
                int unsetValue = ExerciseFeedbackManager.UNSET_VALUE;
                return "closing ip feedback management thread";
            case 5:
                EventLogger eventLogger = EventLogger.DEFAULT;
                // The logger is created under a fixed name on each invocation.
                return EventLogger.create("WearOSHealthHistoryImpl");
            case 6:
                // The descriptor is built from the enum's fully qualified name together with every
                // constant from values().
                return AppNavigationKt.createSimpleEnumDescriptor("com.talratix.guarda.domain.session.BloomSessionType", BloomSessionType.values());
            default:
                DefaultHolder jcaPEMWriter = new DefaultHolder();
                return jcaPEMWriter;
        }
    }
}
