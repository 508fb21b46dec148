/*
 * A composable callback that renders AgentInfo with the captured checked flag, text and hint,
 * together with a changed mask derived from the captured mask.
 */
package app.torbeto.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class CheckableLambdaWrapper implements Function2 {

    public final boolean checked;
    public final String text;
    public final String hint;
    public final int mask;

    public CheckableLambdaWrapper(boolean checked, String text, String hint, int mask) {
        this.checked = checked;
        this.text = text;
        this.hint = hint;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        int flag = this.mask;
        // Setting the lowest bit before updateChangedFlags turns, for example, a mask of 6 into 7.
        int result = RecomposeScopeImplKt.updateChangedFlags(flag | 1);

        AgentInfoKt.AgentInfo(
                this.checked, this.text, this.hint,
                composer, result);

        return Unit.INSTANCE;
    }
}
