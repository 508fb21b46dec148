/*
 * Three composables for the timer screen. TimerText passes a GET_READY test and a TimerTextContent
 * lambda to AnimatedSwitch. TimerLayout resolves its defaulted arguments and places a
 * TimerBoxContent face in a padded full-width box. TimerControls picks a colour for ColorEffect
 * and lays out play/pause and stop buttons through DualContentLayout. Each one folds its arguments
 * into dirty flag words, asks composer.shouldExecute whether to run or skip, and finally gives a
 * Restart object holding its arguments to the d field of composer.Z() when that is non-null.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timer2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import S0.F1_2
import buttons.ButtonStyle
import colors.AppColors
import com.talratix.guarda.common.timer.TimerState
import components.AnimatedSwitch
import components.ColorEffect
import components.DualContentLayout
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import outline.applyKeyHash
import app.theme.shape.RoundedCornerShapes as AppShapes
import snapshot.mutableValueOf
import app.typography.Typography as AppTypography

/**
 * Every argument is compared here whatever the incoming changed flags hold, and no parameter can
 * be defaulted.
 */
fun TimerText(
    timerState: TimerState,
    timerColor: Long,
    durationMillis: Long?,
    count: Int,
    backgroundColor: Long,
    textStyle: TextStyle,
    labelStyle: TextStyle,
    labelColor: Long,
    valueStyle: TextStyle,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-251771372)
    // Each argument owns a three-bit slot in declared order: the higher bit is set when the
    // composer sees a change and the lower bit when it does not. For example, timerColor yields 32
    // or 16.
    val dirty = changed or (if (composer.changed(timerState.ordinal)) 4 else 2) or
        (if (composer.changed(timerColor)) 32 else 16) or
        (if (composer.changedInstance(durationMillis)) 256 else 128) or
        (if (composer.changed(count)) 2048 else 1024) or
        (if (composer.changed(backgroundColor)) 16384 else 8192) or
        (if (composer.changedInstance(textStyle)) 131072 else 65536) or
        (if (composer.changedInstance(labelStyle)) 1048576 else 524288) or
        (if (composer.changed(labelColor)) 8388608 else 4194304) or
        (if (composer.changedInstance(valueStyle)) 67108864 else 33554432)
    // The mask 0x2492493 keeps bit 0 and the middle bit of each of the nine slots. The result
    // equals 38347922 (0x2492492) only when every slot reported "same" and bit 0 is clear.
    if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        // The label style is held in a remembered state on first composition.
        var remembered = composer.rememberedValue()
        // Only the first labelStyle is stored. Later recompositions find the remembered state and
        // leave it as it is.
        if (remembered === Composer.Empty) {
            remembered = mutableValueOf(labelStyle)
            composer.updateRememberedValue(remembered)
        }
        val labelState = remembered as MutableState<*>
        // AnimatedSwitch receives only this GET_READY test; the other arguments go to
        // TimerTextContent.
        val isGetReady = timerState == TimerState.GET_READY
        val modifier = Modifier.fillMaxWidth(1.0f)
        val content = a1.j_2.c(
            760736753,
            TimerTextContent(count, durationMillis, backgroundColor, textStyle, timerColor, labelState, labelColor, valueStyle),
            composer
        )
        AnimatedSwitch(isGetReady, modifier, null, Alignment.Center, null, null, content, composer, 1575984, 52)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart holds the original arguments and the incoming changed value, not dirty.
    val scope = composer.Z()
    if (scope != null) {
        scope.d = TimerTextRestart(
            timerState, timerColor, durationMillis, count, backgroundColor,
            textStyle, labelStyle, labelColor, valueStyle, changed
        )
    }
}

fun TimerLayout(
    timerState: TimerState,
    timerColor: Long,
    count: Int,
    durationMillis: Long?,
    progress: State<Float>?,
    iconRes: Int?,
    iconTint: Int,
    trackColor: Long,
    trackBrush: Brush?,
    horizontalPadding: Float,
    contentPadding: Float,
    strokeWidth: Float,
    labelStyle: TextStyle,
    labelColor: Long,
    textStyle: TextStyle,
    backgroundColor: Long,
    valueStyle: TextStyle,
    extraContent: ((Composer, Int) -> Unit)?,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer.startRestartGroup(669352100)
    var dirty: Int
    // A slot the caller already filled in changed is kept as it is. Only an empty slot, such as
    // changed and 6 equal to 0, triggers a comparison.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(timerState.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(timerColor)) 32 else 16
    }
    val countDefault = defaults and 4
    // A defaulted count gets both bits 0x180 without a comparison, because its value comes from
    // the defaults block. iconRes, iconTint and trackBrush follow the same pattern.
    dirty = if (countDefault != 0) {
        dirty or 0x180
    } else {
        dirty or if (composer.changed(count)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(durationMillis)) 2048 else 1024
    }
    dirty = dirty or if (composer.changedInstance(progress)) 16384 else 8192
    val iconResDefault = defaults and 0x20
    var iconResValue = iconRes
    dirty = if (iconResDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or if (composer.changedInstance(iconRes)) 131072 else 65536
    }
    val iconTintDefault = defaults and 0x40
    dirty = if (iconTintDefault != 0) {
        dirty or 0x180000
    } else {
        dirty or if (composer.changed(iconTint)) 1048576 else 524288
    }
    dirty = dirty or if (composer.changed(trackColor)) 8388608 else 4194304
    val trackBrushDefault = defaults and 0x100
    var brush = trackBrush
    dirty = if (trackBrushDefault != 0) {
        dirty or 0x6000000
    } else {
        dirty or if (composer.changedInstance(trackBrush)) 67108864 else 33554432
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (composer.changed(horizontalPadding)) 536870912 else 268435456
    }
    // Second flag word for the later arguments. The fixed bits 0x2, 0x2000, 0x80000 and 0xc00000
    // fill the slots of contentPadding, textStyle, valueStyle and extraContent, which are never
    // compared. strokeWidth and labelStyle are compared only when not defaulted.
    val dirty1 = 0xc00002 or
        (if ((defaults and 0x800) == 0 && composer.changed(strokeWidth)) 32 else 16) or
        (if ((defaults and 0x1000) == 0 && composer.changedInstance(labelStyle)) 256 else 128) or
        (if (composer.changed(labelColor)) 2048 else 1024) or
        0x2000 or
        (if (composer.changed(backgroundColor)) 131072 else 65536) or
        0x80000
    var countValue = count
    var iconTintValue = iconTint
    var contentPaddingValue = contentPadding
    var strokeWidthValue = strokeWidth
    val labelStyleValue: TextStyle
    val textStyleValue: TextStyle
    val valueStyleValue: TextStyle
    // The group is skipped only when dirty masked by 0x12492493 equals 306783378 and dirty1 masked
    // by 0x492493 equals 4793490, meaning every slot says "same" and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490, dirty and 1)) {
        composer.startDefaults()
        // With bit 0 set and composer.defaultsInvalid false the passed styles are kept; otherwise every
        // defaulted argument is filled in below.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            labelStyleValue = labelStyle
            textStyleValue = textStyle
            valueStyleValue = valueStyle
        } else {
            if (countDefault != 0) {
                countValue = 0
            }
            if (iconResDefault != 0) {
                iconResValue = null
            }
            if (iconTintDefault != 0) {
                iconTintValue = 0
            }
            if (trackBrushDefault != 0) {
                brush = null
            }
            // No defaults bit guards contentPadding, textStyle or valueStyle, so whenever this
            // branch runs they come from Dimens.spacing and the typography locals.
            contentPaddingValue = Dimens.spacing
            if ((defaults and 0x800) != 0) {
                strokeWidthValue = Dimens.ringStroke
            }
            // labelStyle falls back to the headline of LocalTypography only when defaults bit
            // 0x1000 is set.
            labelStyleValue = if ((defaults and 0x1000) != 0) {
                (composer.consume(ThemeLocals.LocalTypography) as AppTypography).headline
            } else {
                labelStyle
            }
            textStyleValue = (composer.consume(ThemeLocals.LocalAltTypography) as AppTypography).display
            valueStyleValue = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body
        }
        composer.endDefaults()
        val boxModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding)
        val content = a1.j_2.c(
            -554949126,
            TimerBoxContent(
                progress, strokeWidthValue, trackColor, brush, iconResValue, timerState, timerColor,
                durationMillis, countValue, backgroundColor, textStyleValue, labelStyleValue, labelColor,
                valueStyleValue, extraContent, iconTintValue, contentPaddingValue
            ),
            composer
        )
        t0.p_2.a(boxModifier, Alignment.Center, false, content, composer, 3120, 4)
    } else {
        // When the group is skipped, the styles stay as passed, so the restart below replays the
        // caller's values.
        composer.skipToGroupEnd()
        labelStyleValue = labelStyle
        textStyleValue = textStyle
        valueStyleValue = valueStyle
    }
    // The restart holds the resolved count, iconRes, iconTint, brush, padding and stroke, along
    // with the original changed and defaults masks.
    val scope = composer.Z()
    if (scope != null) {
        scope.d = TimerLayoutRestart(
            timerState, timerColor, countValue, durationMillis, progress, iconResValue, iconTintValue,
            trackColor, brush, horizontalPadding, contentPaddingValue, strokeWidthValue, labelStyleValue,
            labelColor, textStyleValue, backgroundColor, valueStyleValue, extraContent, changed, defaults
        )
    }
}

/**
 * Defaults bits: 1 modifier, 8 iconSize, 0x20 buttonShape, 0x40 spacing. buttonSize and idleColor
 * are replaced by Dimens.buttonSize and the theme's idleColor whenever the defaults block runs.
 */
fun TimerControls(
    modifier: Modifier?,
    timerState: TimerState,
    iconSize: Float,
    buttonSize: Float,
    buttonShape: Shape?,
    spacing: Float,
    idleColor: Long,
    playStyle: ButtonStyle?,
    stopStyle: ButtonStyle?,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onStop: () -> Unit,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    val pauseIcon: Int = 2131231453
    val composer = parentComposer.startRestartGroup(-1870676694)
    val modifierDefault = defaults and 1
    // A defaulted modifier gets both bits of 6 without a test, and timerState is compared by
    // ordinal. The bits 0x180, 0x2000 and 0x400000 are fixed; no comparison sets them.
    var dirty = (if (modifierDefault != 0) changed or 6 else (if (composer.changedInstance(modifier)) 4 else 2) or changed) or
        (if (composer.changed(timerState.ordinal)) 32 else 16) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if ((defaults and 8) == 0 && composer.changed(iconSize)) 2048 else 1024
    }
    dirty = dirty or 0x2000
    var shape = buttonShape
    dirty = dirty or if ((defaults and 0x20) == 0 && composer.changedInstance(buttonShape)) 131072 else 65536
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if ((defaults and 0x40) == 0 && composer.changed(spacing)) 1048576 else 524288
    }
    dirty = dirty or 0x400000 or
        (if (composer.changedInstance(playStyle)) 67108864 else 33554432) or
        (if (composer.changedInstance(stopStyle)) 536870912 else 268435456)
    // The three callbacks are compared into a second word with the slot pairs 4/2, 32/16 and
    // 256/128.
    val dirty1 = (if (composer.changed(onPlay)) 4 else 2) or
        (if (composer.changed(onPause)) 32 else 16) or
        (if (composer.changed(onStop)) 256 else 128)
    val resolvedModifier: Modifier?
    var resolvedIconSize = iconSize
    var resolvedButtonSize = buttonSize
    var resolvedSpacing = spacing
    var resolvedColor = idleColor
    // The group is skipped only when dirty masked by 0x12492493 equals 306783378 and dirty1 masked
    // by 0x93 equals 146.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146, dirty and 1)) {
        composer.startDefaults()
        val emptyModifier = Modifier
        // Here every resolved value keeps its passed argument, including the shape.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            resolvedModifier = if (modifierDefault != 0) emptyModifier else modifier
            if ((defaults and 8) != 0) {
                resolvedIconSize = Dimens.iconSize
            }
            resolvedButtonSize = Dimens.buttonSize
            if ((defaults and 0x20) != 0) {
                shape = (composer.consume(ThemeLocals.LocalShapes) as AppShapes).buttonShape
            }
            if ((defaults and 0x40) != 0) {
                resolvedSpacing = Dimens.controlsSpacing
            }
            resolvedColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).idleColor
        }
        composer.endDefaults()
        val effectColor: Long
        // IDLE uses the resolved idle colour; every other state reads activeColor from
        // LocalColors. Each branch has its own replace group key.
        if (timerState == TimerState.IDLE) {
            composer.startReplaceGroup(1871014870)
            composer.X(false)
            effectColor = resolvedColor
        } else {
            composer.startReplaceGroup(1871015957)
            effectColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).activeColor
            composer.X(false)
        }
        ColorEffect(effectColor, null, composer, 0, 14)
        // While the countdown is preparing or running the main button pauses; otherwise it plays.
        val (icon, onClick) = when (timerState) {
            TimerState.GET_READY -> Pair(pauseIcon, onPause)
            TimerState.STARTED -> Pair(pauseIcon, onPause)
            else -> {
                // IDLE, STOPPED and every state other than GET_READY and STARTED end up here.
                val playIcon: Int = 2131231469
                Pair(playIcon, onPlay)
            }
        }
        // Children are spaced by Dimens.spacing, not by the spacing argument, and centred
        // horizontally.
        val measurePolicy = androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.a_2.g(Dimens.spacing),
            Alignment.CenterHorizontally,
            composer,
            48
        )
        val hashCode = composer.T.hashCode()
        val compositionLocalMap = composer.S()
        val materializedModifier = h1.j_2.c(composer, resolvedModifier)
        val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
        // composer.S chooses between creating and reusing the node. The policy, locals, key hash
        // and modifier are then written in the same order as in TimerBoxContent.
        composer.startReusableNode()
        if (composer.S) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, compositionLocalMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
        if (composer.S || composer.rememberedValue() != hashCode) {
            applyKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
        composer.startReplaceGroup(643501579)
        composer.X(false)
        // Room for two buttons side by side plus the gap between them.
        val controlsModifier = emptyModifier.width(resolvedButtonSize * 2 + resolvedSpacing)
        // For buttonSize 56 and spacing 8, the row is 56 * 2 + 8 = 120 wide. isStopped is the only
        // state value DualContentLayout receives.
        val isStopped = timerState == TimerState.STOPPED
        val animationSpec = l0.k_2.d(0.0f, 50.0f, null, 5)
        val playPauseContent = a1.j_2.c(
            -206851591,
            PlayPauseButton(resolvedButtonSize, shape, playStyle, onClick, resolvedIconSize, icon),
            composer
        )
        val stopContent = a1.j_2.c(
            2131968792,
            StopButton(resolvedButtonSize, shape, stopStyle, onStop, resolvedIconSize),
            composer
        )
        DualContentLayout(
            controlsModifier, null, Alignment.CenterEnd, Alignment.Center, Alignment.CenterStart, isStopped, false, null,
            animationSpec, null, playPauseContent, stopContent, composer, 100691328, 706
        )
        composer.X(true)
    } else {
        // When the group is skipped, the modifier and all other values stay as passed.
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    // The restart receives the resolved sizes, shape, spacing and colour, together with the
    // original changed and defaults masks.
    val scope = composer.Z()
    if (scope != null) {
        scope.d = TimerControlsRestart(
            resolvedModifier, timerState, resolvedIconSize, resolvedButtonSize, shape, resolvedSpacing,
            resolvedColor, playStyle, stopStyle, onPlay, onPause, onStop, changed, defaults
        )
    }
}
