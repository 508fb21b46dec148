package app.workout3;

import ui.common.PermissionEffects;

/**
 * Forwards to WorkoutText.text with flags from changed with its low bit set; changed = 2 gives
 * spreadBits(3).
 */
public final class TextLambda implements iK.o {
    public final h1.k_2 modifier;
    public final long value;
    public final androidx.compose.ui.text.b_2 options;
    public final int changed;

    public TextLambda(h1.k_2 modifier, long value, androidx.compose.ui.text.b_2 options, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int flags = PermissionEffects.spreadBits(this.changed | 1);
        WorkoutText.text(this.modifier, this.value, this.options, composer, flags);
        return SJ.F_2.a;
    }
}
