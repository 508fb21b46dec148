/*
 * Forwards visible, enter and exit to k0.G_2.e, with a VisibilityContentLambda of variant 0 (the
 * modifier and close action) as its content, and follows Compose's restartable-group steps. A
 * dirty mask is built from the caller's changed bits and from composer comparisons. The body is
 * skipped when no slot reads as changed, and the resolved arguments are then stored as an
 * AnimatedPanelRecompose.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.loki

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import k0.G0_2
import k0.I0_2

/** Shows the banner with the given enter and exit transitions; [onClose] goes to its icon button. */
fun AnimatedPanel(
    modifier: Modifier,
    visible: Boolean,
    enter: G0_2,
    exit: I0_2,
    onClose: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1013115601)
    var isVisible = visible
    // Each parameter owns a 3-bit slot (0x6, 0x30, 0x180, 0xc00, 0x6000). A slot the caller left
    // zero gets the compared value, for example 4 for a new modifier and 2 for the same one.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val visibleDefault = defaults and 2
    if (visibleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(isVisible)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(enter)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(exit)) 2048 else 1024
    }
    val closeDefault = defaults and 0x10
    var closeAction = onClose
    if (closeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.changed(onClose)) 16384 else 8192
    }
    // Example: if every argument is the same, dirty is 2|16|128|1024|8192 = 9362, which equals the
    // masked pattern, so the group is skipped. A changed visible gives 32 instead of 16, so the
    // body runs.
    if (restartComposer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (visibleDefault != 0) {
            isVisible = true
        }
        if (closeDefault != 0) {
            closeAction = null
        }
        // Shifting dirty right by 3 moves visible's slot into the callee's first slot, while the
        // enter and exit bits pass through in place.
        k0.G_2.e(
            isVisible, null, enter, exit, null,
            a1.j_2.c(1924334599, VisibilityContentLambda(0, modifier, closeAction), restartComposer),
            restartComposer,
            ((dirty shr 3) and 0xe) or 0x30000 or (dirty and 0x380) or (dirty and 0x1c00),
            18,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = AnimatedPanelRecompose(modifier, isVisible, enter, exit, closeAction, changed, defaults)
    }
}
