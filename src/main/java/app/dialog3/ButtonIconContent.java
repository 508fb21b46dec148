package app.dialog3;

import SJ.F_2;

import androidx.compose.material.n3_2;
import androidx.compose.ui.text.S_2;

/**
 * This has the same shape as ButtonLabelContent, but the inner content is a TitleBinder and the
 * integer passed to a1.j_2.c differs.
 */
public final class ButtonIconContent implements iK.o {
    public final S_2 $textStyle;
    public final h1.k_2 $modifier;
    public final String $label;
    public final long $color;
    public final int $style;

    public ButtonIconContent(S_2 textStyle, h1.k_2 modifier, String label, long color, int style) {
        this.$textStyle = textStyle;
        this.$modifier = modifier;
        this.$label = label;
        this.$color = color;
        this.$style = style;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = (Integer) changedObj;
        // changed values of 2 or 6 make the second argument false; 0, 1 or 3 make it true.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            a1.i_2 content = a1.j_2.c(-71585667, new TitleBinder(this.$modifier, this.$label, this.$color, this.$style), composer);
            n3_2.a(this.$textStyle, content, composer, 48);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
