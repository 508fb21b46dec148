/*
 * Captures every argument of a CustomPhoneNumberFormTextField call and replays it with a supplied
 * composer. Three of the four stored flag words pass through
 * RecomposeScopeImplKt.updateChangedFlags, with bit 0 forced on the first, while changedFlags3 is
 * forwarded unconverted as the last argument.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DecoratedTextFieldContent implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final String placeholder;
    public final String prefix;
    public final TextStyle textStyle;
    /**
     * Four long values in a row. Because they share a type, the compiler won't catch a swap, so
     * their order must match the forwarded call.
     */
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final long cursorColor;
    /**
     * leadingIcon and trailingIcon are Function0 and visualTransformation is Function1; all three
     * are stored here, never invoked.
     */
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function1 visualTransformation;
    public final int maxLines;
    public final boolean enabled;
    public final String errorText;
    /**
     * Two floats forwarded in order after errorText; swapping them would still compile.
     */
    public final float minHeight;
    public final float maxHeight;
    public final String hintText;
    public final String suffixText;
    public final Function0 onFocus;
    /**
     * Four flag words. The first three match the converted arguments in invoke, and changedFlags3
     * is the raw final int.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Twenty-six parameters, stored one-to-one; invoke forwards them in this same order.
     */
    public DecoratedTextFieldContent(Modifier modifier, String value, Function1 onValueChange, String label, String placeholder, String prefix, TextStyle textStyle, long textColor, long backgroundColor, long borderColor, long cursorColor, Function0 leadingIcon, Function0 trailingIcon, Function1 visualTransformation, int maxLines, boolean enabled, String errorText, float minHeight, float maxHeight, String hintText, String suffixText, Function0 onFocus, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.cursorColor = cursorColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.errorText = errorText;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.hintText = hintText;
        this.suffixText = suffixText;
        this.onFocus = onFocus;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Example: a stored changedFlags of 6 is converted as 7 because of the | 1, while
        // changedFlags1 and changedFlags2 go in as stored.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The changed argument of invoke is read only by the cast check above, so the call's flags
        // come entirely from the stored words.
        CustomPhoneNumberFormTextFieldKt.CustomPhoneNumberFormTextField(modifier, value, onValueChange, label, placeholder, prefix, textStyle, textColor, backgroundColor, borderColor, cursorColor, leadingIcon, trailingIcon, visualTransformation, maxLines, enabled, errorText, minHeight, maxHeight, hintText, suffixText, onFocus, (Composer)composer, spreadBits, spreadBits2, spreadBits3, changedFlags3);
        return Unit.INSTANCE;
    }
}
