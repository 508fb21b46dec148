/*
 * Builds text selection handles. TextSelectionLayer wraps the modifier in semantics taken from the
 * selection registrar. It then passes a remembered content lambda, which carries the handle size,
 * to j_2.a with top-center alignment. TextSelectionHandle lays out a spacer sized HandleWidth by
 * HandleRadius with a drawing modifier. Each function records a restart block so the composer can
 * rerun it with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.p_2
import app.foundation.spacer
import app.layout.size
import app.platform.noInspectorInfo
import app.runtime.Composer
import app.runtime.lambda.rememberComposableLambda
import app.semantics.semantics
import app.ui.Alignment
import app.ui.Modifier
import app.ui.composed

// Height of the drawn selection handle.
@JvmField
val HandleRadius: Float = 25f

// Width of the drawn handle: twice its height divided by (1 + sqrt(2)).
@JvmField
val HandleWidth: Float = HandleRadius * 2.0f / 2.4142137f

fun TextSelectionLayer(
    selectionRegistrar: p_2,
    modifier: Modifier,
    size: Long,
    composer: Composer,
    changed: Int,
) {
    var handleSize = size
    val restartComposer = composer.startRestartGroup(1776202187)
    // The registrar contributes 4 or 2 and the modifier 32 or 16. 0x80 is always set in the slot
    // that 0x380 later clears.
    val dirty = (if (restartComposer.changed(selectionRegistrar)) 4 else 2) or changed or
        (if (restartComposer.changed(modifier)) 32 else 16) or 0x80
    // With the registrar and modifier unchanged, the masked value is 2 + 16 + 128 = 146, and the
    // body may be skipped.
    if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        restartComposer.startDefaults()
        val resolvedDirty: Int
        // The passed size is kept only when the caller reports its defaults as set and they are
        // still valid. Otherwise it is replaced by the unspecified value.
        if ((changed and 1) != 0 && !restartComposer.isDefaultsInvalid()) {
            restartComposer.skipToGroupEnd()
            resolvedDirty = dirty and 0x380.inv()
        } else {
            resolvedDirty = dirty and 0x380.inv()
            // Unspecified size: both packed halves are NaN.
            handleSize = 0x7FC000007FC00000L
        }
        restartComposer.endDefaults()
        val registrarBits = resolvedDirty and 0xe
        var semanticsBlock = restartComposer.rememberedValue()
        // The semantics block is rebuilt when the registrar's bits are 4, meaning it changed, or
        // on first composition.
        if (registrarBits == 4 || semanticsBlock === Composer.Empty) {
            semanticsBlock = HandleSemanticsDispatcher(selectionRegistrar, 0)
            restartComposer.updateRememberedValue(semanticsBlock)
        }
        val semanticsModifier = semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>)
        val content = rememberComposableLambda(
            -1653527038,
            HandleContentLambda(handleSize, semanticsModifier),
            restartComposer,
        )
        // The registrar's change bits are forwarded together with constant flags for the other
        // arguments.
        j_2.a(selectionRegistrar, Alignment.TopCenter, content, restartComposer, registrarBits or 0x1b0)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextSelectionLayerRestart(selectionRegistrar, modifier, handleSize, changed)
    }
}

fun TextSelectionHandle(
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var handleModifier = modifier
    val restartComposer = composer.startRestartGroup(694251107)
    val modifierDefaulted = defaults and 1
    // An omitted modifier (lowest bit of defaults) counts as settled with 6, and the plain
    // Modifier is used in its place.
    val dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else {
        (if (restartComposer.changed(handleModifier)) 4 else 2) or changed
    }
    if (restartComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (modifierDefaulted != 0) {
            handleModifier = Modifier
        }
        // Width is about 20.7, from 50 / 2.414, and height is 25.
        val sizedModifier = size(handleModifier, HandleWidth, HandleRadius)
        val drawFactory = HandleDrawFactory(0)
        spacer(restartComposer, composed(sizedModifier, noInspectorInfo, drawFactory))
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextSelectionHandleRestart(handleModifier, changed, defaults)
    }
}
