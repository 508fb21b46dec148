/*
 * Draws the chat input through OtpTextFields.otpTextFieldSimple, taking its styling from theme
 * values read through composition locals. invoke first asks the Composer whether to run, based on
 * the passed change bits, and skips the group if not. When it runs, the modifier is chained in
 * order: E_2.a on fieldState and fieldStyle, then a colored shadow, then a clip to the XL corner
 * shape. The decoration is wrapped as a ComposableLambda around FieldDecorationLambda.
 */
package app.chat.input;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import DL.i_2;



import a1.j_2;

import androidx.compose.material.R2_2;

import androidx.compose.material.c0_2;


import app.compose.screen.ThemeLocals;

import app.effects.ShadowDefaults;

import app.textfield.OtpTextFields;

import colors.AppColors;

import app.theme.shape.RoundedCornerShapes;

import app.theme.shape.ShapeTokens;

import app.typography.Typography;

import app.ui.layout2.ChatTextFieldConfig;

import app.ui.sizes2.ShadowOffsets;

import decoration.FieldDecorationLambda;



import kotlin.jvm.functions.Function0;

import l1.B_2;

import l1.E_2;



/**
 * Builds the chat text field. The first invoke argument is cast to Composer; the second must be an
 * Integer holding change bits.
 */
public final class FieldContentLambda implements Function2 {
    public final Modifier fieldState;
    public final B_2 fieldStyle;
    public final ChatTextFieldConfig fieldParams;
    public final String label;
    public final String placeholder;
    public final Function0 leadingIcon;
    public final Function1 trailingIcon;
    public final MutableInteractionSource modifierChain;

    public FieldContentLambda(Modifier fieldState, B_2 fieldStyle,
                              ChatTextFieldConfig fieldParams, String label,
                              String placeholder, Function0 leadingIcon,
                              Function1 trailingIcon, MutableInteractionSource modifierChain) { super(); this.fieldState = fieldState; this.fieldStyle = fieldStyle; this.fieldParams = fieldParams; this.label = label; this.placeholder = placeholder; this.leadingIcon = leadingIcon; this.trailingIcon = trailingIcon; this.modifierChain = modifierChain; }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        final int changed = (Integer) x;
        // The first argument is true unless the low two bits are exactly 2: with changed 6, 6 & 3
        // = 2 gives false, while 7 & 3 = 3 gives true. Bit 0 goes as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            final Modifier paddedModifier = E_2.a(fieldState, fieldStyle);
            final ProvidableCompositionLocal appColorsLocal = ThemeLocals.appColors;
            // The shadow color is the theme's disabledContainer, the same color later given to
            // R2_2.c as the container color.
            final Modifier shadowModifier = ShadowDefaults.drawColoredShadow(paddedModifier, ((AppColors) composer.consume(appColorsLocal)).disabledContainer, 0.05F, ShapeTokens.shadow, ShadowOffsets.offsetX, ShadowOffsets.offsetY, 968);
            final ProvidableCompositionLocal shapesLocal = ThemeLocals.shapes;
            // Clips to the theme's radiusXL, the same shape later passed to the field as shapeVal,
            // so the clip and the field outline agree.
            final Modifier clippedModifier = i_2.e(shadowModifier, ((RoundedCornerShapes) composer.consume(shapesLocal)).radiusXL);
            final TextStyle typographyBodyMedium = ((Typography) composer.consume(ThemeLocals.typography)).bodyMedium;
            final Shape shapeVal = ((RoundedCornerShapes) composer.consume(shapesLocal)).radiusXL;
            final ChatTextFieldConfig chatTextFieldParams = fieldParams;
            // Read-only state and both text colors come from the captured config rather than the
            // theme.
            final boolean readOnly = chatTextFieldParams.isReadOnly;
            final long disabledTextColor = chatTextFieldParams.disabledTextColor;
            final long textColor = chatTextFieldParams.textColor;
            // The cursor, error-cursor and indicator colors are consumed separately but all read
            // the same accent value, so they end up equal.
            final long cursorColor = ((AppColors) composer.consume(appColorsLocal)).accent;
            final long errorCursorColor = ((AppColors) composer.consume(appColorsLocal)).accent;
            final long indicatorColor = ((AppColors) composer.consume(appColorsLocal)).accent;
            final c0_2 colors = R2_2.c(textColor, disabledTextColor, ((AppColors) composer.consume(appColorsLocal)).disabledContainer, cursorColor, errorCursorColor, indicatorColor, composer, 2096914);
            final String value = label;
            // Label serves as the field's value and is also handed to the decoration, together
            // with the placeholder and the leading icon.
            final ComposableLambda decoration = j_2.c(613945918, new FieldDecorationLambda(chatTextFieldParams, leadingIcon, value, placeholder, 1), composer);
            // The field receives the clipped modifier rather than fieldState, along with the XL
            // shape, the built colors, the bodyMedium text style and the interaction source stored
            // in modifierChain.
            OtpTextFields.otpTextFieldSimple(value, trailingIcon, clippedModifier, false, readOnly, typographyBodyMedium, null, null, null, 6, null, modifierChain, shapeVal, 0.0F, 0.0F, colors, decoration, composer, 0);
        } else { composer.skipToGroupEnd(); }
        // Both branches return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
