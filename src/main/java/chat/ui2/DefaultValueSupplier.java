package chat.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int caseIndex;

    public DefaultValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The result type depends on caseIndex: Unit.INSTANCE for 0 and 1, a boxed true for 2, and a fixed
     * String for any other index. Callers must cast according to the index they chose.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return true;
            default:
                return "closing ip feedback management thread";
        }
    }
}
