/*
 * Captures the arguments of an OtpTextFields.otpTextFieldValue call, with a TextFieldValue as the
 * text, and replays them with a supplied composer using a fixed flag word.
 */
package app.textfield;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;




public final class TextFieldBodyContent implements Function2 {
    /**
     * A TextFieldValue, so selection and composition travel with the text, unlike the String used
     * in TextFieldLayoutContent.
     */
    public final TextFieldValue filter;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final androidx.compose.ui.text.input.Q_2 keyboardOptions;
    /**
     * Typed KeyboardOptions and then KeyboardActions; both follow the keyboardOptions field in the
     * forwarded call.
     */
    public final KeyboardOptions colors;
    public final KeyboardActions textFieldColors;
    public final int maxLines;
    /**
     * label is a Function1, stored and forwarded without being invoked here.
     */
    public final Function1 label;
    public final MutableInteractionSource interactionSource;
    public final Shape contentPadding;
    /**
     * Two floats forwarded in order; the compiler would not catch a swap.
     */
    public final float minHeight;
    public final float maxHeight;
    public final androidx.compose.material.c0_2 shape;
    /**
     * A ComposableLambda passed as the last captured value before the composer.
     */
    public final ComposableLambda indicator;

    /**
     * Stores each value in the field of the same name, in the order invoke forwards them.
     */
    public TextFieldBodyContent(TextFieldValue filter, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, androidx.compose.ui.text.input.Q_2 keyboardOptions, KeyboardOptions colors, KeyboardActions textFieldColors, int maxLines, Function1 label, MutableInteractionSource interactionSource, Shape contentPadding, float minHeight, float maxHeight, androidx.compose.material.c0_2 shape, ComposableLambda indicator, int changedFlags) {
        this.filter = filter;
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
        // A constant 1 is converted on every call, so the flags passed on never depend on the
        // changed argument.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // The seventeen captured values go first, then the composer and the converted word.
        OtpTextFields.otpTextFieldValue(filter, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, colors, textFieldColors, maxLines, label, interactionSource, contentPadding, minHeight, maxHeight, shape, indicator, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
