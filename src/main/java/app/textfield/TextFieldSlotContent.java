package app.textfield;

import app.ui.dimens11.Dimens;

import app.ui.textfields.OtpTextFieldState;

/**
 * Stores every OtpTextFieldKt2.OtpTextField argument and repeats that call with the composer
 * passed to invoke.
 */
public final class TextFieldSlotContent implements iK.o {
    public final h1.k_2 modifier;
    public final OtpTextFieldState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final OtpText shape;
    public final int maxLength;
    /**
     * leadingOffset and trailingOffset are adjacent floats, and so are the two callbacks. Their
     * order must match the target.
     */
    public final float leadingOffset;
    public final float trailingOffset;
    public final iK.k_2 onLeading;
    public final iK.k_2 onTrailing;
    public final int changedFlags;

    public TextFieldSlotContent(h1.k_2 modifier, OtpTextFieldState state, boolean enabled, boolean readOnly, OtpText shape, int maxLength, float leadingOffset, float trailingOffset, iK.k_2 onLeading, iK.k_2 onTrailing, int changedFlags) {
        float spacingNone = Dimens.spacingNone;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.shape = shape;
        this.maxLength = maxLength;
        this.leadingOffset = leadingOffset;
        this.trailingOffset = trailingOffset;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        float spacingNone;

        spacingNone = Dimens.spacingNone;

        ((Integer)changed).getClass();
        // Bit 0 is forced on in the stored flags before spreading, so 0 becomes 1.
        int spreadBits = Bp.h_2.j(changedFlags | 1);
        OtpTextFieldKt2.OtpTextField(modifier, state, enabled, readOnly, shape, maxLength, leadingOffset, trailingOffset, onLeading, onTrailing, (S0.o)composer, spreadBits);
        return SJ.F_2.a;
    }
}
