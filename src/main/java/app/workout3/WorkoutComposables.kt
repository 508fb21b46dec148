/*
 * Builds a workout playback screen from composable functions. workoutScreen draws caller content
 * first, then the tutorial modal, then a full-size box holding workoutControls and, when allowed,
 * a bottom-end next-exercise button. workoutControls runs a remembered effect, paints a background
 * whose color depends on the overlay and countdown flags, and passes showOverlay and showCountdown
 * as the visibility flags for WorkoutOverlayContent and CountLabel. The overlay flag is owned by
 * the caller and reported back through onShowOverlayChanged. Each function packs per-argument
 * change flags, either runs its body or skips it, and then registers a lambda that calls it again
 * with bit 0 set in changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.workout3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import android.content.Context
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.screen.ThemeLocals
import app.providers.OpenChannelModerationProvider
import app.signup.emitLayoutNode
import app.ui.buttons.textButton
import app.ui.colors.overlayBackgroundColor
import app.ui.dimens11.Dimens
import modal.ModalComponentState
import app.ui.resources.getStringResource
import app.ui.strings.LocalWorkoutStrings
import app.ui.strings.WorkoutStrings
import colors.AppColors
/**
 * Draws one text button with BottomEnd alignment and the Dimens end and bottom padding.
 * useAlternate picks both its label resource and its click callback, so the two cannot mismatch.
 * Nothing else in this file calls it.
 */
fun workoutActionButton(
    changed: Int,
    composer: Composer,
    onDefaultClick: () -> Unit,
    onAlternateClick: () -> Unit,
    useAlternate: Boolean,
) {
    // Each function here opens its own restart group under a distinct fixed integer key. The key
    // must stay stable for stored state to line up between compositions.
    val cmp = composer.startRestartGroup(-1550753680)
    // Each argument has a 3-bit slot: onDefaultClick uses bits 4-6, onAlternateClick bits 7-9 and
    // useAlternate bits 10-12. The lower value in each pair (16, 128, 1024) records unchanged and
    // the doubled value records changed. The caller's changed bits are ORed in without filtering.
    val dirty = (if (cmp.changed(onDefaultClick)) 32 else 16) or changed or (if (cmp.changed(onAlternateClick)) 256 else 128) or
        (if (cmp.changed(useAlternate)) 2048 else 1024)
    // The body is skipped only when bit 0 is clear and bits 1, 4, 7 and 10 are all set. With
    // changed = 2 and all three arguments unchanged, dirty = 2|16|128|1024 = 1170, so the first
    // argument is false. Bit 0 comes only from changed, and the re-run lambda below sets it.
    if (cmp.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // The label resource and its click action switch together
        val labelAndAction = if (useAlternate) {
            Pair(2131964185, onAlternateClick)
        } else {
            Pair(2131953378, onDefaultClick)
        }
        val labelRes = labelAndAction.first
        val onClick = labelAndAction.second
        val modifier = Modifier
        val alignment = Alignment.BottomEnd
        // This is the same aligned and padded modifier that workoutScreen builds for its
        // next-exercise button.
        val alignedModifier = t0.n_2.a.e(modifier, alignment)
        val bottomPadding = Dimens.bottomPadding
        textButton(
            alignedModifier.padding(end = Dimens.endPadding, bottom = bottomPadding),
            getStringResource(cmp, labelRes), false, 0f, 0f, 0L, 0L, onClick, cmp, 0, 124
        )
    } else {
        // On a skip, the button emitted earlier is left as it was.
        cmp.skipToGroupEnd()
    }
    // When the result is non-null, it receives a lambda that re-invokes this function with the
    // captured arguments and changed or 1. The other functions repeat this same step.
    val scope = cmp.Z()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            workoutActionButton(changed or 1, nextComposer, onDefaultClick, onAlternateClick, useAlternate)
        }
    }
}

/**
 * Lays out a row: the terminate-workout button first, then an element emitted with weight 1.0,
 * then LanguageSelector with the mute, cast and subtitle controls. All of these are emitted inside
 * the node created or reused here.
 */
fun weightedLabelRow(
    modifier: Modifier,
    isMuted: Boolean,
    isCasting: Boolean,
    supportedVideoSubtitles: List<*>,
    selectedVideoSubtitle: String?,
    onFinishWorkoutClick: () -> Unit,
    onSubtitlesClick: (() -> Unit)?,
    onMuteVoiceClick: () -> Unit,
    onCastClick: () -> Unit,
    onSubtitleSelected: Function1<Any, Unit>?,
    composer: Composer,
    changed: Int,
) {
    val cmp = composer.startRestartGroup(-600212870)
    // Ten slots in order: modifier bits 1-3, isMuted 4-6, isCasting 7-9, supportedVideoSubtitles
    // 10-12, selectedVideoSubtitle 13-15, onFinishWorkoutClick 16-18, onSubtitlesClick 19-21,
    // onMuteVoiceClick 22-24, onCastClick 25-27 and onSubtitleSelected 28-30.
    val dirty = changed or (if (cmp.changedInstance(modifier)) 4 else 2) or (if (cmp.changed(isMuted)) 32 else 16) or
        (if (cmp.changed(isCasting)) 256 else 128) or (if (cmp.changed(supportedVideoSubtitles)) 2048 else 1024) or
        (if (cmp.changedInstance(selectedVideoSubtitle)) 16384 else 8192) or (if (cmp.changed(onFinishWorkoutClick)) 131072 else 65536) or
        (if (cmp.changed(onSubtitlesClick)) 1048576 else 524288) or (if (cmp.changed(onMuteVoiceClick)) 8388608 else 4194304) or
        (if (cmp.changed(onCastClick)) 67108864 else 33554432) or (if (cmp.changed(onSubtitleSelected)) 536870912 else 268435456)
    // With changed = 0 and every argument unchanged, dirty is the sum of all the lower values,
    // 0x12492492 = 306783378. That equals the expected value, so the body is skipped.
    if (cmp.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
        val verticalAlignment = Alignment.CenterVertically
        // The row's policy puts children from the start and centers them vertically.
        val rowPolicy = androidx.compose.foundation.layout.j_2.a(
            Arrangement.Start, verticalAlignment, cmp, 48
        )
        // The key hash, the current locals and the materialized modifier are all read before the
        // node exists. Whether a new node is created or the existing one is used depends on cmp.S.
        // After that, F1_2.c is called in order with the policy, the locals and the modifier.
        val keyHash = cmp.T.hashCode()
        val locals = cmp.S()
        val materializedModifier = h1.j_2.c(cmp, modifier)
        val constructor = g_2.a_2.b_6
        cmp.startReusableNode()
        if (cmp.S) {
            cmp.createNode(constructor)
        } else {
            cmp.useNode()
        }
        F1_2.c(cmp, g_2.a_2.f_4, rowPolicy)
        F1_2.c(cmp, g_2.a_2.e_4, locals)
        val setKeyHash = g_2.a_2.g
        // The key hash is written only when cmp.S is set or the stored value differs from the
        // current hash. This avoids a write on every recomposition.
        if (cmp.S || cmp.rememberedValue() != keyHash) {
            OpenChannelModerationProvider.updateCompositeKeyHash(keyHash, cmp, keyHash, setKeyHash)
        }
        F1_2.c(cmp, g_2.a_2.d_5, materializedModifier)
        // The label comes from the LocalWorkoutStrings value, not from a resource id.
        val label = (cmp.consume(LocalWorkoutStrings) as WorkoutStrings).terminateWorkoutButtonText
        val dirtyShl6 = dirty shl 6
        // Shifting dirty left by 6 moves the onFinishWorkoutClick slot (bits 16-18) to bits 22-24.
        // That is the slot of textButton's eighth argument, the click callback.
        textButton(null, label, false, 0f, 0f, 0L, 0L, onFinishWorkoutClick, cmp, dirtyShl6 and 0x1c00000, 125)
        val weight = 1.0f
        // The negated comparison also sends NaN to the error call. The constant 1.0 passes the
        // check.
        if (!(weight > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        emitLayoutNode(cmp, t0.c0_2(weight, true))
        val dirtyShl3 = dirty shl 3
        // The isMuted, isCasting and subtitle-list slots keep their positions (mask 0x1ff0). The
        // selected-subtitle slot moves from bits 13-15 to bits 19-21. The three callbacks each
        // move up one slot. onSubtitleSelected moves from bits 28-30 down to bits 1-3 of the
        // second flags word, because it is LanguageSelector's eleventh argument.
        LanguageSelector(
            null, isMuted, isCasting, supportedVideoSubtitles, 0L, 0L, selectedVideoSubtitle, onSubtitlesClick,
            onMuteVoiceClick, onCastClick, onSubtitleSelected, cmp,
            (dirty and 0x1ff0) or (dirtyShl6 and 0x380000) or (dirtyShl3 and 0x1c00000) or (0xe000000 and dirtyShl3) or
                (dirtyShl3 and 0x70000000),
            (dirty shr 27) and 0xe, 49
        )
        cmp.X(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.Z()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            weightedLabelRow(
                modifier, isMuted, isCasting, supportedVideoSubtitles, selectedVideoSubtitle, onFinishWorkoutClick,
                onSubtitlesClick, onMuteVoiceClick, onCastClick, onSubtitleSelected, nextComposer, changed or 1
            )
        }
    }
}

/**
 * Shows the tutorial modal. The visibility flag passed on is read from
 * tutorialModalComponentState.visible.value each time this body runs, and the content is built
 * from TutorialModalContent with the same state and the dismiss callback.
 */
fun tutorialModal(
    tutorialModalComponentState: ModalComponentState,
    onDismissTutorial: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val cmp = composer.startRestartGroup(-414429865)
    // A slot is computed here only when the caller left it zero. Nonzero caller bits for that slot
    // are kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (cmp.changedInstance(tutorialModalComponentState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (cmp.changed(onDismissTutorial)) 32 else 16)
    }
    // Unchanged state gives 2, an unchanged dismiss callback gives 16, and bit 0 is clear, so the
    // masked value is 18 and the body is skipped.
    if (cmp.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        k0.G_2.e(
            tutorialModalComponentState.visible.value, null, null, null, null,
            a1.j_2.c(151887407, TutorialModalContent(0, tutorialModalComponentState, onDismissTutorial), cmp),
            cmp, 196608, 30
        )
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.Z()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            tutorialModal(tutorialModalComponentState, onDismissTutorial, nextComposer, changed or 1)
        }
    }
}

/**
 * Fills its area with a background, attaches the remembered toggle action to that area's modifier,
 * and hosts two visibility-gated children in a BottomStart box: the overlay with every workout
 * action, and the countdown label. A remembered effect is run keyed on showOverlay and
 * overlayResetKey.
 */
fun workoutControls(
    modifier: Modifier,
    isPaused: Boolean,
    isMuted: Boolean,
    isCasting: Boolean,
    exerciseCount: Int,
    currentExercise: Int,
    supportedVideoSubtitles: List<*>,
    selectedVideoSubtitle: String?,
    onPauseWorkoutClick: () -> Unit,
    onResumeWorkoutClick: () -> Unit,
    onFinishWorkoutClick: () -> Unit,
    onNextExerciseClick: () -> Unit,
    onSkipRestBreakClick: () -> Unit,
    onSubtitlesClick: (() -> Unit)?,
    onMuteVoiceClick: () -> Unit,
    onCastClick: () -> Unit,
    onExerciseClick: Function1<Any, Unit>?,
    showOverlay: Boolean,
    showCountdown: Boolean,
    isRestBreak: Boolean,
    isCountdownPaused: Boolean,
    countdownSeconds: Int,
    overlayResetKey: Int,
    onShowOverlayChanged: (Boolean) -> Unit,
    onSubtitleSelected: Function1<Any, Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    val cmp = composer.startRestartGroup(-923296180)
    // dirty holds arguments 0-9, from modifier to onResumeWorkoutClick. As in tutorialModal, each
    // slot is computed only when the caller's matching bits are zero.
    var dirty = if ((changed and 6) == 0) (if (cmp.changedInstance(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (cmp.changed(isPaused)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (cmp.changed(isMuted)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (cmp.changed(isCasting)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (cmp.changed(exerciseCount)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (cmp.changed(currentExercise)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (cmp.changed(supportedVideoSubtitles)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (cmp.changedInstance(selectedVideoSubtitle)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (cmp.changed(onPauseWorkoutClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (cmp.changed(onResumeWorkoutClick)) 536870912 else 268435456)
    }
    // dirty1 holds arguments 10-19, from onFinishWorkoutClick through isRestBreak, in 3-bit slots
    // starting at bit 1.
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (cmp.changed(onFinishWorkoutClick)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(onNextExerciseClick)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(onSkipRestBreakClick)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(onSubtitlesClick)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(onMuteVoiceClick)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(onCastClick)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(onExerciseClick)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(showOverlay)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(showCountdown)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (cmp.changed(isRestBreak)) 536870912 else 268435456)
    }
    // dirty2 holds the last five arguments, from isCountdownPaused to onSubtitleSelected, in bits
    // 1-15.
    var dirty2 = if ((changed2 and 6) == 0) {
        changed2 or (if (cmp.changed(isCountdownPaused)) 4 else 2)
    } else {
        changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (cmp.changed(countdownSeconds)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (cmp.changed(overlayResetKey)) 256 else 128)
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or (if (cmp.changed(onShowOverlayChanged)) 2048 else 1024)
    }
    dirty2 = if ((changed2 and 0x6000) == 0) dirty2 or (if (cmp.changed(onSubtitleSelected)) 16384 else 8192) else dirty2
    // The body is skipped only if all three words match their all-unchanged pattern. dirty2 has
    // five slots, which gives 0x2492 = 9362.
    if (cmp.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x2493) != 9362, dirty and 1)
    ) {
        val showOverlayBits = dirty1 and 0x1c00000
        val onShowOverlayChangedBits = dirty2 and 0x1c00
        // 8388608 is the value written at the showOverlay check when it changed, and 2048 is the
        // value for a changed onShowOverlayChanged. Either one rebuilds the effect block.
        val effectInvalid = (showOverlayBits == 8388608) or (onShowOverlayChangedBits == 2048)
        // Remembered values are read in a fixed positional order: first this effect block, then
        // the toggle action below. Adding or reordering remembered reads shifts which stored value
        // each read returns.
        var effectBlock = cmp.rememberedValue()
        val empty = Composer.Empty
        if (effectInvalid || effectBlock == empty) {
            effectBlock = DelayedToggleEffect(null, onShowOverlayChanged, showOverlay)
            cmp.updateRememberedValue(effectBlock)
        }
        val overlayEffect = effectBlock as Function2<*, *, *>
        // showOverlay occupies bits 22-24 of dirty1. Shifting right by 21 and masking with 0xe
        // moves that slot to bits 1-3 for the overlay call, whose first argument is showOverlay.
        val showOverlayFlags = (dirty1 shr 21) and 0xe
        // Restarts whenever the overlay visibility or the reset key changes
        S0.X_2.e(showOverlay, overlayResetKey, overlayEffect, cmp)
        val filledModifier = modifier.then(Modifier.fillMaxSize())
        val backgroundColor: Long
        // If neither the overlay nor the countdown is showing, the plain theme background is used.
        // If either one is shown, overlayBackgroundColor derives the color from the same theme
        // colors. Each branch uses its own replace-group key.
        if (!showOverlay && !showCountdown) {
            cmp.startReplaceGroup(1770643159)
            backgroundColor = (cmp.consume(ThemeLocals.localAppColors) as AppColors).background
            cmp.X(false)
        } else {
            cmp.startReplaceGroup(1770641084)
            backgroundColor = overlayBackgroundColor(cmp.consume(ThemeLocals.localAppColors) as AppColors)
            cmp.X(false)
        }
        val backgroundModifier = filledModifier.background(backgroundColor, androidx.compose.ui.graphics.e_2.a)
        // InvertedToggle captures the showOverlay value it was built with. For that reason it uses
        // the same rebuild rule as the effect, so it never keeps an older showOverlay.
        val toggleInvalid = (showOverlayBits == 8388608) or (onShowOverlayChangedBits == 2048)
        var toggleAction = cmp.rememberedValue()
        if (toggleInvalid || toggleAction == empty) {
            toggleAction = InvertedToggle(showOverlay, onShowOverlayChanged)
            cmp.updateRememberedValue(toggleAction)
        }
        // The box node below materializes this modifier, built from the colored, full-size
        // modifier and the remembered toggle action.
        val clickableModifier = n0.B_2.d(15, backgroundModifier, null, toggleAction as () -> Unit, false)
        val boxPolicy = t0.i_2.d(Alignment.BottomStart, false)
        val keyHash = cmp.T.hashCode()
        val locals = cmp.S()
        val materializedModifier = h1.j_2.c(cmp, clickableModifier)
        val constructor = g_2.a_2.b_6
        cmp.startReusableNode()
        if (cmp.S) {
            cmp.createNode(constructor)
        } else {
            cmp.useNode()
        }
        F1_2.c(cmp, g_2.a_2.f_4, boxPolicy)
        F1_2.c(cmp, g_2.a_2.e_4, locals)
        val setKeyHash = g_2.a_2.g
        if (cmp.S || cmp.rememberedValue() != keyHash) {
            OpenChannelModerationProvider.updateCompositeKeyHash(keyHash, cmp, keyHash, setKeyHash)
        }
        F1_2.c(cmp, g_2.a_2.d_5, materializedModifier)
        // The overlay's visibility follows showOverlay, and its flags carry the showOverlay slot
        // computed above. The content lambda captures all overlay arguments at this composition.
        k0.G_2.e(
            showOverlay, null, k0.e0_2.e(null, 3), k0.e0_2.g(null, 3), null,
            a1.j_2.c(
                -1700040022,
                WorkoutOverlayContent(
                    isMuted, isCasting, supportedVideoSubtitles, selectedVideoSubtitle, onFinishWorkoutClick,
                    onSubtitlesClick, onMuteVoiceClick, onCastClick, onSubtitleSelected, currentExercise,
                    exerciseCount, isRestBreak, onExerciseClick, isPaused, onPauseWorkoutClick, onResumeWorkoutClick,
                    onNextExerciseClick, onSkipRestBreakClick
                ),
                cmp
            ),
            cmp, showOverlayFlags or 0x30d80, 18
        )
        // The countdown part follows showCountdown. Its slot is moved from bits 25-27 of dirty1
        // down to bits 1-3 in the same way.
        k0.G_2.e(
            showCountdown, null, k0.e0_2.e(null, 3), k0.e0_2.g(null, 3), null,
            a1.j_2.c(-442020511, CountLabel(isCountdownPaused, countdownSeconds), cmp),
            cmp, ((dirty1 shr 24) and 0xe) or 0x30d80, 18
        )
        cmp.X(true)
    } else {
        cmp.skipToGroupEnd()
    }
    val scope = cmp.Z()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            workoutControls(
                modifier, isPaused, isMuted, isCasting, exerciseCount, currentExercise, supportedVideoSubtitles,
                selectedVideoSubtitle, onPauseWorkoutClick, onResumeWorkoutClick, onFinishWorkoutClick,
                onNextExerciseClick, onSkipRestBreakClick, onSubtitlesClick, onMuteVoiceClick, onCastClick,
                onExerciseClick, showOverlay, showCountdown, isRestBreak, isCountdownPaused, countdownSeconds,
                overlayResetKey, onShowOverlayChanged, onSubtitleSelected, nextComposer, changed or 1, changed1,
                changed2
            )
        }
    }
}

/**
 * Top-level screen composition. Arguments with default values are swapped for their defaults
 * before anything is drawn. A Context is read to build the cast action, and the next-exercise
 * button is shown only when its visibility callback allows it.
 */
fun workoutScreen(
    isPaused: Boolean,
    isMuted: Boolean,
    isCasting: Boolean,
    showOverlay: Boolean,
    showCountdown: Boolean,
    isRestBreak: Boolean,
    isCountdownPaused: Boolean,
    exerciseCount: Int,
    currentExercise: Int,
    countdownSeconds: Int,
    overlayResetKey: Int,
    supportedVideoSubtitles: List<*>,
    selectedVideoSubtitle: String?,
    onSubtitleSelected: Function1<Any, Unit>?,
    onShowOverlayChanged: (Boolean) -> Unit,
    onPauseWorkout: () -> Unit,
    onResumeWorkout: () -> Unit,
    onSubtitlesClick: (() -> Unit)?,
    onMuteVoiceClick: () -> Unit,
    onExerciseClick: Function1<Any, Unit>?,
    onNextExerciseClick: () -> Unit,
    onSkipRestBreakClick: () -> Unit,
    onFinishWorkoutClick: () -> Unit,
    onCastScreen: (Context) -> Unit,
    tutorialModalComponentState: ModalComponentState,
    onDismissTutorial: () -> Unit,
    showNextExerciseButton: (() -> Boolean)?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val cmp = composer.startRestartGroup(813764788)
    // The isPaused slot is taken straight from changed, and each later slot is ORed on. An
    // argument marked in defaults gets its slot filled with the unchanged pair value (for example
    // 0x30 for isMuted) and is never compared.
    val pausedDirty = changed or (if (cmp.changed(isPaused)) 4 else 2)
    // Each defaults bit is 1 shifted by the argument's position. isMuted is argument 1, so its bit
    // is 2. isRestBreak is argument 5, so its bit is 0x20. showNextExerciseButton is argument 26,
    // so its bit is 0x4000000.
    val isMutedDefault = defaults and 2
    var dirty = if (isMutedDefault != 0) {
        pausedDirty or 0x30
    } else {
        pausedDirty or (if (cmp.changed(isMuted)) 32 else 16)
    }
    dirty = dirty or (if (cmp.changed(isCasting)) 256 else 128)
    dirty = dirty or (if (cmp.changed(showOverlay)) 2048 else 1024)
    dirty = dirty or (if (cmp.changed(showCountdown)) 16384 else 8192)
    val isRestBreakDefault = defaults and 0x20
    dirty = if (isRestBreakDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (cmp.changed(isRestBreak)) 131072 else 65536)
    }
    val isCountdownPausedDefault = defaults and 0x40
    dirty = if (isCountdownPausedDefault != 0) {
        dirty or 0x180000
    } else {
        dirty or (if (cmp.changed(isCountdownPaused)) 1048576 else 524288)
    }
    val exerciseCountDefault = defaults and 0x80
    dirty = if (exerciseCountDefault != 0) {
        dirty or 0xc00000
    } else {
        dirty or (if (cmp.changed(exerciseCount)) 8388608 else 4194304)
    }
    val currentExerciseDefault = defaults and 0x100
    dirty = if (currentExerciseDefault != 0) {
        dirty or 0x6000000
    } else {
        dirty or (if (cmp.changed(currentExercise)) 67108864 else 33554432)
    }
    dirty = dirty or (if (cmp.changed(countdownSeconds)) 536870912 else 268435456)
    // dirty1 starts from overlayResetKey alone in bits 1-3 and uses no caller bits. The same holds
    // for dirty2.
    var dirty1 = if (cmp.changed(overlayResetKey)) 4 else 2
    val subtitlesDefault = defaults and 0x800
    dirty1 = if (subtitlesDefault != 0) {
        dirty1 or 0x30
    } else {
        dirty1 or (if (cmp.changed(supportedVideoSubtitles)) 32 else 16)
    }
    val selectedSubtitleDefault = defaults and 0x1000
    dirty1 = if (selectedSubtitleDefault != 0) {
        dirty1 or 0x180
    } else {
        dirty1 or (if (cmp.changedInstance(selectedVideoSubtitle)) 256 else 128)
    }
    val onSubtitleSelectedDefault = defaults and 0x2000
    dirty1 = (if (onSubtitleSelectedDefault != 0) dirty1 or 0xc00 else dirty1 or (if (cmp.changed(onSubtitleSelected)) 2048 else 1024)) or
        (if (cmp.changed(onShowOverlayChanged)) 16384 else 8192) or (if (cmp.changed(onPauseWorkout)) 131072 else 65536) or
        (if (cmp.changed(onResumeWorkout)) 1048576 else 524288)
    val onSubtitlesClickDefault = defaults and 0x20000
    dirty1 = (if (onSubtitlesClickDefault != 0) dirty1 or 0xc00000 else dirty1 or (if (cmp.changed(onSubtitlesClick)) 8388608 else 4194304)) or
        (if (cmp.changed(onMuteVoiceClick)) 67108864 else 33554432)
    val onExerciseClickDefault = defaults and 0x80000
    dirty1 = if (onExerciseClickDefault != 0) {
        dirty1 or 0x30000000
    } else {
        dirty1 or (if (cmp.changed(onExerciseClick)) 536870912 else 268435456)
    }
    val onNextExerciseDefault = defaults and 0x100000
    var dirty2 = if (onNextExerciseDefault != 0) {
        // 12582918 equals 0xc00000 or 6. It has the same bit 0xc00000 as the other branch,
        // together with a fixed value of 6 in the onNextExerciseClick slot.
        12582918
    } else {
        0xc00000 or (if (cmp.changed(onNextExerciseClick)) 4 else 2)
    }
    val onSkipRestBreakDefault = defaults and 0x200000
    dirty2 = (if (onSkipRestBreakDefault != 0) dirty2 or 0x30 else dirty2 or (if (cmp.changed(onSkipRestBreakClick)) 32 else 16)) or
        (if (cmp.changed(onFinishWorkoutClick)) 256 else 128) or (if (cmp.changed(onCastScreen)) 2048 else 1024) or
        (if (!cmp.changedInstance(tutorialModalComponentState)) 8192 else 16384) or
        (if (cmp.changed(onDismissTutorial)) 131072 else 65536)
    val showNextExerciseDefault = defaults and 0x4000000
    dirty2 = if (showNextExerciseDefault != 0) {
        dirty2 or 0x180000
    } else {
        dirty2 or (if (cmp.changed(showNextExerciseButton)) 1048576 else 524288)
    }
    // These are copies so that defaults can replace them. The re-run lambda captures them after
    // replacement, together with the original defaults mask.
    var mutedValue = isMuted
    var restBreakValue = isRestBreak
    var countdownPausedValue = isCountdownPaused
    var exerciseCountValue = exerciseCount
    var currentExerciseValue = currentExercise
    val subtitlesClick: (() -> Unit)?
    val subtitles: List<*>
    val exerciseClick: Function1<Any, Unit>?
    val selectedSubtitle: String?
    val skipRestBreakClick: () -> Unit
    val subtitleSelected: Function1<Any, Unit>?
    val nextExerciseButtonVisible: (() -> Boolean)?
    val nextExerciseClick: () -> Unit
    // dirty2 uses eight slots (bits 1-24), so its all-unchanged pattern is 0x492492 = 4793490.
    if (cmp.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (0x492493 and dirty2) != 4793490, dirty and 1)
    ) {
        // Default values are: muted true, rest break false, countdown paused false, counts 0, an
        // empty subtitle list, and null for the selected subtitle, the optional callbacks and the
        // visibility callback.
        if (isMutedDefault != 0) {
            mutedValue = true
        }
        if (isRestBreakDefault != 0) {
            restBreakValue = false
        }
        if (isCountdownPausedDefault != 0) {
            countdownPausedValue = false
        }
        exerciseCountValue = if (exerciseCountDefault != 0) 0 else exerciseCountValue
        if (currentExerciseDefault != 0) {
            currentExerciseValue = 0
        }
        subtitles = if (subtitlesDefault != 0) emptyList<Any>() else supportedVideoSubtitles
        selectedSubtitle = if (selectedSubtitleDefault != 0) null else selectedVideoSubtitle
        if (onSubtitleSelectedDefault != 0) {
            subtitleSelected = null
        } else {
            subtitleSelected = onSubtitleSelected
        }
        if (onSubtitlesClickDefault != 0) {
            subtitlesClick = null
        } else {
            subtitlesClick = onSubtitlesClick
        }
        if (onExerciseClickDefault != 0) {
            exerciseClick = null
        } else {
            exerciseClick = onExerciseClick
        }
        val empty = Composer.Empty
        // A defaulted callback becomes an empty lambda held in a remembered slot. This keeps the
        // same instance across recompositions, so workoutControls and textButton see it as
        // unchanged.
        if (onNextExerciseDefault != 0) {
            var remembered = cmp.rememberedValue()
            if (remembered == empty) {
                remembered = {}
                cmp.updateRememberedValue(remembered)
            }
            nextExerciseClick = remembered as () -> Unit
        } else {
            nextExerciseClick = onNextExerciseClick
        }
        if (onSkipRestBreakDefault != 0) {
            var remembered = cmp.rememberedValue()
            if (remembered == empty) {
                remembered = {}
                cmp.updateRememberedValue(remembered)
            }
            skipRestBreakClick = remembered as () -> Unit
        } else {
            skipRestBreakClick = onSkipRestBreakClick
        }
        if (showNextExerciseDefault != 0) {
            nextExerciseButtonVisible = null
        } else {
            nextExerciseButtonVisible = showNextExerciseButton
        }
        // The Context is read here because it feeds both the cast action and that action's rebuild
        // check.
        val context = cmp.consume(AndroidCompositionLocals_androidKt.b_6) as Context
        // Emission order is fixed: the caller's content, then the tutorial modal, then the
        // full-size box.
        content.invoke(cmp, 6)
        // The tutorial state slot (bits 13-15) and the dismiss slot (bits 16-18) are shifted into
        // bits 1-6, which are tutorialModal's first two slots.
        tutorialModal(tutorialModalComponentState, onDismissTutorial, cmp, (dirty2 shr 12) and 0x7e)
        val fillMaxSize = Modifier.fillMaxSize()
        val topStart = Alignment.TopStart
        val boxPolicy = t0.i_2.d(topStart, false)
        val keyHash = cmp.T.hashCode()
        val locals = cmp.S()
        val materializedModifier = h1.j_2.c(cmp, fillMaxSize)
        val constructor = g_2.a_2.b_6
        cmp.startReusableNode()
        if (cmp.S) {
            cmp.createNode(constructor)
        } else {
            cmp.useNode()
        }
        val setMeasurePolicy = g_2.a_2.f_4
        F1_2.c(cmp, setMeasurePolicy, boxPolicy)
        val setLocals = g_2.a_2.e_4
        F1_2.c(cmp, setLocals, locals)
        val setKeyHash = g_2.a_2.g
        if (cmp.S || cmp.rememberedValue() != keyHash) {
            OpenChannelModerationProvider.updateCompositeKeyHash(keyHash, cmp, keyHash, setKeyHash)
        }
        val setModifier = g_2.a_2.d_5
        F1_2.c(cmp, setModifier, materializedModifier)
        // 2048 is the value written for a changed onCastScreen. The action is also rebuilt when
        // the Context changes, because CastClickAction is built with both of them.
        val castActionInvalid = ((dirty2 and 0x1c00) == 2048) or cmp.changed(context)
        var castAction = cmp.rememberedValue()
        if (castActionInvalid || castAction == empty) {
            castAction = CastClickAction(0, onCastScreen, context)
            cmp.updateRememberedValue(castAction)
        }
        val castClick = castAction as () -> Unit
        val dirtyShl3 = dirty shl 3
        val dirtyShr9 = dirty shr 9
        val dirty1Shl15 = dirty1 shl 15
        val dirty1Shl9 = dirty1 shl 9
        val dirty2Shl3 = dirty2 shl 3
        val dirty1Shr12 = dirty1 shr 12
        val dirtyShl12 = dirty shl 12
        val modifierCompanion = Modifier
        // Each argument's slot is moved to its position in workoutControls. For example, isPaused
        // moves from bits 1-3 to bits 4-6 through shl 3. exerciseCount moves from bits 22-24 to
        // bits 13-15 through shr 9. The subtitle list moves from bits 4-6 of dirty1 to bits 19-21
        // through shl 15. The modifier slot is set to a fixed 6.
        workoutControls(
            modifierCompanion, isPaused, mutedValue, isCasting, exerciseCountValue, currentExerciseValue, subtitles,
            selectedSubtitle, onPauseWorkout, onResumeWorkout, onFinishWorkoutClick, nextExerciseClick,
            skipRestBreakClick, subtitlesClick, onMuteVoiceClick, castClick, exerciseClick, showOverlay,
            showCountdown, restBreakValue, countdownPausedValue, countdownSeconds, overlayResetKey,
            onShowOverlayChanged, subtitleSelected, cmp,
            (dirtyShl3 and 0x1c00) or ((dirtyShl3 and 0x70) or 6 or (dirtyShl3 and 0x380)) or
                (dirtyShr9 and 0xe000) or (dirtyShr9 and 0x70000) or (dirty1Shl15 and 0x380000) or
                (dirty1Shl15 and 0x1c00000) or (dirty1Shl9 and 0xe000000) or (dirty1Shl9 and 0x70000000),
            ((dirty2 shr 6) and 0xe) or (dirty2Shl3 and 0x70) or (dirty2Shl3 and 0x380) or
                (dirty1Shr12 and 0x1c00) or (dirty1Shr12 and 0xe000) or (0x380000 and (dirty1 shr 9)) or
                (dirtyShl12 and 0x1c00000) or (0xe000000 and dirtyShl12) or (dirtyShl12 and 0x70000000),
            ((dirty shr 18) and 0xe) or ((dirty shr 24) and 0x70) or ((dirty1 shl 6) and 0x380) or
                ((dirty1 shr 3) and 0x1c00) or ((dirty1 shl 3) and 0xe000)
        )
        // The visibility callback is invoked during composition, and a null callback counts as
        // false. The button is also hidden whenever the overlay or the countdown is showing.
        val showNextButton = (nextExerciseButtonVisible?.invoke() ?: false) && !showOverlay && !showCountdown
        if (showNextButton) {
            cmp.startReplaceGroup(-1977844983)
            // While currentExerciseValue is below exerciseCountValue, the label is the same
            // resource as workoutActionButton's default label. For example, 2 of 5 gives that
            // label, while 5 of 5 or an empty count of 0 gives 2131953349.
            val labelRes = if (currentExerciseValue < exerciseCountValue) 2131953378 else 2131953349
            val buttonAlignment = Alignment.BottomEnd
            val alignedModifier = t0.n_2.a.e(modifierCompanion, buttonAlignment)
            val bottomPadding = Dimens.bottomPadding
            val paddedModifier = alignedModifier.padding(end = Dimens.endPadding, bottom = bottomPadding)
            val buttonBoxPolicy = t0.i_2.d(topStart, false)
            val buttonKeyHash = cmp.T.hashCode()
            val buttonLocals = cmp.S()
            val buttonModifier = h1.j_2.c(cmp, paddedModifier)
            // This reuses the constructor, policy setter, locals setter and key-hash setter read
            // for the outer box. The button box keeps its policy aligned to TopStart.
            cmp.startReusableNode()
            if (cmp.S) {
                cmp.createNode(constructor)
            } else {
                cmp.useNode()
            }
            F1_2.c(cmp, setMeasurePolicy, buttonBoxPolicy)
            F1_2.c(cmp, setLocals, buttonLocals)
            if (cmp.S || cmp.rememberedValue() != buttonKeyHash) {
                OpenChannelModerationProvider.updateCompositeKeyHash(buttonKeyHash, cmp, buttonKeyHash, setKeyHash)
            }
            F1_2.c(cmp, setModifier, buttonModifier)
            textButton(
                modifierCompanion, getStringResource(cmp, labelRes), false, 0f, 0f, 0L, 0L, nextExerciseClick, cmp,
                ((dirty2 shl 21) and 0x1c00000) or 6, 124
            )
            cmp.X(true)
        } else {
            // The hidden case opens an empty group under a different key. Showing or hiding the
            // button therefore replaces one group with the other instead of shifting the slots
            // that follow.
            cmp.startReplaceGroup(-1978103678)
        }
        cmp.X(false)
        cmp.X(true)
    } else {
        // Nothing is recomputed on a skip. The vals are set to the raw arguments so the re-run
        // lambda can capture them, and the mutable copies keep the values that were passed in.
        cmp.skipToGroupEnd()
        selectedSubtitle = selectedVideoSubtitle
        subtitleSelected = onSubtitleSelected
        subtitlesClick = onSubtitlesClick
        exerciseClick = onExerciseClick
        nextExerciseClick = onNextExerciseClick
        skipRestBreakClick = onSkipRestBreakClick
        nextExerciseButtonVisible = showNextExerciseButton
        subtitles = supportedVideoSubtitles
    }
    // The re-run passes the captured values together with the original defaults mask. Defaulted
    // arguments are therefore swapped for their defaults again on that run.
    val scope = cmp.Z()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            workoutScreen(
                isPaused, mutedValue, isCasting, showOverlay, showCountdown, restBreakValue, countdownPausedValue,
                exerciseCountValue, currentExerciseValue, countdownSeconds, overlayResetKey, subtitles,
                selectedSubtitle, subtitleSelected, onShowOverlayChanged, onPauseWorkout, onResumeWorkout,
                subtitlesClick, onMuteVoiceClick, exerciseClick, nextExerciseClick, skipRestBreakClick,
                onFinishWorkoutClick, onCastScreen, tutorialModalComponentState, onDismissTutorial,
                nextExerciseButtonVisible, content, nextComposer, changed or 1, defaults
            )
        }
    }
}
