package chat.ui2;

import kotlin.Unit;
import kit.delivery2.StatusTimeline;
import healthconnect.SerializerHolder;
import model.Placeholders;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public final int caseIndex;

    public ConstantProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Cases 1 and 5 build a new object on every call, so callers never share an instance. Cases 0
     * and 2 both return Unit.INSTANCE, and 3 and 4 return fixed message strings.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new Placeholders("", "", "", "", "", "", "");
            case 2:
                return Unit.INSTANCE;
            case 3:
                String str = StateMachineExecution.TAG;
                return "Previously validated initial position is now invalid";
            case 4:
                return "replaying last IP feedback";
            default:
                return new SerializerHolder(StatusTimeline.Serializer.INSTANCE);
        }
    }
}
