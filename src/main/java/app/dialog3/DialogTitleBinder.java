package app.dialog3;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

/**
 * Holds the arguments of one DialogTitle call so that call can be repeated with exactly the same
 * values.
 */
public final class DialogTitleBinder implements iK.o {
    public final h1.k_2 $modifier;
    public final String $title;
    public final int $style;
    public final S_2 $titleStyle;
    public final long $color;

    public DialogTitleBinder(h1.k_2 modifier, String title, int style, S_2 titleStyle, long color, int unused) {
        this.$modifier = modifier;
        this.$title = title;
        this.$style = style;
        this.$titleStyle = titleStyle;
        this.$color = color;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        // The flag input is the fixed 385, not a captured value, unlike the binders that store
        // $$changed.
        int flags = Bp.h_2.j(385);
        AlertDialogKt.DialogTitle(this.$modifier, this.$title, this.$style, this.$titleStyle, this.$color, composer, flags);
        return F_2.a;
    }
}
