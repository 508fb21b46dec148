/*
 * Holds every argument of one TextFieldComposables.TextFieldContent call so the call can be run
 * again later with a fresh Composer. The constructor only stores references in final fields.
 * invoke casts its first argument to Composer, builds two changed-flag words through
 * RecomposeScopeImplKt.updateChangedFlags, passes all stored fields to TextFieldContent in
 * constructor order, and returns Unit. Fields never change after construction, so every invoke
 * passes the same captured values.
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
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import app.ui.formtextfield.FormTextFieldTypography;
import function.Function1;

/**
 * Typed as the raw Kotlin Function2, so invoke receives plain Objects and must cast the first to
 * Composer and unbox the second as a Number.
 */
public final class DropdownMenuLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function1 expanded;
    /**
     * The field named shape holds a TextFieldValue; it is the fourth argument of TextFieldContent.
     */
    public final TextFieldValue shape;
    public final Function1 onDismiss;
    public final boolean enabled;
    public final boolean readOnly;
    public final FormTextFieldTypography colors;
    public final String label;
    public final String hint;
    public final Function1 items;
    public final Function1 content;
    public final Function2 footer;
    /**
     * The fields named interactionSource, border and elevation hold KeyboardOptions,
     * KeyboardActions and an InteractionSource, in that order; only their position in the call
     * ties them to parameters.
     */
    public final KeyboardOptions interactionSource;
    public final KeyboardActions border;
    public final InteractionSource elevation;
    public final VisualTransformation visualTransformation;
    public final int maxLines;
    public final long startPadding;
    public final long endPadding;
    public final TextStyle textStyle;
    public final long textWidth;
    public final long textHeight;
    public final Color contentPadding;
    public final float weight;
    public final TextFieldColors iconSize;
    /**
     * changedFlags becomes the second changed word after updateChangedFlags, while defaultFlags is
     * forwarded to TextFieldContent as stored.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * References are stored as given, with no null checks or validation; the field order here
     * fixes the argument order that invoke relies on.
     */
    public DropdownMenuLambda(Modifier modifier, String title, Function1 expanded,
            TextFieldValue shape, Function1 onDismiss, boolean enabled, boolean readOnly,
            FormTextFieldTypography colors, String label, String hint, Function1 items,
            Function1 content, Function2 footer, KeyboardOptions interactionSource,
            KeyboardActions border, InteractionSource elevation, VisualTransformation visualTransformation,
            int maxLines, long startPadding, long endPadding,
            TextStyle textStyle, long textWidth,
            long textHeight, Color contentPadding, float weight,
            TextFieldColors iconSize, int changed, int changedFlags,
            int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.expanded = expanded;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.label = label;
        this.hint = hint;
        this.items = items;
        this.content = content;
        this.footer = footer;
        this.interactionSource = interactionSource;
        this.border = border;
        this.elevation = elevation;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.textStyle = textStyle;
        this.textWidth = textWidth;
        this.textHeight = textHeight;
        this.contentPadding = contentPadding;
        this.weight = weight;
        this.iconSize = iconSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        ((Number) changedValue).intValue();
        // The first changed word is derived from the constant 1 alone; only the second word draws
        // on a captured field.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Arguments go out by position. title, label and hint are all Strings, and startPadding,
        // endPadding, textWidth and textHeight are all longs, so a reordering would still compile
        // but send values to the wrong parameters.
        TextFieldComposables.TextFieldContent(this.modifier, this.title, this.expanded, this.shape, this.onDismiss, this.enabled, this.readOnly, this.colors, this.label, this.hint, this.items, this.content, this.footer, this.interactionSource, this.border, this.elevation, this.visualTransformation, this.maxLines, this.startPadding, this.endPadding, this.textStyle, this.textWidth, this.textHeight, this.contentPadding, this.weight, this.iconSize, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
