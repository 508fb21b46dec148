/*
 * Captures the arguments of one TextFieldComposables.DecoratedTextField call, including a content
 * Function2 and leading and trailing icon functions, and replays it with a supplied Composer.
 * invoke converts changedFlags with bit 0 forced, converts changedFlags2 and changedFlags3 as
 * stored, and passes defaultFlags raw. It returns Unit.
 */
package app.textfield;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.VisualTransformation;
import app.ui.formtextfield.FormTextFieldColors;
import app.ui.formtextfield.FormTextFieldTypography;
import function.Function1;

public final class TextFieldDecorLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String value;
    public final String label;
    public final String placeholder;
    public final String prefix;
    public final String suffix;
    public final String supportingText;
    public final Function1 onValueChange;
    /**
     * textStyle holds FormTextFieldColors, colors holds KeyboardOptions and border holds
     * KeyboardActions; each goes to the parameter at its position.
     */
    public final FormTextFieldColors textStyle;
    public final FormTextFieldTypography shape;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean enabledState;
    public final InteractionSource interactionSource;
    public final KeyboardOptions colors;
    public final KeyboardActions border;
    /**
     * content is forwarded to DecoratedTextField as the captured reference; it is not invoked
     * here.
     */
    public final Function2 content;
    public final VisualTransformation visualTransformation;
    public final int maxLines;
    public final float minHeight;
    public final float leadingPadding;
    public final float trailingPadding;
    /**
     * leadingIcon and trailingIcon are both Function1, so swapping them compiles but moves the
     * icons.
     */
    public final Function1 leadingIcon;
    public final Function1 trailingIcon;
    /**
     * elevation follows the two icon functions and is the last value argument before the composer.
     */
    public final float elevation;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    public TextFieldDecorLambda(Modifier modifier, boolean enabled, String value,
            String label, String placeholder, String prefix, String suffix,
            String supportingText, Function1 onValueChange,
            FormTextFieldColors textStyle, FormTextFieldTypography shape, boolean singleLine, boolean readOnly,
            boolean enabledState, InteractionSource interactionSource, KeyboardOptions colors,
            KeyboardActions border, Function2 content, VisualTransformation visualTransformation,
            int maxLines, float minHeight, float leadingPadding, float trailingPadding,
            Function1 leadingIcon, Function1 trailingIcon, float elevation, int changedFlags,
            int changedFlags2, int changedFlags3, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.shape = shape;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.enabledState = enabledState;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.border = border;
        this.content = content;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.minHeight = minHeight;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // Setting bit 0 turns, for example, a stored 2 into 3 before conversion; the other two
        // words are converted without that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // value, label, placeholder, prefix, suffix and supportingText are six consecutive
        // Strings, followed later by three adjacent booleans and three adjacent floats, so the
        // order must mirror the constructor exactly.
        TextFieldComposables.DecoratedTextField(this.modifier, this.enabled, this.value, this.label, this.placeholder, this.prefix, this.suffix, this.supportingText, this.onValueChange, this.textStyle, this.shape, this.singleLine, this.readOnly, this.enabledState, this.interactionSource, this.colors, this.border, this.content, this.visualTransformation, this.maxLines, this.minHeight, this.leadingPadding, this.trailingPadding, this.leadingIcon, this.trailingIcon, this.elevation, composer, changed, changed2, changed3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
