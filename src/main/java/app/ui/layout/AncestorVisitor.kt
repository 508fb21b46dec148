package app.ui.layout

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.NodeCoordinator

/** A node that handles requests coming from the nodes below it. */
interface AncestorVisitor : DelegatableNode {
    /**
     * Receives the requesting node's coordinates and a provider of its bounds.
     */
    suspend fun visitAncestor(
        ancestorCoordinates: NodeCoordinator,
        relativeRect: LayoutBoundsProvider
    )
}
