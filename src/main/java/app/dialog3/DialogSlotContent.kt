/*
 * Emits a slot's content in one of two forms chosen by variant. Variant 0 wraps content in a
 * full-width node with an Arrangement.Top and CenterHorizontally policy, then calls AC.b_2.b with
 * a fixed-height modifier. Any other value calls content directly with no wrapper. Both paths run
 * only when shouldExecute allows it and otherwise skip to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import app.ui.dimens11.Dimens
class DialogSlotContent(
    @JvmField val content: ComposableLambda,
    // Selects which of the two slot layouts this instance renders.
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifierCompanion = Modifier
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.CenterHorizontally, composer, 48
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, fillWidth)
                    val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    // This uses the same node protocol as the dialog footer: start or reuse the
                    // node, then set the policy, locals, key hash and modifier, then emit children
                    // until endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    // content is emitted first and the fixed-height call second, so the height
                    // modifier's output follows the content inside the same node.
                    content.invoke(composer, 0)
                    AC.b_2.b(composer, modifierCompanion.height(Dimens.M3POSpacingXxLarge_9_0))
                    // This replace group is opened and closed with nothing emitted between the two
                    // calls.
                    composer.startReplaceGroup(660946671)
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any variant other than 0, such as 1 or -1, emits content straight into the
                // caller's parent with no node of its own.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
