/*
 * Draws SearchHint with the stored label, colour and click handler on every invocation. There is
 * no skip check, and the caller's changed flags are ignored.
 */
package app.ui.components2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultButtonLambda implements Function2 {
    public final String label;
    public final long labelColor;
    public final Function0 onClick;

    /**
     * The fourth argument is discarded.
     */
    public DefaultButtonLambda(String label, long labelColor, Function0 onClick, int unused) {
        this.label = label;
        this.labelColor = labelColor;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws when unboxed, even though its value is not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SearchBarKt.SearchHint(this.label, this.labelColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
