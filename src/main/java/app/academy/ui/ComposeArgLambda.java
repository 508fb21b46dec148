package app.academy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;







public final class ComposeArgLambda implements Function2 {
    public final Modifier state;
    public final int kind;

    public ComposeArgLambda(Modifier state, int kind, int ignoredFlags) {
        this.state = state;
        this.kind = kind;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        // Kind goes after the composer, and the flags are always spreadBits(1) whatever changedArg
        // holds.
        AcademySectionContent.renderPlaceholder(this.state, (Composer) composer, this.kind, bits);
        return Unit.INSTANCE;
    }
}
