/*
 * Captures every argument of a CustomPhoneFormTextField call and replays it when invoked with a
 * composer. Each of the three stored flag words passes through
 * RecomposeScopeImplKt.updateChangedFlags before the call, because the target takes its changed
 * bits as three separate ints. The composer's own changed argument contributes nothing beyond a
 * type check.
 */
package app.textfield;



import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class BasicTextFieldContent implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String hint;
    public final String prefix;
    public final Function1 onValueChange;
    public final String suffix;
    public final String supportingText;
    public final boolean enabled;
    public final boolean readOnly;
    public final String errorText;
    public final TextStyle textStyle;
    public final TextStyle placeholderStyle;
    /**
     * Seven long values follow in a fixed order. As plain longs they can be swapped without a
     * compile error, so their order must match the call in invoke.
     */
    public final long colorText;
    public final long colorBackground;
    public final long colorCursor;
    public final long colorBorder;
    public final long colorLabel;
    public final long colorIcon;
    public final long colorError;
    public final MutableInteractionSource interactionSource;
    /**
     * Typed KeyboardOptions and passed to the call immediately after interactionSource.
     */
    public final KeyboardOptions colors;
    /**
     * Typed KeyboardActions; it goes in the slot after colors.
     */
    public final KeyboardActions textFieldColors;
    /**
     * Passed positionally after textFieldColors in the forwarded call.
     */
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    public final int maxLines;
    public final Function0 onClick;
    /**
     * Three captured flag words, fed in order to the three trailing int parameters of
     * CustomPhoneFormTextField after conversion.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Twenty-eight parameters, stored one-to-one in the fields; invoke forwards them in this same
     * order.
     */
    public BasicTextFieldContent(Modifier modifier, String value, String hint, String prefix, Function1 onValueChange, String suffix, String supportingText, boolean enabled, boolean readOnly, String errorText, TextStyle textStyle, TextStyle placeholderStyle, long colorText, long colorBackground, long colorCursor, long colorBorder, long colorLabel, long colorIcon, long colorError, MutableInteractionSource interactionSource, KeyboardOptions colors, KeyboardActions textFieldColors, androidx.compose.ui.text.input.Q_2 keyboardOptions, int maxLines, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2) {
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

    /**
     * Invoked with (composer, changed). changed is only cast-checked, so a null or non-Integer
     * changed throws before any composition.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Only the first flag word gets bit 0 forced on. For example, 8 becomes 9, while the
        // second and third words go through RecomposeScopeImplKt.updateChangedFlags unchanged.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Forwards the captured values positionally, followed by the composer and the three
        // converted flag words, then returns Unit.
        CustomPhoneFormTextFieldKt.CustomPhoneFormTextField(modifier, value, hint, prefix, onValueChange, suffix, supportingText, enabled, readOnly, errorText, textStyle, placeholderStyle, colorText, colorBackground, colorCursor, colorBorder, colorLabel, colorIcon, colorError, interactionSource, colors, textFieldColors, keyboardOptions, maxLines, onClick, (Composer)composer, spreadBits, spreadBits2, spreadBits3);
        return Unit.INSTANCE;
    }
}
