package app.textfield;

import C0.J0_2;

import C0.K0_2;

/**
 * Stores every otpTextFieldSimple argument and repeats that call with the composer passed to
 * invoke.
 */
public final class TextFieldLayoutContent implements iK.o {
    public final String value;
    public final iK.k_2 onValueChange;
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final androidx.compose.ui.text.S_2 textStyle;
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    public final K0_2 colors;
    public final J0_2 textFieldColors;
    public final int maxLines;
    public final iK.k_2 label;
    public final r0.l_2 interactionSource;
    public final n1.i0_2 contentPadding;
    /**
     * minHeight and maxHeight are adjacent floats, so swapping them compiles silently.
     */
    public final float minHeight;
    public final float maxHeight;
    public final androidx.compose.material.c0_2 shape;
    public final a1.i_2 indicator;

    /**
     * The trailing changedFlags parameter is accepted but never stored.
     */
    public TextFieldLayoutContent(String value, iK.k_2 onValueChange, h1.k_2 modifier, boolean enabled, boolean readOnly, androidx.compose.ui.text.S_2 textStyle, androidx.compose.ui.text.input.Q_2 keyboardOptions, K0_2 colors, J0_2 textFieldColors, int maxLines, iK.k_2 label, r0.l_2 interactionSource, n1.i0_2 contentPadding, float minHeight, float maxHeight, androidx.compose.material.c0_2 shape, a1.i_2 indicator, int changedFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.textFieldColors = textFieldColors;
        this.maxLines = maxLines;
        this.label = label;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.indicator = indicator;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // A fixed 1 is spread instead of any caller flags.
        int spreadBits = Bp.h_2.j(1);
        OtpTextFields.otpTextFieldSimple(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, colors, textFieldColors, maxLines, label, interactionSource, contentPadding, minHeight, maxHeight, shape, indicator, (S0.o)composer, spreadBits);
        return SJ.F_2.a;
    }
}
