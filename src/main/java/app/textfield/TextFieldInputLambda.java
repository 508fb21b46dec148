/*
 * Captures the arguments of one TextFieldComposables.TextFieldCore call, including a
 * TextFieldValue, a CoroutineScope and a BringIntoViewRequester, and replays it with a supplied
 * Composer. invoke converts three stored ints into changed words, with bit 0 forced only on the
 * first. TextFieldCore gets no further flag argument. invoke returns Unit.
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
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import app.ui.formtextfield.FormTextFieldColors;
import app.ui.formtextfield.FormTextFieldTypography;
import function.Function1;
import coroutines.CoroutineScope;
import bringintoview.BringIntoViewRequester;

public final class TextFieldInputLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String value;
    /**
     * The field named visualTransformation holds a TextFieldValue. The one named keyboardOptions
     * holds the VisualTransformation, and decorationBox holds a BringIntoViewRequester.
     */
    public final TextFieldValue visualTransformation;
    public final String label;
    public final Function1 onValueChange;
    public final FormTextFieldColors textStyle;
    public final FormTextFieldTypography shape;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean enabledState;
    public final InteractionSource interactionSource;
    public final KeyboardOptions colors;
    public final KeyboardActions border;
    public final VisualTransformation keyboardOptions;
    public final int maxLines;
    public final float minHeight;
    public final float leadingPadding;
    public final float trailingPadding;
    /**
     * contentPadding is a CoroutineScope, passed just before decorationBox.
     */
    public final CoroutineScope contentPadding;
    public final BringIntoViewRequester decorationBox;
    public final float elevation;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldInputLambda(Modifier modifier, boolean enabled, String value,
            TextFieldValue visualTransformation, String label, Function1 onValueChange,
            FormTextFieldColors textStyle, FormTextFieldTypography shape, boolean singleLine, boolean readOnly,
            boolean enabledState, InteractionSource interactionSource, KeyboardOptions colors,
            KeyboardActions border, VisualTransformation keyboardOptions, int maxLines, float minHeight,
            float leadingPadding, float trailingPadding, CoroutineScope contentPadding,
            BringIntoViewRequester decorationBox, float elevation, int changedFlags, int changedFlags2,
            int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.visualTransformation = visualTransformation;
        this.label = label;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.shape = shape;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.enabledState = enabledState;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.border = border;
        this.keyboardOptions = keyboardOptions;
        this.maxLines = maxLines;
        this.minHeight = minHeight;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.contentPadding = contentPadding;
        this.decorationBox = decorationBox;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // A stored changedFlags of 8 becomes 9 before conversion; changedFlags2 is converted as
        // stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The third changed word comes from the field named defaultFlags, converted like the
        // others, so the call ends with three converted words and no raw one.
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // value and label are Strings separated only by the TextFieldValue, and minHeight,
        // leadingPadding and trailingPadding are adjacent floats. Keep the order in step with the
        // constructor.
        TextFieldComposables.TextFieldCore(this.modifier, this.enabled, this.value, this.visualTransformation, this.label, this.onValueChange, this.textStyle, this.shape, this.singleLine, this.readOnly, this.enabledState, this.interactionSource, this.colors, this.border, this.keyboardOptions, this.maxLines, this.minHeight, this.leadingPadding, this.trailingPadding, this.contentPadding, this.decorationBox, this.elevation, composer, changed, changed2, changed3);
        return Unit.INSTANCE;
    }
}
