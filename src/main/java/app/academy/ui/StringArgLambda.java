package app.academy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class StringArgLambda implements Function2 {
    public final String value;
    public final int kind;

    public StringArgLambda(String value, int kind, int ignoredFlags) {
        this.value = value;
        this.kind = kind;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callee takes kind, then flags, then composer, with the label last; this order
        // differs from the constructor's.
        AcademySectionContent.renderColumnLabel(this.kind, bits, composer, value);
        return Unit.INSTANCE;
    }
}
