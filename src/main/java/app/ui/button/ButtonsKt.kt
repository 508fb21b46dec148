@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import styling.ShapedTextStyle
import app.pair.ThrottledAction
import app.theme.LocalButtonColors
import app.compose.screen.ThemeLocals.LocalRoundedCornerShapes
import app.compose.screen.ThemeLocals.LocalTypography
import buttons.ButtonColors
import app.theme.shape.RoundedCornerShapes
import app.typography.Typography
import app.ui.dimens11.Dimens
import sessionsetup.rememberMutableBoolean

/**
 * Bits of defaults select fallbacks: 2 sets width to Dimens.buttonWidth, 8 sets fillWidth to
 * false, and 0x100 sets content color to colors.background. changed and changed1 carry the
 * caller's per-argument state.
 */
fun PrimaryButton(
    modifier: Modifier,
    width: Float,
    fillWidth: Boolean,
    style: ShapedTextStyle,
    text: String,
    icon: Int?,
    colors: ButtonColors,
    contentColor: Long,
    enabled: Boolean,
    onButtonClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var buttonWidth = width
    var isFillWidth = fillWidth
    var buttonContentColor = contentColor
    val restartComposer = composer.startRestartGroup(-1400074297)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedInstance(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && restartComposer.changed(buttonWidth)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(false)) 256 else 128)
    }
    val fillWidthDefault = defaults and 8
    if (fillWidthDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(isFillWidth)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(style)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(text)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(icon)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(colors)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && restartComposer.changed(buttonContentColor)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.changed(enabled)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (restartComposer.changed(onButtonClick)) 4 else 2) else changed1
    if (restartComposer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
        restartComposer.startDefaults()
        // Bit 0 of changed with f0() false keeps the passed values. Width and content color still
        // drop their dirty bits when they came from defaults.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0x0e000000.inv()
            }
        } else {
            // Fresh path: each parameter whose defaults bit is set is replaced by its fallback.
            if ((defaults and 2) != 0) {
                buttonWidth = Dimens.buttonWidth
                dirty = dirty and 0x70.inv()
            }
            if (fillWidthDefault != 0) {
                isFillWidth = false
            }
            if ((defaults and 0x100) != 0) {
                buttonContentColor = colors.background
                dirty = dirty and 0x0e000000.inv()
            }
        }
        restartComposer.endDefaults()
        // fillWidth wins over width, and the height always comes from style.height.
        val sizedModifier = (if (isFillWidth) modifier.fillMaxWidth(1.0F) else modifier.width(buttonWidth)).height(style.height)
        val remembered = restartComposer.rememberedValue()
        // A new interaction source is created only while the slot still holds the empty marker.
        // Otherwise the stored one is reused.
        val interactionSource = (if (remembered === Composer.Empty) C0.b2_2.a(restartComposer) else remembered) as MutableInteractionSource
        val pressedState = rememberMutableBoolean(interactionSource, restartComposer, 6)
        val background: Long
        if (pressedState.value as Boolean) {
            background = colors.pressedBackground
        } else {
            background = colors.background
        }
        // Disabled overrides pressed, and pressed overrides the normal content color.
        val textColor = if (!enabled) {
            colors.disabledContent
        } else if (pressedState.value as Boolean) {
            colors.pressedContent
        } else {
            colors.content
        }
        val shape = style.shape
        val contentPadding = androidx.compose.material.C_2.a
        val disabledBackground = colors.disabledBackground
        val localContentColor = (restartComposer.consume(androidx.compose.material.P_2.a_7) as Color).a
        if ((restartComposer.consume(androidx.compose.material.K_2.a_7) as androidx.compose.material.J_2).g()) {
            D6.e_2.m(localContentColor)
        } else {
            D6.e_2.m(localContentColor)
        }
        val disabledContentColor = Color.b(0.38F, buttonContentColor)
        // Shifting right by 21 moves contentColor's bits (0x0e000000) to 0x70 and enabled's bits
        // (0x70000000) to 0x380. This lines them up with the argument slots below.
        val shiftedDirty = dirty shr 21
        val buttonColors = androidx.compose.material.C_2.a(
            background,
            buttonContentColor,
            disabledBackground,
            disabledContentColor,
            restartComposer,
            shiftedDirty and 0x70,
            0
        )
        val defaultElevation = Dimens.buttonElevation
        val elevation = androidx.compose.material.C_2.b(0, restartComposer, 28)
        androidx.compose.material.I_2.a(
            ThrottledAction(0, onButtonClick),
            sizedModifier,
            enabled,
            interactionSource,
            elevation,
            shape,
            null,
            buttonColors,
            null,
            a1.j_2.c(-1739407913, TrainerCardLambda(icon, style, text, textColor, 0), restartComposer),
            restartComposer,
            (shiftedDirty and 0x380) or 0x30000c00,
            320
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    // The restart gets the resolved width, fillWidth and content color but the original changed
    // and defaults, so defaults bits are applied again on restart.
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = PrimaryButtonRestartLambda(
            modifier, buttonWidth, isFillWidth, style, text, icon, colors, buttonContentColor,
            enabled, onButtonClick, changed, changed1, defaults
        )
    }
}

/**
 * Only modifier, text, icon and onButtonClick are compared. The other slots are ORed in as fixed
 * states, because on a fresh run their passed values are replaced.
 */
fun PrimaryButtonWithDefaults(
    modifier: Modifier,
    width: Float,
    fillWidth: Boolean,
    style: ShapedTextStyle,
    text: String,
    icon: Int?,
    colors: ButtonColors,
    contentColor: Long,
    enabled: Boolean,
    onButtonClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var buttonWidth = width
    var buttonContentColor = contentColor
    var isEnabled = enabled
    val restartComposer = composer.startRestartGroup(-589333438)
    val modifierChanged = restartComposer.changedInstance(modifier)
    var dirty1 = 4
    val dirty = changed or (if (modifierChanged) 4 else 2) or 0x2190 or
        (if (restartComposer.changedInstance(text)) 131072 else 65536) or
        (if (restartComposer.changedInstance(icon)) 1048576 else 524288) or
        0x32400000
    if (!restartComposer.changed(onButtonClick)) {
        dirty1 = 2
    }
    val buttonStyle: ShapedTextStyle
    val buttonColors: ButtonColors
    if (restartComposer.shouldExecute((0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
        restartComposer.startDefaults()
        val defaultsDirty: Int
        // On this path the caller's style and colors are kept, and width, content color and
        // enabled stay as passed.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            buttonStyle = style
            buttonColors = colors
            defaultsDirty = dirty and 0x0fc0e070.inv()
        } else {
            // The passed width, style, colors, content color and enabled are ignored here.
            // fillWidth is the only one passed through unchanged.
            buttonWidth = Dimens.buttonWidth
            buttonStyle = ShapedTextStyle(
                Dimens.buttonHeight,
                (restartComposer.consume(LocalRoundedCornerShapes) as RoundedCornerShapes).buttonShape,
                (restartComposer.consume(LocalTypography) as Typography).buttonText
            )
            buttonColors = restartComposer.consume(LocalButtonColors) as ButtonColors
            buttonContentColor = buttonColors.background
            isEnabled = true
            defaultsDirty = dirty and 0x0fc0e070.inv()
        }
        restartComposer.endDefaults()
        // Bit 0 is cleared so PrimaryButton takes its fresh branch, and defaults is 0 because
        // every value is already resolved here.
        PrimaryButton(
            modifier, buttonWidth, fillWidth, buttonStyle, text, icon, buttonColors, buttonContentColor,
            isEnabled, onButtonClick, restartComposer, defaultsDirty and 0x7ffffffe, dirty1 and 0xe, 0
        )
    } else {
        restartComposer.skipToGroupEnd()
        buttonStyle = style
        buttonColors = colors
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = PrimaryButtonWithDefaultsRestartLambda(
            modifier, buttonWidth, fillWidth, buttonStyle, text, icon, buttonColors, buttonContentColor,
            isEnabled, onButtonClick, changed
        )
    }
}
