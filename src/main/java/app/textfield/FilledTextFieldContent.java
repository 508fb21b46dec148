/*
 * Captures the arguments of an OtpTextFields.otpTextField call and replays them with a supplied
 * composer. The first two stored flag words are converted before the call, the first with bit 0
 * forced on, and the composer's changed argument is only cast-checked.
 */
package app.textfield;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;




public final class FilledTextFieldContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    /**
     * label is a Function1, unlike the three Function2 fields after it.
     */
    public final Function1 label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    /**
     * Typed KeyboardOptions and followed by a KeyboardActions value; both are forwarded untouched.
     */
    public final KeyboardOptions colors;
    public final KeyboardActions textColors;
    /**
     * singleLine and maxLines are both forwarded; this class does not reconcile them.
     */
    public final boolean singleLine;
    public final int maxLines;
    /**
     * Stored as the same MutableInteractionSource reference that was passed in.
     */
    public final MutableInteractionSource interactionSource;
    public final Shape contentPadding;
    public final androidx.compose.material.c0_2 shape;
    /**
     * A PaddingValues value, forwarded as the last captured argument.
     */
    public final PaddingValues tint;
    /**
     * Flag words from the original call; changedFlags and changedFlags1 map to the two converted
     * arguments in invoke.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * changedFlags2 is handed over raw, without RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags2;

    /**
     * Parameter order mirrors the call in invoke. Adjacent booleans and the three Function2 slots
     * compile even when swapped.
     */
    public FilledTextFieldContent(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function1 label, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, androidx.compose.ui.text.input.Q_2 keyboardOptions, KeyboardOptions colors, KeyboardActions textColors, boolean singleLine, int maxLines, MutableInteractionSource interactionSource, Shape contentPadding, androidx.compose.material.c0_2 shape, PaddingValues tint, int changedFlags, int changedFlags1, int changedFlags2) {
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

    /**
     * changed is cast to Integer only so that null or another type fails at once; its bits never
     * reach the call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Example: a stored changedFlags of 0 is converted as 1, and one of 3 stays 3 since bit 0
        // is already set.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // changedFlags1 is converted as stored, with no bit forced.
        int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        // otpTextField receives the nineteen captured values, then the composer, the two converted
        // words and changedFlags2, twenty-three arguments in all.
        OtpTextFields.otpTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, leadingIcon, trailingIcon, supportingText, keyboardOptions, colors, textColors, singleLine, maxLines, interactionSource, contentPadding, shape, tint, (Composer)composer, spreadBits, spreadBits2, changedFlags2);
        return Unit.INSTANCE;
    }
}
