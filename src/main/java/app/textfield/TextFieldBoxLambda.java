/*
 * Captures the arguments of one TextFieldComposables.PlaceholderTextField call, including a
 * CoroutineScope and a BringIntoViewRequester, and replays that call with a supplied Composer.
 * invoke derives three changed words from changedFlags, changedFlags2 and changedFlags3, forcing
 * bit 0 only on the first. It passes defaultFlags raw and returns Unit.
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
import coroutines.CoroutineScope;
import bringintoview.BringIntoViewRequester;

public final class TextFieldBoxLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final String prefix;
    public final String suffix;
    public final String supportingText;
    public final Function1 onValueChange;
    /**
     * Several fields hold types other than their names suggest: textStyle is FormTextFieldColors,
     * colors is KeyboardOptions, border is KeyboardActions, contentPadding is a CoroutineScope and
     * keyboardOptions is a BringIntoViewRequester. Go by the types when changing callers.
     */
    public final FormTextFieldColors textStyle;
    public final FormTextFieldTypography shape;
    /**
     * singleLine, readOnly and enabledState are adjacent booleans sent by position, so the
     * compiler cannot catch them being swapped.
     */
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean enabledState;
    public final InteractionSource interactionSource;
    public final KeyboardOptions colors;
    public final KeyboardActions border;
    public final VisualTransformation visualTransformation;
    public final int maxLines;
    /**
     * minHeight, leadingPadding and trailingPadding are consecutive floats in the call, so their
     * order is likewise unchecked.
     */
    public final float minHeight;
    public final float leadingPadding;
    public final float trailingPadding;
    public final Function1 leadingIcon;
    public final CoroutineScope contentPadding;
    public final BringIntoViewRequester keyboardOptions;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    public TextFieldBoxLambda(Modifier modifier, boolean enabled, String label, String placeholder,
            String prefix, String suffix, String supportingText, Function1 onValueChange,
            FormTextFieldColors textStyle, FormTextFieldTypography shape, boolean singleLine, boolean readOnly,
            boolean enabledState, InteractionSource interactionSource, KeyboardOptions colors,
            KeyboardActions border, VisualTransformation visualTransformation, int maxLines, float minHeight,
            float leadingPadding, float trailingPadding, Function1 leadingIcon, CoroutineScope contentPadding,
            BringIntoViewRequester keyboardOptions, int changedFlags, int changedFlags2, int changedFlags3,
            int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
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
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.minHeight = minHeight;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.leadingIcon = leadingIcon;
        this.contentPadding = contentPadding;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // Only the first word gets bit 0 forced. A stored 0 becomes 1 before conversion, while
        // changedFlags2 and changedFlags3 are converted as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // label, placeholder, prefix, suffix and supportingText are five consecutive Strings, so a
        // misordered argument still compiles; keep this call matched to the constructor.
        TextFieldComposables.PlaceholderTextField(this.modifier, this.enabled, this.label, this.placeholder, this.prefix, this.suffix, this.supportingText, this.onValueChange, this.textStyle, this.shape, this.singleLine, this.readOnly, this.enabledState, this.interactionSource, this.colors, this.border, this.visualTransformation, this.maxLines, this.minHeight, this.leadingPadding, this.trailingPadding, this.leadingIcon, this.contentPadding, this.keyboardOptions, composer, changed, changed2, changed3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
