/*
 * Composes inline content for annotated text. renderInlineContent walks the ranges in order. For
 * each range it creates or reuses a layout node measured by InlineMeasurePolicy and hands the
 * range's composable the substring that range covers. defaultInlineContent supplies empty lists
 * for text with no inline content. Change tracking lets the whole body be skipped when neither
 * argument changed, and a restart block reruns it with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.u_2
import app.runtime.Composer
import app.runtime.Updater
import app.ui.Modifier
import app.ui.materializeModifier

// Empty range lists for text without inline content.
@JvmField
val defaultInlineContent: Pair<
    List<AnnotatedString.Range<u_2>>,
    List<AnnotatedString.Range<(String, Composer, Int) -> Unit>>
> = Pair(emptyList(), emptyList())

// Emits one layout node per range, each showing its content for the covered part of the text.
fun renderInlineContent(
    content: AnnotatedString,
    inlineContent: List<AnnotatedString.Range<(String, Composer, Int) -> Unit>>,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1794596951)
    // When the caller has not reported the state of content (bits 6 clear), the composer compares
    // it itself: 4 marks it changed, 2 unchanged. inlineContent is handled the same way with 32
    // and 16.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(inlineContent)) 32 else 16)
    }
    // Skipping is allowed only when both arguments are unchanged and the lowest bit is clear. For
    // example, 2 plus 16 gives 18 under mask 0x13.
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val size = inlineContent.size
        for (i in 0 until size) {
            val range = inlineContent[i]
            val item = range.item
            val start = range.start
            val end = range.end
            // The policy is stored in its slot on first composition and read back on later passes.
            var measurePolicy = restartComposer.rememberedValue()
            if (measurePolicy === Composer.Empty) {
                measurePolicy = InlineMeasurePolicy
                restartComposer.updateRememberedValue(measurePolicy)
            }
            val policy = measurePolicy as MeasurePolicy
            val keyHash = restartComposer.compoundKeyHash.hashCode()
            val localMap = restartComposer.currentCompositionLocalMap()
            val modifier = materializeModifier(restartComposer, Modifier)
            val factory = ComposeUiNode.b_6
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            Updater.set(restartComposer, ComposeUiNode.f_4, policy)
            Updater.set(restartComposer, ComposeUiNode.e_4, localMap)
            Updater.setCompositeKeyHash(restartComposer, keyHash, ComposeUiNode.g)
            Updater.initialize(restartComposer, ComposeUiNode.h)
            Updater.set(restartComposer, ComposeUiNode.d_5, modifier)
            // A range from 3 to 7 passes characters 3 to 6 of the text.
            item.invoke(content.subSequence(start, end).text, restartComposer, 0)
            restartComposer.endNode(true)
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = InlineContentRestart(content, changed, 0, inlineContent)
    }
}
