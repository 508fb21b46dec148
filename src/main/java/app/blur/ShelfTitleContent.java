/*
 * Replays a Caption call with the captured modifier, title and shape. invoke derives changed bits
 * from existingFlags with the lowest bit set and forwards the three values in constructor order,
 * then the composer and the bits.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/** Restart lambda that re-invokes Caption with the captured arguments. */
public final class ShelfTitleContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    /**
     * Typed as Shape and passed in Caption's third slot.
     */
    public final Shape textStyle;
    public final int existingFlags;

    public ShelfTitleContent(Modifier modifier, String title, Shape textStyle, int existingFlags) {
        this.modifier = modifier;
        this.title = title;
        this.textStyle = textStyle;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        BlurComposablesKt.Caption(modifier, title, textStyle, (Composer) composerObj, changedBits);
        return Unit.INSTANCE;
    }
}
