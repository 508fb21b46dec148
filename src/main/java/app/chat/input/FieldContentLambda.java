package app.chat.input;

import DL.i_2;

import S0.C1_2;

import SJ.F_2;

import a1.j_2;

import androidx.compose.material.R2_2;

import androidx.compose.material.c0_2;

import androidx.compose.ui.text.S_2;

import app.compose.screen.ThemeLocals;

import app.effects.ShadowDefaults;

import app.textfield.OtpTextFields;

import app.theme.AppColors;

import app.theme.shape.RoundedCornerShapes;

import app.theme.shape.ShapeTokens;

import app.typography.AppTypography;

import app.ui.layout2.ChatTextFieldConfig;

import app.ui.sizes2.ShadowOffsets;

import decoration.FieldDecorationLambda;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

import l1.B_2;

import l1.E_2;

import n1.i0_2;

import r0.l_2;

/**
 * Builds the chat text field. The first invoke argument is cast to S0.o; the second must be an
 * Integer holding change bits.
 */
public final class FieldContentLambda implements o {
    public final k_2 fieldState;
    public final B_2 fieldStyle;
    public final ChatTextFieldConfig fieldParams;
    public final String label;
    public final String placeholder;
    public final Function0 leadingIcon;
    public final iK.k_2 trailingIcon;
    public final l_2 modifierChain;

    public FieldContentLambda(k_2 fieldState, B_2 fieldStyle,
                              ChatTextFieldConfig fieldParams, String label,
                              String placeholder, Function0 leadingIcon,
                              iK.k_2 trailingIcon, l_2 modifierChain) { super(); this.fieldState = fieldState; this.fieldStyle = fieldStyle; this.fieldParams = fieldParams; this.label = label; this.placeholder = placeholder; this.leadingIcon = leadingIcon; this.trailingIcon = trailingIcon; this.modifierChain = modifierChain; }

    @Override
    public final Object invoke(Object c, Object x) {
        final S0.o composer = (S0.o) c;
        final int changed = (Integer) x;
        // With changed & 3 equal to 2 (e.g. changed 2 or 6) the second argument is false; 0, 1 or
        // 3 give true. When r returns false, only H runs.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            final k_2 paddedModifier = E_2.a(fieldState, fieldStyle);
            final C1_2 appColorsLocal = ThemeLocals.appColors;
            // Each modifier step wraps the previous result: E_2.a over fieldState and fieldStyle,
            // then the coloured shadow, then i_2.e with radiusXL. Reordering changes what the
            // shadow wraps.
            final k_2 shadowModifier = ShadowDefaults.drawColoredShadow(paddedModifier, ((AppColors) composer.N(appColorsLocal)).disabledContainer, 0.05F, ShapeTokens.shadow, ShadowOffsets.offsetX, ShadowOffsets.offsetY, 968);
            final C1_2 shapesLocal = ThemeLocals.shapes;
            final k_2 clippedModifier = i_2.e(shadowModifier, ((RoundedCornerShapes) composer.N(shapesLocal)).radiusXL);
            final S_2 typographyBodyMedium = ((AppTypography) composer.N(ThemeLocals.typography)).bodyMedium;
            final i0_2 shapeVal = ((RoundedCornerShapes) composer.N(shapesLocal)).radiusXL;
            final ChatTextFieldConfig chatTextFieldParams = fieldParams;
            final boolean readOnly = chatTextFieldParams.isReadOnly;
            final long disabledTextColor = chatTextFieldParams.disabledTextColor;
            final long textColor = chatTextFieldParams.textColor;
            // Cursor, error cursor and indicator share the accent colour. disabledContainer feeds
            // both the shadow and the colors call.
            final long cursorColor = ((AppColors) composer.N(appColorsLocal)).accent;
            final long errorCursorColor = ((AppColors) composer.N(appColorsLocal)).accent;
            final long indicatorColor = ((AppColors) composer.N(appColorsLocal)).accent;
            final c0_2 colors = R2_2.c(textColor, disabledTextColor, ((AppColors) composer.N(appColorsLocal)).disabledContainer, cursorColor, errorCursorColor, indicatorColor, composer, 2096914);
            // The label field becomes the text value, passed both to the decoration and to
            // otpTextFieldSimple.
            final String value = label;
            final a1.i_2 decoration = j_2.c(613945918, new FieldDecorationLambda(chatTextFieldParams, leadingIcon, value, placeholder, 1), composer);
            // readOnly, style, shape and colours come from fieldParams and the theme lookups
            // above. modifierChain is passed separately from clippedModifier.
            OtpTextFields.otpTextFieldSimple(value, trailingIcon, clippedModifier, false, readOnly, typographyBodyMedium, null, null, null, 6, null, modifierChain, shapeVal, 0.0F, 0.0F, colors, decoration, composer, 0);
        } else { composer.H(); }
        // Both branches return F_2.a.
        return F_2.a;
    }
}
