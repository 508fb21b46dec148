/*
 * Captures the arguments of one TextFieldComposables.TextFieldLayout call and replays it with a
 * supplied Composer, returning Unit. The stored values include a content Function2, leading and
 * trailing icon functions, prefix, suffix and hint strings, and an error flag. invoke converts
 * changedFlags with bit 0 forced and changedFlags2 and changedFlags3 as stored, then passes
 * defaultFlags unchanged.
 */
package app.textfield;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import app.ui.formtextfield.FormTextFieldColors;
import app.ui.formtextfield.FormTextFieldTypography;
import function.Function1;

public final class TextFieldLabelLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    /**
     * Types differ from names here: visualTransformation and textStyle are Function1 values, and
     * onValueChange holds a TextFieldValue.
     */
    public final Function1 visualTransformation;
    public final TextFieldValue onValueChange;
    public final Function1 textStyle;
    public final boolean singleLine;
    public final boolean readOnly;
    /**
     * shape holds FormTextFieldColors and colors holds FormTextFieldTypography, the reverse of
     * some sibling classes; match by type when wiring.
     */
    public final FormTextFieldColors shape;
    public final FormTextFieldTypography colors;
    public final String placeholder;
    public final String supportingText;
    public final Function1 leadingIcon;
    public final Function1 trailingIcon;
    public final Function2 content;
    /**
     * interactionSource is KeyboardOptions, contentPadding is an InteractionSource and
     * keyboardOptions is a VisualTransformation; each is passed by position.
     */
    public final KeyboardOptions interactionSource;
    public final KeyboardActions border;
    public final InteractionSource contentPadding;
    public final VisualTransformation keyboardOptions;
    public final int maxLines;
    public final String prefix;
    public final String suffix;
    public final String hint;
    /**
     * isError sits between the hint String and the float group and is forwarded as stored.
     */
    public final boolean isError;
    public final float minHeight;
    public final float leadingPadding;
    public final float trailingPadding;
    /**
     * elevation holds a Color, while tonalElevation is the float that follows it.
     */
    public final Color elevation;
    public final float tonalElevation;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    public TextFieldLabelLambda(Modifier modifier, boolean enabled, String label,
            Function1 visualTransformation, TextFieldValue onValueChange, Function1 textStyle,
            boolean singleLine, boolean readOnly, FormTextFieldColors shape,
            FormTextFieldTypography colors, String placeholder, String supportingText,
            Function1 leadingIcon, Function1 trailingIcon, Function2 content,
            KeyboardOptions interactionSource, KeyboardActions border, InteractionSource contentPadding,
            VisualTransformation keyboardOptions, int maxLines, String prefix, String suffix, String hint,
            boolean isError, float minHeight, float leadingPadding, float trailingPadding,
            Color elevation, float tonalElevation, int changedFlags, int changedFlags2,
            int changedFlags3, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.visualTransformation = visualTransformation;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.shape = shape;
        this.colors = colors;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.interactionSource = interactionSource;
        this.border = border;
        this.contentPadding = contentPadding;
        this.keyboardOptions = keyboardOptions;
        this.maxLines = maxLines;
        this.prefix = prefix;
        this.suffix = suffix;
        this.hint = hint;
        this.isError = isError;
        this.minHeight = minHeight;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // For a stored changedFlags of 0, the word passed on is derived from 1; changedFlags2 and
        // changedFlags3 are converted without forcing.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // placeholder and supportingText, and later prefix, suffix and hint, are runs of Strings,
        // and leadingIcon and trailingIcon share a type. A misordering here compiles, so keep the
        // constructor order.
        TextFieldComposables.TextFieldLayout(this.modifier, this.enabled, this.label, this.visualTransformation, this.onValueChange, this.textStyle, this.singleLine, this.readOnly, this.shape, this.colors, this.placeholder, this.supportingText, this.leadingIcon, this.trailingIcon, this.content, this.interactionSource, this.border, this.contentPadding, this.keyboardOptions, this.maxLines, this.prefix, this.suffix, this.hint, this.isError, this.minHeight, this.leadingPadding, this.trailingPadding, this.elevation, this.tonalElevation, composer, changed, changed2, changed3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
