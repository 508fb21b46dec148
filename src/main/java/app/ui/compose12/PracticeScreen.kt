/*
 * Builds the practice screen in Compose. PracticeContent takes the measured size of its drawing
 * area and derives a start value and an end value from it. It keeps a ball drawable, a canvas
 * state, effect lambdas and several animations in the composer's remembered slots, and lays out a
 * full-size box holding a weighted column of game area and count area, then an action area chosen
 * by uiState.practiceState. SizeChangedLambda holds sizeState, and everything keyed on the size
 * value is recomputed when that value differs from the previous pass. Both functions build a
 * changed-bit mask, may skip their body, and hand their arguments to the scope returned by
 * compose.Z().
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose12

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.enrollment.ui2.ActionHandler
import app.navigation2.ReceiverHGetter
import ball.BallAppearance
import app.counter2.ValueCallbackLambda
import colors.AppColors
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.domain.sensor.SignalStrength
import com.talratix.guarda.game.common.gameengine.element.CircleProgressPosition
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import app.game.components.CardWithTitleKt
import components.ProgressRingDrawer
import components.TalkStateLayout
import app.help.ui.ConnectionRetryCardKt
import density.DensityUtils
import dimens.PracticeDimens
import drawable.BackgroundStates
import drawable.BallDrawable
import drawable.BallDrawableListener
import drawable.ProgressCanvasState
import drawing.BackgroundDrawLambda
import lambdas.PracticeContentLambda
import lottieprogress.LottieProgressLambda
import practice.ui2.PracticeUiState
import sensor.SensorReading
import shadow.ShadowDrawables
import sizing.SizeChangedLambda
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

/**
 * Bit 4 in invoke marks enabled as changed and 2 as unchanged, on top of the caller's bits. When
 * the low two bits equal 2, shouldExecute may let the body be skipped through skipToGroupEnd. The
 * forwarded mask keeps enabled's slot (invoke and 0xe) and adds the fixed bits 0x30d80.
 */
fun Spinner(enabled: Boolean, composer: Composer, changed: Int) {
    val compose = composer.startRestartGroup(138560780)
    val invoke = (if (compose.changed(enabled)) 4 else 2) or changed
    if (compose.shouldExecute((invoke and 3) != 2, invoke and 1)) {
        k0.G_2.e(enabled, null, k0.e0_2.e(null, 3), k0.e0_2.g(null, 3), null, SpinnerContent.content, compose, (invoke and 0xe) or 0x30d80, 18)
    } else {
        compose.skipToGroupEnd()
    }
    // When compose.Z() returns a scope, its d field receives a ScreenVisibilityLambda holding the
    // same enabled and changed values this call received.
    val scope = compose.Z()
    if (scope != null) {
        scope.d = ScreenVisibilityLambda(enabled, changed)
    }
}

/**
 * Each remembered value below sits in a fixed position in the composer's slots and is rebuilt only
 * when its own listed inputs change, so adding, moving or removing a
 * rememberedValue/updateRememberedValue pair shifts every slot after it. Parameters get 3-bit
 * slots in invoke in declaration order: uiState at shift 0, strength at 3, sensorReading at 6, and
 * so on up to onHelpEmailClick at 27. onTryAgainButtonClick does not fit and gets its own mask,
 * invoke2.
 */
fun PracticeContent(
    uiState: PracticeUiState,
    strength: SignalStrength?,
    sensorReading: SensorReading?,
    onNewSensorReading: Function1<SensorReading, Unit>,
    onTargetAchieved: Function0<Unit>,
    onKeepPracticing: Function0<Unit>,
    onSkipPractice: Function0<Unit>,
    onIsTouching: Function1<Boolean, Unit>,
    receiver: ReceiverHGetter?,
    onHelpEmailClick: Function1<Any?, Unit>,
    onTryAgainButtonClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    // position holds the progress-visible flag and arrangement the target-achieved flag. Both
    // drive the alphas, colors, ring width and effect keys further down.
    val position = uiState.isProgressVisible
    val arrangement = uiState.isTargetAchieved
    val compose = composer.startRestartGroup(-1664828760)
    // Each argument adds 4 to its slot when the composer reports it changed and 2 otherwise.
    // strength is compared by ordinal, with -1 standing for null, so two null strengths compare as
    // equal.
    val invoke = changed or
            (if (compose.changedInstance(uiState)) 4 else 2) or
            (if (compose.changed(if (strength == null) -1 else strength.ordinal)) 32 else 16) or
            (if (compose.changed(sensorReading)) 256 else 128) or
            (if (compose.changed(onNewSensorReading)) 2048 else 1024) or
            (if (compose.changed(onTargetAchieved)) 16384 else 8192) or
            (if (compose.changed(onKeepPracticing)) 131072 else 65536) or
            (if (compose.changed(onSkipPractice)) 1048576 else 524288) or
            (if (compose.changed(onIsTouching)) 8388608 else 4194304) or
            (if (compose.changed(receiver)) 67108864 else 33554432) or
            (if (compose.changed(onHelpEmailClick)) 536870912 else 268435456)
    val invoke2 = if (compose.changed(onTryAgainButtonClick)) 4 else 2
    // The mask 0x12492493 keeps bit 0 plus the bit worth 2 in every slot. The result equals
    // 306783378 only when every slot has that unchanged bit set and bit 0 is clear. A changed
    // argument, or a changed onTryAgainButtonClick through invoke2, therefore makes the body run.
    if (compose.shouldExecute((invoke and 0x12492493) != 306783378 || (invoke2 and 3) != 2, invoke and 1)) {
        // rememberedValue returns Composer.Empty for a slot that has never been written, and each
        // cache below uses that to detect its first pass.
        val empty = Composer.Empty
        val rememberedSize = compose.rememberedValue()
        // Size of the drawing area, filled in once it has been laid out
        val sizeState = (if (rememberedSize == empty) J9.a_2.b(0.0f, compose) else rememberedSize) as MutableFloatState
        // offset is PracticeDimens.progressOffset converted to pixels, and it is subtracted from
        // the size value for the start value.
        val offset = DensityUtils.dpToPx(PracticeDimens.progressOffset, compose)
        val sizeChanged = compose.changed(sizeState.d())
        // Start value, recomputed whenever sizeState.d() differs from the last pass: size minus
        // offset, truncated to Int. A size of 1000 px with a 40 px offset gives 960. Before
        // layout, with size 0, the result is -40.
        var rememberedStart = compose.rememberedValue()
        if (sizeChanged || rememberedStart == empty) {
            rememberedStart = (sizeState.d() - offset).toInt()
            compose.updateRememberedValue(rememberedStart)
        }
        val intValue = (rememberedStart as Number).toInt()
        val sizeChanged2 = compose.changed(sizeState.d())
        var rememberedEnd = compose.rememberedValue()
        // End value, computed as size minus 85% of size and truncated, which is 15% of size. A
        // size of 1000 gives 150, and a size of 0 gives 0.
        if (sizeChanged2 || rememberedEnd == empty) {
            rememberedEnd = (sizeState.d() - sizeState.d() * 0.85).toInt()
            compose.updateRememberedValue(rememberedEnd)
        }
        val intValue2 = (rememberedEnd as Number).toInt()
        val rememberedAngle = compose.rememberedValue()
        // angleState is created from the first start value and kept from then on, so later changes
        // to intValue do not reset it here. The ball receives it through ValueCallbackLambda, and
        // the canvas lambda receives it directly.
        val angleState = (if (rememberedAngle == empty) U4.d_2.a(intValue, compose) else rememberedAngle) as MutableIntState
        val background = BackgroundStates.rememberBackgroundState(compose)
        // ballPainter and ballShadowPainter come from two resource ids. Together with the theme's
        // ballTint they form the BallAppearance that keys both the ball and the shadow state.
        val ballPainter = t1.o.b(J1.h_2.b(compose, 2131231205), compose)
        val ballShadowPainter = t1.o.b(J1.h_2.b(compose, 2131231206), compose)
        val colorsLocal = ThemeLocals.LocalAppColors
        val color = (compose.consume(colorsLocal) as AppColors).ballTint
        val ballAppearance = BallAppearance(ballPainter, ballShadowPainter, color)
        val currentSize = sizeState.d()
        val appearanceChanged = compose.changedInstance(ballAppearance)
        val ballChanged = compose.changed(currentSize) or appearanceChanged
        var rememberedBall = compose.rememberedValue()
        // The ball is rebuilt when the size value changes or when changedInstance reports a
        // different BallAppearance object.
        if (ballChanged || rememberedBall == empty) {
            // No ball until the drawing area has a size
            rememberedBall = if (sizeState.d() <= 0.0f) {
                null
            } else {
                val angleCallback = ValueCallbackLambda(angleState, 1)
                val listener = BallDrawableListener(0)
                // The new ball receives the appearance, a fresh BallDrawableListener and the
                // callback into angleState.
                BallDrawable(ballAppearance, 0, false, 0.0, null, listener, angleCallback, null)
            }
            compose.updateRememberedValue(rememberedBall)
        }
        val ballDrawable = rememberedBall as BallDrawable?
        val positionChanged = compose.changed(ballDrawable) or compose.changed(intValue) or compose.changed(intValue2)
        var positionEffect = compose.rememberedValue()
        // The position effect captures the ball and both end values. It is recreated when any of
        // them changes and is passed to S0.X_2.e together with the two values.
        if (positionChanged || positionEffect == empty) {
            positionEffect = ProgressPositionEffect(ballDrawable, intValue, intValue2, null)
            compose.updateRememberedValue(positionEffect)
        }
        S0.X_2.e(intValue, intValue2, positionEffect as Function2<*, *, *>, compose)
        // The shadow state is keyed by the appearance and the start value.
        val shadowDrawableState = ShadowDrawables.rememberShadowDrawableState(ballAppearance, intValue, compose)
        val readingKey = sensorReading?.value
        val readingChanged = compose.changed(sensorReading)
        val uiStateBits = invoke and 0xe
        // onNewSensorReading's slot reads 2048 (4 shifted by 9) only when that callback changed,
        // and uiStateBits is 4 only when uiState changed. Either of these, a different
        // sensorReading or a different ball rebuilds the sensor effect.
        val sensorEffectChanged = ((invoke and 0x1c00) == 2048) or (readingChanged or (uiStateBits == 4) or compose.changed(ballDrawable))
        var sensorEffect = compose.rememberedValue()
        if (sensorEffectChanged || sensorEffect == empty) {
            sensorEffect = SensorEffectLambda(sensorReading, uiState, sizeState, ballDrawable, onNewSensorReading, null)
            compose.updateRememberedValue(sensorEffect)
        }
        // The sensor effect is passed to S0.X_2.d along with sensorReading?.value.
        S0.X_2.d(compose, sensorEffect as Function2<*, *, *>, readingKey)
        var rememberedTouching = compose.rememberedValue()
        if (rememberedTouching == empty) {
            // The touching flag starts from false and is created only once. TouchEffectLambda, the
            // spinner condition and PracticeCount all share it.
            rememberedTouching = Al.a_2.o(false)
            compose.updateRememberedValue(rememberedTouching)
        }
        val mutableState2 = rememberedTouching as MutableState
        var touchEffect = compose.rememberedValue()
        if (touchEffect == empty) {
            touchEffect = TouchEffectLambda(mutableState2, null)
            compose.updateRememberedValue(touchEffect)
        }
        // TouchEffectLambda is remembered once and passed to S0.X_2.d with Unit, so none of the
        // arguments feed into it.
        S0.X_2.d(compose, touchEffect as Function2<*, *, *>, Unit)
        val animationState = uiState.progressAnimationState
        // Target for progressAnimation: 1 when the state is FORWARDS or the target is achieved,
        // otherwise 0. For example, BACKWARDS with the target not yet reached heads toward 0.
        val f = if (animationState != ProgressAnimationState.FORWARDS && arrangement != true) 0.0f else 1.0f
        // FORWARDS and BACKWARDS get different specs built from 1000 and 800. Any other state uses
        // an l0.e0_2 built from 0.
        val animationSpec: l0.j_2<Float> = when (animationState) {
            ProgressAnimationState.FORWARDS -> l0.k_2.e(1000, 0, app.animation.B_2.d, 2)
            ProgressAnimationState.BACKWARDS -> l0.k_2.e(800, 0, null, 6)
            else -> l0.e0_2<Float>(0)
        }
        // onTargetAchieved's slot reads 16384 (4 shifted by 12) only when it changed. That
        // rebuilds the ActionHandler wrapping it, which becomes the third argument of the progress
        // animation.
        val targetListenerChanged = (invoke and 0xe000) == 16384
        var finishedListener = compose.rememberedValue()
        if (targetListenerChanged || finishedListener == empty) {
            finishedListener = ActionHandler(onTargetAchieved, 8)
            compose.updateRememberedValue(finishedListener)
        }
        val progressAnimation = bg.g_2.e(f, animationSpec, finishedListener as Function1<*, *>, compose, 0, 12)
        var progressColor = (compose.consume(colorsLocal) as AppColors).progress
        val anglesChanged = compose.changed(intValue) or compose.changed(intValue2)
        var rememberedCanvasState = compose.rememberedValue()
        // The canvas state is keyed only on the two end values. It therefore captures
        // progressColor as read at this point, which comes before the success-color override
        // below.
        if (anglesChanged || rememberedCanvasState == empty) {
            val strokeWidth = PracticeDimens.ringStrokeWidth
            rememberedCanvasState = ProgressCanvasState(0.0f, progressColor, progressColor, intValue, intValue2, strokeWidth, null)
            compose.updateRememberedValue(rememberedCanvasState)
        }
        val progressCanvasState = rememberedCanvasState as ProgressCanvasState
        val progressPosition = uiState.circleProgressPosition
        // The animated target is the end value when the position is TOP and the start value
        // otherwise. With a size of 1000 and a 40 px offset, TOP targets 150 and any other
        // position targets 960.
        val targetAngle = if (progressPosition == CircleProgressPosition.TOP) intValue2 else intValue
        val angleAnimation = bg.g_2.f(targetAngle, null, null, compose, 14)
        // The countdown color is the theme's highlight while isCountdownHighlighted is set and
        // neutral otherwise. Each branch opens a replace group under its own key.
        val countdownColor = if (uiState.isCountdownHighlighted) {
            compose.startReplaceGroup(2122527986)
            val highlightColor = (compose.consume(colorsLocal) as AppColors).highlight
            compose.X(false)
            highlightColor
        } else {
            compose.startReplaceGroup(2122529741)
            val neutralColor = (compose.consume(colorsLocal) as AppColors).neutral
            compose.X(false)
            neutralColor
        }
        val countdownColorAnimation = bg.g_2.c(countdownColor, null, compose, 0, 14)
        // The message color follows the same highlight/neutral choice, driven by the
        // target-achieved flag.
        val messageColor = if (arrangement) {
            compose.startReplaceGroup(2122537266)
            val highlightColor = (compose.consume(colorsLocal) as AppColors).highlight
            compose.X(false)
            highlightColor
        } else {
            compose.startReplaceGroup(2122539021)
            val neutralColor = (compose.consume(colorsLocal) as AppColors).neutral
            compose.X(false)
            neutralColor
        }
        val messageColorAnimation = bg.g_2.c(messageColor, null, compose, 0, 14)
        // The message and progress alphas animate between 0 and 1, following isMessageVisible and
        // the progress-visible flag.
        val messageAlpha = bg.g_2.e(if (uiState.isMessageVisible) 1.0f else 0.0f, null, null, compose, 0, 30)
        val progressAlpha = bg.g_2.e(if (position) 1.0f else 0.0f, null, null, compose, 0, 30)
        // The ring width animates to ringStrokeWidthTargetReached while the target is achieved and
        // back to ringStrokeWidth otherwise.
        val ringWidthAnimation = bg.g_2.d(if (arrangement) PracticeDimens.ringStrokeWidthTargetReached else PracticeDimens.ringStrokeWidth, null, null, compose, 0, 14)
        // progressColor becomes the theme's success color only while the target is achieved. The
        // else branch opens a group under another key and reads nothing.
        if (arrangement) {
            compose.startReplaceGroup(2122571058)
            progressColor = (compose.consume(colorsLocal) as AppColors).success
            compose.X(false)
        } else {
            compose.startReplaceGroup(2122572313)
            compose.X(false)
        }
        val ringColorAnimation = bg.g_2.c(progressColor, null, compose, 0, 14)
        // width is ringPadding plus half of the animated ring width, so 8 dp of padding and a 12
        // dp ring give 14 dp. It feeds the canvas lambda and is part of that lambda's key.
        val width = PracticeDimens.ringPadding + (ringWidthAnimation.getValue() as Dp).a / 2
        val compositionResult = N6.D_2.c(N6.r_2.e_2(2131886087), compose)
        val animatable = N6.h_2.a(compose)
        // The celebration effect is rebuilt when uiState changed or when animatable or
        // compositionResult is a different instance. It is then passed to S0.X_2.d with the
        // target-achieved flag.
        val lottieEffectChanged = (uiStateBits == 4) or compose.changedInstance(animatable) or compose.changedInstance(compositionResult)
        var lottieEffect = compose.rememberedValue()
        if (lottieEffectChanged || lottieEffect == empty) {
            lottieEffect = LottieEffectLambda(uiState, animatable, compositionResult, null)
            compose.updateRememberedValue(lottieEffect)
        }
        S0.X_2.d(compose, lottieEffect as Function2<*, *, *>, arrangement)
        // The celebration's vertical offset is the animated value converted to dp, minus half of
        // celebrationSize. If pxToDp gives 75 dp and celebrationSize is 100 dp, the offset is 25
        // dp.
        val r = DensityUtils.pxToDp(compose, (angleAnimation.getValue() as Number).toInt())
        val b3 = PracticeDimens.celebrationSize
        val i4 = r - b3 / 2
        // The celebration is visible only when progress is visible and the target is achieved at
        // the same time.
        val celebrationAlpha = bg.g_2.e(if (position && arrangement) 1.0f else 0.0f, null, null, compose, 0, 30)
        // The signal indicator becomes opaque once any strength is known and fades out when it
        // returns to null.
        val signalAlpha = bg.g_2.e(if (strength != null) 1.0f else 0.0f, l0.k_2.d(0.0f, 400.0f, null, 5), null, compose, 48, 28)
        // point fills the whole size. It is reused for the outer box, the column, the background
        // image, the inner column's modifier and both drawing layers.
        val point = Modifier.fillMaxSize()
        val topStart = Alignment.TopStart
        val outerBoxPolicy = t0.i_2.d(topStart, false)
        val outerBoxHash = java.lang.Long.hashCode(compose.compositeKeyHashCode)
        val outerBoxLocals = compose.S()
        val outerBoxModifier = h1.j_2.c(compose, point)
        val point2 = androidx.compose.ui.node.g_2.a_2.b_6
        // Each layout node follows the same steps. It starts a reusable node, creates it when
        // compose.S is set or takes the existing one through useNode, then applies its policy, the
        // current locals, the composite key hash and the modifier. The hash is written only when
        // compose.S is set or the stored hash differs.
        compose.startReusableNode()
        if (compose.S) {
            compose.createNode(point2)
        } else {
            compose.useNode()
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.f_4, outerBoxPolicy)
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.e_4, outerBoxLocals)
        if (compose.S || compose.rememberedValue() != outerBoxHash) {
            Y9.m_2.c(outerBoxHash, compose, outerBoxHash, androidx.compose.ui.node.g_2.a_2.g)
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.d_5, outerBoxModifier)
        val verticalTop = Arrangement.Top
        val horizontalStart = Alignment.Start
        // The column stacks the game box and the count area from the top.
        val columnPolicy = androidx.compose.foundation.layout.b_2.a(verticalTop, horizontalStart, compose, 0)
        val columnHash = java.lang.Long.hashCode(compose.compositeKeyHashCode)
        val columnLocals = compose.S()
        val columnModifier = h1.j_2.c(compose, point)
        compose.startReusableNode()
        if (compose.S) {
            compose.createNode(point2)
        } else {
            compose.useNode()
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy)
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.e_4, columnLocals)
        if (compose.S || compose.rememberedValue() != columnHash) {
            Y9.m_2.c(columnHash, compose, columnHash, androidx.compose.ui.node.g_2.a_2.g)
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.d_5, columnModifier)
        val modifierCompanion = Modifier
        val myColumn = modifierCompanion.fillMaxWidth(1.0f)
        val m32 = 0.75f
        // The weight 0.75 here and 0.25 for the count area below sum to 1. Each is checked to be
        // positive and capped at Float.MAX_VALUE before use.
        if (!(m32 > 0.0f)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        val publicModifier = myColumn.then(t0.c0_2(if (m32 > Float.MAX_VALUE) Float.MAX_VALUE else m32, true))
        val gameBoxPolicy = t0.i_2.d(topStart, false)
        val gameBoxHash = java.lang.Long.hashCode(compose.compositeKeyHashCode)
        val gameBoxLocals = compose.S()
        val gameBoxModifier = h1.j_2.c(compose, publicModifier)
        compose.startReusableNode()
        if (compose.S) {
            compose.createNode(point2)
        } else {
            compose.useNode()
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.f_4, gameBoxPolicy)
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.e_4, gameBoxLocals)
        if (compose.S || compose.rememberedValue() != gameBoxHash) {
            Y9.m_2.c(gameBoxHash, compose, gameBoxHash, androidx.compose.ui.node.g_2.a_2.g)
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.d_5, gameBoxModifier)
        // The game box first draws an image from a resource id with an empty content description,
        // sized by point.
        n0.d0_2.a(J1.d_2.a(2131231010, compose, 0), "", point, null, androidx.compose.ui.layout.j_2.a_2.a, 0.0f, null, compose, 25008, 104)
        val innerColumnModifier = t0.m0_2.f(point)
        val innerColumnPolicy = androidx.compose.foundation.layout.b_2.a(verticalTop, horizontalStart, compose, 0)
        val innerColumnHash = java.lang.Long.hashCode(compose.compositeKeyHashCode)
        val innerColumnLocals = compose.S()
        val innerColumnMaterialized = h1.j_2.c(compose, innerColumnModifier)
        compose.startReusableNode()
        if (compose.S) {
            compose.createNode(point2)
        } else {
            compose.useNode()
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.f_4, innerColumnPolicy)
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.e_4, innerColumnLocals)
        if (compose.S || compose.rememberedValue() != innerColumnHash) {
            Y9.m_2.c(innerColumnHash, compose, innerColumnHash, androidx.compose.ui.node.g_2.a_2.g)
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.d_5, innerColumnMaterialized)
        val n2 = Dimens.small
        val m5 = Dimens.medium
        // The signal indicator is faded by signalAlpha. It receives SignalStrength.LOW while
        // strength is null, so it has a value while it fades.
        ProgressRingDrawer.draw(
            Ft.m_2.l(modifierCompanion.padding(start = m5, top = n2, end = m5), (signalAlpha.getValue() as Number).toFloat()),
            strength ?: SignalStrength.LOW,
            compose,
            0
        )
        // The header box has a fixed height, spans the full width and centers its content.
        val point3 = modifierCompanion.height(PracticeDimens.headerHeight).fillMaxWidth(1.0f)
        val headerPolicy = t0.i_2.d(Alignment.Center, false)
        val headerHash = java.lang.Long.hashCode(compose.compositeKeyHashCode)
        val headerLocals = compose.S()
        val headerModifier = h1.j_2.c(compose, point3)
        compose.startReusableNode()
        if (compose.S) {
            compose.createNode(point2)
        } else {
            compose.useNode()
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.f_4, headerPolicy)
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.e_4, headerLocals)
        if (compose.S || compose.rememberedValue() != headerHash) {
            Y9.m_2.c(headerHash, compose, headerHash, androidx.compose.ui.node.g_2.a_2.g)
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.d_5, headerModifier)
        val messageRes = uiState.messageRes
        // When messageRes is absent, an empty group is opened and no card appears. Otherwise the
        // card shows the text that J1.g_2.g returns for messageId, the progress animation value
        // and the animated message color. It is faded by messageAlpha and padded from the top by
        // large plus extraLarge.
        if (messageRes == null) {
            compose.startReplaceGroup(557762592)
        } else {
            compose.startReplaceGroup(557762593)
            val messageId = messageRes.toInt()
            CardWithTitleKt.CardWithTitle(
                Ft.m_2.l((modifierCompanion.fillMaxWidth(1.0f).padding(top = Dimens.large + Dimens.extraLarge)).padding(horizontal = PracticeDimens.messageHorizontalPadding), (messageAlpha.getValue() as Number).toFloat()),
                J1.g_2.g(compose, messageId),
                0,
                (progressAnimation.getValue() as Number).toFloat(),
                true,
                (messageColorAnimation.getValue() as Color).a,
                compose,
                24576
            )
        }
        compose.X(false)
        // The spinner shows only while uiState asks for it and the touching flag is true.
        Spinner(uiState.isSpinnerVisible && mutableState2.getValue() as Boolean, compose, 0)
        compose.X(true)
        val canvasBoxModifier = modifierCompanion.fillMaxWidth(1.0f)
        val canvasBoxPolicy = t0.i_2.d(topStart, false)
        val canvasBoxHash = java.lang.Long.hashCode(compose.compositeKeyHashCode)
        val canvasBoxLocals = compose.S()
        val canvasBoxMaterialized = h1.j_2.c(compose, canvasBoxModifier)
        compose.startReusableNode()
        if (compose.S) {
            compose.createNode(point2)
        } else {
            compose.useNode()
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.f_4, canvasBoxPolicy)
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.e_4, canvasBoxLocals)
        if (compose.S || compose.rememberedValue() != canvasBoxHash) {
            Y9.m_2.c(canvasBoxHash, compose, canvasBoxHash, androidx.compose.ui.node.g_2.a_2.g)
        }
        S0.F1_2.c(compose, androidx.compose.ui.node.g_2.a_2.d_5, canvasBoxMaterialized)
        // The background draw lambda is rebuilt only when the remembered background state changes.
        val backgroundChanged = compose.changed(background)
        var backgroundDraw = compose.rememberedValue()
        if (backgroundChanged || backgroundDraw == empty) {
            backgroundDraw = BackgroundDrawLambda(background, 6)
            compose.updateRememberedValue(backgroundDraw)
        }
        TalkStateLayout.draw(point, backgroundDraw as Function1<*, *>, compose, 6)
        // The celebration is celebrationSize tall, aligned to the top center, shifted down by the
        // offset computed above and faded by celebrationAlpha.
        val point4 = modifierCompanion.height(b3)
        val point5 = Alignment.TopCenter
        val point6 = t0.n_2.a.e(point4, point5)
        val celebrationModifier = Ft.m_2.l(t0.i0_2.e(point6, 0.0f, i4, 1), (celebrationAlpha.getValue() as Number).toFloat())
        val lottieRef = animatable.t()
        val animatableChanged = compose.changedInstance(animatable)
        var progressProvider = compose.rememberedValue()
        // The progress provider wraps animatable and is rebuilt when a different animatable
        // instance arrives.
        if (animatableChanged || progressProvider == empty) {
            progressProvider = LottieProgressLambda(animatable, 10)
            compose.updateRememberedValue(progressProvider)
        }
        N6.i_2.b(lottieRef, progressProvider as Function0<*>, celebrationModifier, false, false, false, false, null, false, null, null, null, false, false, null, null, false, compose, 0, 0, 131064)
        val frameState = TalkStateLayout.rememberFrameState(compose)
        var sizeListener = compose.rememberedValue()
        // SizeChangedLambda is created once around sizeState and attached to the canvas modifier
        // through g0_2.a.
        if (sizeListener == empty) {
            sizeListener = SizeChangedLambda(sizeState, 7)
            compose.updateRememberedValue(sizeListener)
        }
        val canvasModifier = androidx.compose.ui.layout.g0_2.a(point, sizeListener as Function1<*, *>)
        // The canvas lambda is rebuilt when any of its drawing inputs differ. angleState is left
        // out of the key because it is the single instance remembered above.
        val canvasChanged = compose.changedInstance(frameState) or
                compose.changed(shadowDrawableState) or
                compose.changed(progressCanvasState) or
                compose.changedInstance(progressAlpha) or
                compose.changedInstance(angleAnimation) or
                compose.changed(width) or
                compose.changedInstance(ringWidthAnimation) or
                compose.changedInstance(ringColorAnimation) or
                compose.changed(ballDrawable)
        var canvasDraw = compose.rememberedValue()
        if (canvasChanged || canvasDraw == empty) {
            canvasDraw = PracticeCanvasLambda(
                frameState,
                shadowDrawableState,
                angleState,
                progressCanvasState,
                progressAlpha,
                angleAnimation,
                width,
                ringWidthAnimation,
                ringColorAnimation,
                ballDrawable
            )
            compose.updateRememberedValue(canvasDraw)
        }
        TalkStateLayout.draw(canvasModifier, canvasDraw as Function1<*, *>, compose, 0)
        L1.F_2.b(compose, true, true, true)
        val mB = modifierCompanion.fillMaxWidth(1.0f)
        val m71 = 0.25f
        if (!(m71 > 0.0f)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        // The count area takes the remaining 0.25 weight. It shows the countdown and waiting
        // title, uses the touching flag and is tinted with the animated countdown color.
        PracticeCount(
            t0.m0_2.d(mB.then(t0.c0_2(if (m71 > Float.MAX_VALUE) Float.MAX_VALUE else m71, true))),
            uiState.countDown,
            uiState.waitingTitle,
            mutableState2.getValue() as Boolean,
            (countdownColorAnimation.getValue() as Color).a,
            compose,
            0
        )
        compose.X(true)
        // The action area depends on practiceState: IDLE shows ActionContainer, CONNECTION_LOST
        // shows the retry card, and any other state opens an empty group.
        when (uiState.practiceState) {
            PracticeState.IDLE -> {
                compose.startReplaceGroup(-1520821114)
                // The changed bits are moved into ActionContainer's own slots. onSkipPractice goes
                // from shift 18 to 0 through shr 18, and onKeepPracticing goes from shift 15 to 3
                // through shr 12.
                ActionContainer(onSkipPractice, onKeepPracticing, compose, ((invoke shr 18) and 0xe) or ((invoke shr 12) and 0x70))
                compose.X(false)
            }
            PracticeState.CONNECTION_LOST -> {
                compose.startReplaceGroup(-1520814145)
                // receiver (shift 24) and onHelpEmailClick (shift 27) move to shifts 3 and 6
                // through shr 21. onTryAgainButtonClick's slot moves from invoke2 to shift 9,
                // which matches the card's second through fourth arguments.
                ConnectionRetryCardKt.ConnectionRetryCard(null, receiver, onHelpEmailClick, onTryAgainButtonClick, compose, ((invoke shr 21) and 0x3f0) or ((invoke2 shl 9) and 0x1c00), 1)
                compose.X(false)
            }
            else -> {
                compose.startReplaceGroup(-1520805966)
                compose.X(false)
            }
        }
        compose.X(true)
    } else {
        compose.skipToGroupEnd()
    }
    // When compose.Z() returns a scope, its d field receives a PracticeContentLambda holding every
    // argument of this call and the original changed bits.
    val scope = compose.Z()
    if (scope != null) {
        scope.d = PracticeContentLambda(uiState, strength, sensorReading, onNewSensorReading, onTargetAchieved, onKeepPracticing, onSkipPractice, onIsTouching, receiver, onHelpEmailClick, onTryAgainButtonClick, changed)
    }
}
