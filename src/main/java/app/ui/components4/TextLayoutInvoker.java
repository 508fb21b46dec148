/*
 * Repeats SectionLayouts.TitledSection with fourteen captured values, including two Modifiers, a
 * TextStyle, a Function3, a value of type t0.u0_2, a List and a ComposableLambda. Each invoke
 * updates the two change masks, setting bit 0 only on the first, and passes the default mask
 * unchanged last.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;

public final class TextLayoutInvoker implements Function2 {
    public final Modifier $modifier;
    public final float $maxImeInset;
    public final ComposableLambda $tint;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final float $fontSize;
    public final float $height;
    public final Function3 $onResult;
    public final float $lineHeight;
    public final List $quickReplies;
    public final Modifier $text;
    public final String $value$delegate;
    public final TextStyle $verticalScrollOffset;
    /**
     * focused and visible lack the $ prefix of the other captured fields but are stored and passed
     * the same way.
     */
    public final t0.u0_2 focused;
    public final boolean $enabled;
    public final boolean visible;

    /**
     * The constructor order equals the call order. The floats f, f2, f3 and f4 go to $lineHeight,
     * $fontSize, $maxImeInset and $height, and since all are float a misordering compiles.
     */
    public TextLayoutInvoker(
        Modifier modifier,
        String string, Modifier modifier2, TextStyle textParams, Function3 function3, float f, t0.u0_2 padding, float f2,
        boolean bl, boolean bl2, float f3, float f4, List list, ComposableLambda composableLambda,
        int n, int n2, int n3
    ) {
        this.$modifier = modifier;
        this.$value$delegate = string;
        this.$text = modifier2;
        this.$verticalScrollOffset = textParams;
        this.$onResult = function3;
        this.$lineHeight = f;
        this.focused = padding;
        this.$fontSize = f2;
        this.$enabled = bl;
        this.visible = bl2;
        this.$maxImeInset = f3;
        this.$height = f4;
        // The same List reference is handed to every repeat of the call.
        this.$quickReplies = list;
        this.$tint = composableLambda;
        this.$$changed = n;
        this.$$changed1 = n2;
        this.$$default = n3;
    }

    public final void invoke(Composer composer, int n) {
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second mask is updated without the OR; for example, a stored 2 is updated as 2.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        SectionLayouts.TitledSection(
            this.$modifier, this.$value$delegate, this.$text, this.$verticalScrollOffset, this.$onResult, this.$lineHeight,
            this.focused, this.$fontSize, this.$enabled, this.visible, this.$maxImeInset, this.$height, this.$quickReplies, this.$tint, composer, n, n2, this.$$default
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
