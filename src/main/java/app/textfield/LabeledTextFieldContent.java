/*
 * Captures the arguments of an OtpTextFieldKt.OtpTextField call and replays them with a supplied
 * composer, converting the single stored flag word with bit 0 forced on.
 */
package app.textfield;


import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.formtextfield.FormTextFieldColors;

public final class LabeledTextFieldContent implements Function2 {
    public final Modifier modifier;
    /**
     * enabled, readOnly and singleLine are separate booleans. readOnly and singleLine sit next to
     * each other and could be swapped without a compile error.
     */
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final String hintText;
    /**
     * Holds a FormTextFieldColors value, forwarded right after hintText.
     */
    public final FormTextFieldColors icon;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final boolean singleLine;
    public final MutableInteractionSource interactionSource;
    public final KeyboardActions colors;
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    /**
     * minLines is an int, and the two floats after it are forwarded in order; the floats would
     * still compile if swapped.
     */
    public final int minLines;
    public final float minWidth;
    public final float maxWidth;
    /**
     * The only flag word. invoke converts changedFlags | 1, so a stored 2 is converted as 3.
     */
    public final int changedFlags;

    public LabeledTextFieldContent(Modifier modifier, boolean enabled, String label, String placeholder, String hintText, FormTextFieldColors icon, Function1 onValueChange, boolean readOnly, boolean singleLine, MutableInteractionSource interactionSource, KeyboardActions colors, androidx.compose.ui.text.input.Q_2 keyboardOptions, int minLines, float minWidth, float maxWidth, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.hintText = hintText;
        this.icon = icon;
        this.onValueChange = onValueChange;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.keyboardOptions = keyboardOptions;
        this.minLines = minLines;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.changedFlags = changedFlags;
    }

    /**
     * Throws on a null or non-Integer changed through the cast; otherwise the call's flags come
     * only from changedFlags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Forwards the fifteen captured values, then the composer and the converted word.
        OtpTextFieldKt.OtpTextField(modifier, enabled, label, placeholder, hintText, icon, onValueChange, readOnly, singleLine, interactionSource, colors, keyboardOptions, minLines, minWidth, maxWidth, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
