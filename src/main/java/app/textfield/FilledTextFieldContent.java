package app.textfield;

import C0.J0_2;

import C0.K0_2;

/**
 * Stores every otpTextField argument and repeats that call with the composer passed to invoke.
 */
public final class FilledTextFieldContent implements iK.o {
    public final String value;
    public final iK.k_2 onValueChange;
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final androidx.compose.ui.text.S_2 textStyle;
    public final iK.k_2 label;
    public final iK.o leadingIcon;
    public final iK.o trailingIcon;
    public final iK.o supportingText;
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    public final K0_2 colors;
    public final J0_2 textColors;
    /**
     * singleLine and maxLines are both passed as stored. Nothing here reconciles them.
     */
    public final boolean singleLine;
    public final int maxLines;
    public final r0.l_2 interactionSource;
    public final n1.i0_2 contentPadding;
    public final androidx.compose.material.c0_2 shape;
    public final t0.s0_2 tint;
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * changedFlags2 is handed over raw, without Bp.h_2.j.
     */
    public final int changedFlags2;

    /**
     * Parameter order mirrors the call in invoke. Adjacent booleans and the three iK.o slots
     * compile even when swapped.
     */
    public FilledTextFieldContent(String value, iK.k_2 onValueChange, h1.k_2 modifier, boolean enabled, boolean readOnly, androidx.compose.ui.text.S_2 textStyle, iK.k_2 label, iK.o leadingIcon, iK.o trailingIcon, iK.o supportingText, androidx.compose.ui.text.input.Q_2 keyboardOptions, K0_2 colors, J0_2 textColors, boolean singleLine, int maxLines, r0.l_2 interactionSource, n1.i0_2 contentPadding, androidx.compose.material.c0_2 shape, t0.s0_2 tint, int changedFlags, int changedFlags1, int changedFlags2) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.textColors = textColors;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Only the first word gets bit 0 forced on. For example, 2 becomes 3.
        int spreadBits = Bp.h_2.j(changedFlags | 1);
        int spreadBits2 = Bp.h_2.j(changedFlags1);
        OtpTextFields.otpTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, leadingIcon, trailingIcon, supportingText, keyboardOptions, colors, textColors, singleLine, maxLines, interactionSource, contentPadding, shape, tint, (S0.o)composer, spreadBits, spreadBits2, changedFlags2);
        return SJ.F_2.a;
    }
}
