/*
 * Composable lambda that draws text in the given colour with the theme's bodyMedium style. The
 * text is placed on a modifier built from horizontalPadding by ArrayUtils.scaleTextStyle.
 */
package app.ui.screens3;

import app.compose.bridge.MaterialBridges;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.hilt.ArrayUtils;



import androidx.compose.ui.text.TextStyle;

import app.typography.Typography;

import app.compose.screen.ThemeLocals;




public final class TitleText implements Function2 {
    public final float horizontalPadding;
    public final String text;
    public final long color;

    /**
     * Parameter order differs from field order: the long is color, the String is text and the
     * float is horizontalPadding.
     */
    public TitleText(long l, String string2, float f) {
        this.horizontalPadding = f;
        this.text = string2;
        this.color = l;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // When shouldExecute returns false, nothing is drawn and the composer skips to the end of
        // this group.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            Modifier modifier2 = ArrayUtils.scaleTextStyle(Modifier.Companion.INSTANCE, this.horizontalPadding);
            TextStyle textStyle = ((Typography)composer.consume(ThemeLocals.typography)).bodyMedium;
            MaterialBridges.Text(this.text, modifier2, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
