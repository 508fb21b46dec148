/*
 * Keeps a Modifier, a float, a Function0, a boolean and a content lambda, and calls
 * ButtonKt.ButtonSurface again with them on invoke.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import callbacks.Callback2;
import content.ContentLambda;
import kotlin.jvm.functions.Function0;

public final class ScaffoldContent implements Callback2 {
    public final ContentLambda $this_ImageContent;
    public final float $yOffset;
    public final Modifier TranslationY;
    public final Function0 TranslationX;
    public final boolean maxLength;
    public final int with;

    public ScaffoldContent(Modifier modifier, float f, Function0 function0, boolean z, ContentLambda composableLambda, int i) {
        this.TranslationY = modifier;
        this.$yOffset = f;
        this.TranslationX = function0;
        this.maxLength = z;
        this.$this_ImageContent = composableLambda;
        this.with = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Constructor order and call order match one to one. The int with is ORed with 1 before
        // updateChangedFlags (0 becomes 1), and the Integer passed to invoke is ignored.
        ButtonKt.ButtonSurface(this.TranslationY, this.$yOffset, this.TranslationX, this.maxLength, this.$this_ImageContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.with | 1));
        return Unit.INSTANCE;
    }
}
