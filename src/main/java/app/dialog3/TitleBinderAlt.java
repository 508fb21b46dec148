package app.dialog3;

import SJ.F_2;

import androidx.compose.material.n3_2;

import t0.E0_2;

/**
 * ButtonLabelContent wraps this class. Its body matches TitleBinder argument for argument, so the
 * two render alike only while kept in step.
 */
public final class TitleBinderAlt implements iK.o {
    public final h1.k_2 $upstream;
    public final String $text;
    public final long $color;
    public final int $style;

    public TitleBinderAlt(h1.k_2 upstream, String text, long color, int style) {
        this.$upstream = upstream;
        this.$text = text;
        this.$color = color;
        this.$style = style;
    }

    // Runs the content unless the composer lets it skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = (Integer) changedObj;
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            // $upstream is passed through E0_2.e with 1.0f rather than used directly, and $style
            // fills the slot IconLabelContent sets to 0.
            n3_2.b(this.$text, E0_2.e(this.$upstream, 1.0f), this.$color, 0L, null, 0L, null, new X1.g_2(3), 0L, 0, false, this.$style, 0, null, null, composer, 0, 0, 122360);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
