/*
 * Holds the text, status and variant of one StatusComponents.StatusLabel call and repeats it with
 * the invoking composer.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class StatusLabelContent implements Function2 {
    public final String text;
    public final int status;
    public final int variant;

    /**
     * The third int is not stored, so invoke has only the constant flags updateChangedFlags(1).
     */
    public StatusLabelContent(String text, int status, int unused, int variant) {
        this.text = text;
        this.status = status;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // StatusLabel takes status, flags, variant, composer and finally text, not the constructor
        // order.
        StatusComponents.StatusLabel(status, flags, variant, composer, text);
        return Unit.INSTANCE;
    }
}
