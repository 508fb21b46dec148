package chat.ui2;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int caseIndex;

    public DefaultValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The result type depends on caseIndex: SJ.F_2.a for 0 and 1, a boxed true for 2, and a fixed
     * String for any other index. Callers must cast according to the index they chose.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return SJ.F_2.a;
            case 1:
                return SJ.F_2.a;
            case 2:
                return true;
            default:
                return "closing ip feedback management thread";
        }
    }
}
