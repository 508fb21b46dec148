package app.dialog3;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

/**
 * Holds the arguments of one DialogMessage call; the fields are passed on in constructor order.
 */
public final class DialogBodyBinder implements iK.o {
    public final h1.k_2 $modifier;
    public final String $body;
    public final int $style;
    public final S_2 $bodyStyle;
    public final long $color;

    public DialogBodyBinder(h1.k_2 modifier, String body, int style, S_2 bodyStyle, long color, int unused) {
        this.$modifier = modifier;
        this.$body = body;
        this.$style = style;
        this.$bodyStyle = bodyStyle;
        this.$color = color;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        // The flag input is the fixed 385 here, as in DialogTitleBinder, so no caller flags are
        // kept.
        int flags = Bp.h_2.j(385);
        AlertDialogKt.DialogMessage(this.$modifier, this.$body, this.$style, this.$bodyStyle, this.$color, composer, flags);
        return F_2.a;
    }
}
