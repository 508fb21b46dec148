/*
 * Draws an icon from resource id $minLines in one of two ways, chosen by $effects: through
 * IconComponent.draw with an optional color filter, or through L0_2.a with an optional width and
 * the long $containerColor. Each branch sits in its own replaceable group, and the whole body is
 * skipped when the flag word and the composer allow it.
 */
package app.ui.button;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.material3.L0_2;
import app.ui.components.IconComponent;
import app.ui.resources.IconPainterHelper;
import callbacks.Callback2;
import graphics.ColorFilterHelper;
import motion2.DpValue;
import painter.PainterSource;

public final class LabelledIconContent implements Callback2 {
    public final long $containerColor;
    public final boolean $effects;
    public final String $hasSkins;
    public final DpValue $maxLines;
    public final int $minLines;
    public final Color $style;

    public LabelledIconContent(boolean z, int i, String str, Color colorValue, DpValue dp, long j) {
        this.$effects = z;
        this.$minLines = i;
        this.$hasSkins = str;
        this.$style = colorValue;
        this.$maxLines = dp;
        this.$containerColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier companion;
        ColorFilterHelper colorFilterHelper;
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no parameter changed. For example, 2 passes false, and the
        // composer may then take the skipToGroupEnd branch.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (this.$effects) {
                // The two branches use different group keys, so switching $effects between
                // invocations replaces the group instead of reusing the other branch's slots.
                composer.startReplaceableGroup(1500054200);
                PainterSource painterResource = IconPainterHelper.painterResource(this.$minLines, composer, 0);
                String str = this.$hasSkins;
                Color colorValue = this.$style;
                // With a null $style, no filter is built and draw receives null. This branch never
                // reads $maxLines or $containerColor.
                if (colorValue != null) {
                    colorFilterHelper = new ColorFilterHelper(colorValue.value, 5);
                } else {
                    colorFilterHelper = null;
                }
                IconComponent.draw(painterResource, str, null, null, null, 0.0f, colorFilterHelper, composer, 0, 60);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-742693609);
                Modifier companion2 = Modifier.Companion.INSTANCE;
                // A null $maxLines leaves the plain Modifier; otherwise its value sets the width.
                // $style is not read in this branch.
                if (this.$maxLines != null) {
                    companion = SizeKt.width(companion2, this.$maxLines.value);
                } else {
                    companion = companion2;
                }
                long j = this.$containerColor;
                PainterSource painterResource2 = IconPainterHelper.painterResource(this.$minLines, composer, 0);
                L0_2.a(painterResource2, this.$hasSkins, companion, j, composer, 0, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
