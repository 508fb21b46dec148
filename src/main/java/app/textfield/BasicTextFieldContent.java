package app.textfield;

import C0.J0_2;

import C0.K0_2;

import kotlin.jvm.functions.Function0;

/**
 * Stores every CustomPhoneFormTextField argument and repeats that call with the composer passed to
 * invoke.
 */
public final class BasicTextFieldContent implements iK.o {
    public final h1.k_2 modifier;
    public final String value;
    public final String hint;
    public final String prefix;
    public final iK.k_2 onValueChange;
    public final String suffix;
    public final String supportingText;
    public final boolean enabled;
    public final boolean readOnly;
    public final String errorText;
    public final androidx.compose.ui.text.S_2 textStyle;
    public final androidx.compose.ui.text.S_2 placeholderStyle;
    /**
     * The seven color longs go through positionally. Two swapped colors still compile, so their
     * order must match CustomPhoneFormTextField exactly.
     */
    public final long colorText;
    public final long colorBackground;
    public final long colorCursor;
    public final long colorBorder;
    public final long colorLabel;
    public final long colorIcon;
    public final long colorError;
    public final r0.l_2 interactionSource;
    public final K0_2 colors;
    public final J0_2 textFieldColors;
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    public final int maxLines;
    public final Function0 onClick;
    /**
     * Three flag words are kept because the target takes three separate changed ints.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameter order mirrors the call in invoke. Several neighbors share a type (Strings,
     * booleans, longs), so a reordering goes unnoticed by the compiler.
     */
    public BasicTextFieldContent(h1.k_2 modifier, String value, String hint, String prefix, iK.k_2 onValueChange, String suffix, String supportingText, boolean enabled, boolean readOnly, String errorText, androidx.compose.ui.text.S_2 textStyle, androidx.compose.ui.text.S_2 placeholderStyle, long colorText, long colorBackground, long colorCursor, long colorBorder, long colorLabel, long colorIcon, long colorError, r0.l_2 interactionSource, K0_2 colors, J0_2 textFieldColors, androidx.compose.ui.text.input.Q_2 keyboardOptions, int maxLines, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.value = value;
        this.hint = hint;
        this.prefix = prefix;
        this.onValueChange = onValueChange;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.errorText = errorText;
        this.textStyle = textStyle;
        this.placeholderStyle = placeholderStyle;
        this.colorText = colorText;
        this.colorBackground = colorBackground;
        this.colorCursor = colorCursor;
        this.colorBorder = colorBorder;
        this.colorLabel = colorLabel;
        this.colorIcon = colorIcon;
        this.colorError = colorError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.textFieldColors = textFieldColors;
        this.keyboardOptions = keyboardOptions;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Only the first flag word gets bit 0 forced on. For example, 8 becomes 9, while the
        // second and third words go through Bp.h_2.j unchanged.
        int spreadBits = Bp.h_2.j(changedFlags | 1);
        int spreadBits2 = Bp.h_2.j(changedFlags1);
        int spreadBits3 = Bp.h_2.j(changedFlags2);
        // Argument order must stay identical to the field order above, including the three spread
        // values at the end.
        CustomPhoneFormTextFieldKt.CustomPhoneFormTextField(modifier, value, hint, prefix, onValueChange, suffix, supportingText, enabled, readOnly, errorText, textStyle, placeholderStyle, colorText, colorBackground, colorCursor, colorBorder, colorLabel, colorIcon, colorError, interactionSource, colors, textFieldColors, keyboardOptions, maxLines, onClick, (S0.o)composer, spreadBits, spreadBits2, spreadBits3);
        return SJ.F_2.a;
    }
}
