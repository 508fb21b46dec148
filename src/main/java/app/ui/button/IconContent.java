/*
 * Draws one icon from the resource id $top with the captured color filter, after padding and
 * transforming the captured Modifier, unless the composer takes the skip path.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.components.IconComponent;
import app.ui.resources.IconPainterHelper;
import callbacks.Callback2;
import graphics.ColorFilterBase;
import layout.PaddingModifiers;
import ui.common.ModifierTransforms;

public final class IconContent implements Callback2 {
    public final ColorFilterBase $invoke;
    public final float $left;
    public final float $right;
    public final Modifier $this_ImageContent;
    public final int $top;

    public IconContent(Modifier modifier, float f, float f2, int i, ColorFilterBase colorFilter) {
        this.$this_ImageContent = modifier;
        this.$left = f;
        this.$right = f2;
        this.$top = i;
        this.$invoke = colorFilter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // shouldExecute is told the parameters changed unless the low two bits equal 2. For
        // example, 6 & 3 = 2 passes false, which lets the composer skip to the group end instead
        // of drawing.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // $left is the first padding value and the other three are 0. $right is then applied
            // to the padded modifier through ModifierTransforms.transform.
            Modifier modifier = ModifierTransforms.transform(PaddingModifiers.padding(this.$this_ImageContent, this.$left, 0.0f, 0.0f, 0.0f, 14), this.$right);
            IconComponent.draw(IconPainterHelper.painterResource(this.$top, composer, 0), null, modifier, null, null, 0.0f, this.$invoke, composer, 48, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
