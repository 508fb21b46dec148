/*
 * Holds a Modifier, a float, a click callback, a boolean and a content lambda for
 * ButtonKt.ClickableButton, and calls ClickableButton again from invoke with the Composer given
 * there.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import callbacks.Callback2;
import content.ContentLambda;
import kotlin.jvm.functions.Function0;

public final class ImageContent implements Callback2 {
    public final ContentLambda TransformOrigin;
    public final boolean TranslationX;
    public final float TranslationY;
    public final Modifier $context;
    public final Function0 getOffsetHit;
    public final int with;

    public ImageContent(Modifier modifier, float f, Function0 function0, boolean z, ContentLambda composableLambda, int i) {
        this.$context = modifier;
        this.TranslationY = f;
        this.getOffsetHit = function0;
        this.TranslationX = z;
        this.TransformOrigin = composableLambda;
        this.with = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments go out in constructor order. The int field with has its lowest bit set before
        // updateChangedFlags (0 becomes 1), and the Integer passed to invoke is dropped.
        ButtonKt.ClickableButton(this.$context, this.TranslationY, this.getOffsetHit, this.TranslationX, this.TransformOrigin, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.with | 1));
        return Unit.INSTANCE;
    }
}
