/*
 * Renders a dialog's button area as one full-width layout node whose children are the optional
 * leading slot followed by a nested node that holds the trailing slot. The nested node's policy is
 * chosen by the ordinal of buttonLayoutType. invoke follows the Compose runtime's node protocol:
 * it creates or reuses a node, writes the measure policy, composition-local map, key hash and
 * modifier, emits the children, then calls endNode. When the composer reports that nothing
 * changed, the whole body is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType
import app.ui.dimens11.Dimens
import n0.F0_2
/**
 * Dialog footer: a scrollable column holding the optional leading slot, followed by the
 * trailing buttons laid out either as a row or as a column depending on [buttonLayoutType].
 */
class DialogButtonsContent2(
    @JvmField val spacing: Float,
    @JvmField val leadingContent: ((Composer, Int) -> Unit)?,
    @JvmField val buttonLayoutType: ButtonLayoutType,
    @JvmField val trailingContent: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed carry the caller's change state, and the body is skipped
        // only when they equal 2. For example, changed = 6 gives 6 and 3 = 2, so if the composer
        // is skipping, control goes to skipToGroupEnd. The low bit is passed through as the second
        // argument.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifierCompanion = Modifier
            // Full width with horizontal padding from Dimens. Vertical padding of spacing is added
            // on top of this before the result is passed to F0_2.c.
            val horizontalPadded = modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = Dimens.M3POSpacingXLarge_8_4)
            // spacing is used twice: here as the value given to t0.q0_2.h, and on the next line as
            // the column's arrangement gap. Changing it moves both.
            val columnModifier = F0_2.c(horizontalPadded.padding(vertical = spacing), F0_2.a(0, composer, 1), 14)
            val columnArrangement = androidx.compose.foundation.layout.a_2.g(spacing)
            val horizontalAlignment = Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(columnArrangement, horizontalAlignment, composer, 0)
            // The key hash, local map and modifier are read before startReusableNode. The same
            // three values are written into the node in the block that follows.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, columnModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
            }
            // startReusableNode pairs with the endNode at the end of this method, and everything
            // emitted between them becomes a child of this node. While inserting (first
            // composition), a fresh node is built from nodeConstructor; otherwise the existing
            // node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so recomposing at an unchanged position does no write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, materializedModifier)
            // The null and non-null cases use different replace-group keys, which keeps their
            // slot-table contents apart. The null branch still opens an empty group, so the
            // endReplaceGroup below is balanced in both cases.
            if (leadingContent == null) {
                composer.startReplaceGroup(361055814)
            } else {
                composer.startReplaceGroup(1397120283)
                leadingContent.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            // Ordinal 0 takes the branch whose policy comes from j_2.a with Alignment.Top. Every
            // other ordinal falls to the else branch, which uses b_2.a like the outer node. Both
            // branches use the same gap value, Dimens.M3POSpacingSmall_4_8, and the bare Modifier
            // companion.
            when (buttonLayoutType.ordinal) {
                0 -> {
                    // Buttons side by side
                    composer.startReplaceGroup(361163354)
                    val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.M3POSpacingSmall_4_8),
                        Alignment.Top, composer, 0
                    )
                    // The nested node repeats the outer node's sequence and reuses nodeConstructor
                    // and the setter references captured above, so its only children come from
                    // trailingContent.
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = h1.j_2.c(composer, modifierCompanion)
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, setMeasurePolicy, rowPolicy)
                    F1_2.c(composer, setLocalMap, rowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Y9.d_2.e(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, setModifier, rowModifier)
                    // This follows the same null/non-null group pattern as the leading slot, with
                    // keys unique to this branch.
                    if (trailingContent == null) {
                        composer.startReplaceGroup(-674376007)
                    } else {
                        composer.startReplaceGroup(809529928)
                        trailingContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // endNode must close the nested node before endReplaceGroup closes the branch
                    // group, because groups and nodes have to nest in the composer.
                    composer.endNode()
                    composer.endReplaceGroup()
                }

                else -> {
                    // Buttons stacked vertically
                    composer.startReplaceGroup(361372697)
                    // This reuses horizontalAlignment (Alignment.Start) from the outer node
                    // instead of a value specific to this branch.
                    val stackPolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.M3POSpacingSmall_4_8),
                        horizontalAlignment, composer, 0
                    )
                    val stackKeyHash = composer.compositeKeyHashCode.hashCode()
                    val stackLocalMap = composer.currentCompositionLocalMap
                    val stackModifier = h1.j_2.c(composer, modifierCompanion)
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, setMeasurePolicy, stackPolicy)
                    F1_2.c(composer, setLocalMap, stackLocalMap)
                    if (composer.inserting || composer.rememberedValue() != stackKeyHash) {
                        Y9.d_2.e(stackKeyHash, composer, stackKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, setModifier, stackModifier)
                    if (trailingContent == null) {
                        composer.startReplaceGroup(248622996)
                    } else {
                        composer.startReplaceGroup(423662093)
                        trailingContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            // Closes the outer node after both the leading slot and the nested node have been
            // emitted as its children.
            composer.endNode()
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group and
            // keeps the nodes emitted earlier.
            composer.skipToGroupEnd()
        }
    }
}
