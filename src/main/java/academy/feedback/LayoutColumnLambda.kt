/*
 * Composable lazy-list item that emits a Column layout node by hand and fills it with the feedback
 * title, subtitle and hint, separated by spacers. The node is opened and given its measure policy,
 * composition locals, key hash and modifier. Only after that are children composed, and everything
 * before endNode becomes a child.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.dimens11.Dimens
import guards.reportInvalidApplier
import modifiers.footerModifier
import nodes.updateCompositeKeyHash
import spacer.VerticalSpace
import spacing.Paddings
import app.compose.screen.ThemeLocals.LocalAppColors

class LayoutColumnLambda(
    private val onClose: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val padding = Dimens.sizeFourteen
            // Horizontal padding reuses sizeFourteen, the same size as the spacer under the title,
            // and the background colour comes from LocalAppColors.
            val modifier = footerModifier(Modifier, padding, composer, Modifier, 1.0f)
                .background(composer.consume(LocalAppColors).backgroundColor, RectangleShape)
                .padding(padding, Paddings.vertical)
            // Top arrangement with Start alignment, the defaults of a plain Column.
            val columnArrangement = columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer, 0
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // Column layout node, emitted by hand.
            if (composer.applier !is Applier<*>) {
                reportInvalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from ComposeUiNode.Constructor; on
            // recomposition the existing node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnArrangement, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered hash differs, so
            // recomposition does not rewrite it each time.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                updateCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            FeedbackTitle(composer, 0)
            VerticalSpace(composer, Modifier.height(padding))
            FeedbackSubtitle(composer, 0)
            val smallSpacing = Dimens.sizeTen
            VerticalSpace(composer, Modifier.height(smallSpacing))
            FeedbackHint(onClose, composer, 0)
            composer.endNode()
            // Placed after endNode, this spacer sits below the column as a sibling rather than
            // inside it.
            VerticalSpace(composer, Modifier.height(smallSpacing))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
