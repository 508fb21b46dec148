/*
 * Repeats FormOptionsKt.TextFieldOption with a Modifier, a string, a boolean, three long values, a
 * Shape and a Function0. The change mask comes from a fixed constant. The last constructor int,
 * stored in $style, is passed as the final int after it.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LongCallbackInvoker implements Function2 {
    public final Modifier $modifier;
    public final boolean $backgroundColor;
    public final long $enabled;
    public final String $contentDescription;
    public final int $style;
    public final Shape $dateLabelStyle;
    public final Function0 $textAlign;
    public final long $textColor;
    public final long $textColor$iv;

    /**
     * The constructor stores l in $textColor, l2 in $enabled and l3 in $textColor$iv, and the call
     * passes them in that same order. All three are long, so a misordering would compile.
     */
    public LongCallbackInvoker(Modifier modifier, String string, boolean bl, long l, long l2, Shape textStyle, long l3, Function0 function0, int n, int n2) {
        this.$modifier = modifier;
        this.$contentDescription = string;
        this.$backgroundColor = bl;
        this.$textColor = l;
        this.$enabled = l2;
        this.$dateLabelStyle = textStyle;
        this.$textColor$iv = l3;
        this.$textAlign = function0;
        this.$style = n2;
    }

    public final void invoke(Composer composer, int n) {
        // The change flags are fixed for this call site.
        n = RecomposeScopeImplKt.updateChangedFlags(7);
        // $style holds constructor argument n2 and is passed right after the fixed-constant mask.
        int n2 = this.$style;
        FormOptionsKt.TextFieldOption(
            this.$modifier, this.$contentDescription, this.$backgroundColor, this.$textColor, this.$enabled, this.$dateLabelStyle, this.$textColor$iv,
            this.$textAlign, composer, n, n2
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
