@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import passwordstrength.PasswordStrengthLambda
import recompose.ControlsRecomposer

fun StoryPlayerControls(
    modifier: Modifier?,
    storyPlayerActions: StoryPlayerActions,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The fixed key identifies this function's group and must stay the same between compositions.
    val startedComposer = composer.startRestartGroup(1733206069)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    if (modifierDefaulted != 0) {
        // When bit 1 of defaults is set, the modifier is marked static (6) because the companion
        // default replaces it.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = changed or (if (startedComposer.changedInstance(modifier)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (startedComposer.changedInstance(storyPlayerActions)) 32 else 16)
    }
    val resolvedModifier: Modifier?
    if (startedComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val companion = Modifier
        resolvedModifier = if (modifierDefaulted != 0) companion else modifier
        val firstLabel = J1.g_2.g(startedComposer, 2131951814)
        val secondLabel = J1.g_2.g(startedComposer, 2131951815)
        val thirdLabel = J1.g_2.g(startedComposer, 2131951816)
        // (dirty and 0x70) == 32 means the actions argument changed. Reusing it avoids another
        // comparison against the slot.
        val keysChanged = startedComposer.changedInstance(firstLabel) or
            startedComposer.changedInstance(secondLabel) or
            ((dirty and 0x70) == 32) or
            startedComposer.changedInstance(thirdLabel)
        var semantics = startedComposer.rememberedValue()
        if (keysChanged || semantics === Composer.Empty) {
            val created = StoryControlsSemantics(firstLabel, secondLabel, thirdLabel, storyPlayerActions, 0)
            startedComposer.updateRememberedValue(created)
            semantics = created
        }
        t0.i_2.a(
            resolvedModifier!!
                .then(L1.v_2.c(companion, false, semantics as Function1<*, *>))
                .withPlayerGestures(storyPlayerActions),
            startedComposer,
            0
        )
    } else {
        startedComposer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope = startedComposer.Z()
    if (scope != null) {
        // The scope re-invokes this function with the same changed and defaults bits. It receives
        // the resolved modifier, not the raw argument.
        scope.d = ControlsRecomposer(changed, defaults, 1, resolvedModifier, storyPlayerActions)
    }
}

/**
 * The gesture handling comes from PasswordStrengthLambda with case 2, which wraps
 * storyPlayerActions.
 */
fun Modifier.withPlayerGestures(storyPlayerActions: StoryPlayerActions): Modifier {
    val factory = PasswordStrengthLambda(storyPlayerActions, 2)
    return h1.j_2.a(this, NoInspectorInfo, factory)
}
