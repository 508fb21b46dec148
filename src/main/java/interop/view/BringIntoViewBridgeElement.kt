/*
 * Modifier element backed by an ActivationJourneyViewModel node that holds a BringIntoViewHandler.
 * create builds the node with the handler; when a new, unequal element arrives, update puts its
 * handler on the existing node.
 */
package interop.view

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class BringIntoViewBridgeElement(
    val onBringIntoView: BringIntoViewHandler
) : ModifierNodeElement<ActivationJourneyViewModel>() {
    override fun create(): ActivationJourneyViewModel {
        return ActivationJourneyViewModel(onBringIntoView)
    }

    override fun update(node: ActivationJourneyViewModel) {
        node.onBringIntoView = onBringIntoView

        // An already attached node hands its current target to the new handler right away.
        if (node.isAttached) {
            node.onBringIntoView(node.target)
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "requestRectangleBringIntoViewBridge"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BringIntoViewBridgeElement) return false
        // Handlers are compared by identity, so a fresh lambda instance makes the elements unequal
        // and Compose calls update.
        if (onBringIntoView !== other.onBringIntoView) return false
        return true
    }

    override fun hashCode(): Int {
        return onBringIntoView.hashCode()
    }
}
