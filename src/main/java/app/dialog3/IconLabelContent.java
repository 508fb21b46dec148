package app.dialog3;

import SJ.F_2;

import androidx.compose.material.n3_2;
import androidx.compose.ui.text.S_2;

import t0.E0_2;

public final class IconLabelContent implements iK.o {
    public final String $text;
    public final long $color;
    public final S_2 $textStyle;

    /**
     * The parameter order (color, textStyle, text) differs from the field order, so check call
     * sites when adding arguments.
     */
    public IconLabelContent(long color, S_2 textStyle, String text) {
        this.$text = text;
        this.$color = color;
        this.$textStyle = textStyle;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = (Integer) changedObj;
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            // Starts from a fixed modifier instead of a captured one, passes 0 where TitleBinder
            // passes $style, and passes $textStyle where TitleBinder passes null.
            n3_2.b(this.$text, E0_2.e(h1.k_2.a_2.a, 1.0f), this.$color, 0L, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null, this.$textStyle, composer, 48, 0, 65016);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
