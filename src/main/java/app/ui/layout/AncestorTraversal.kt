/*
 * Searches upward from a modifier node for the nearest node that implements AncestorVisitor and,
 * if one is found, suspends while it handles this node's coordinates. The walk covers the rest of
 * this node's own modifier chain, then each parent layout node's chain from tail to head. Layout
 * nodes whose head lacks the kind bit in its aggregate child kind set are skipped whole. Inside a
 * matching chain, DelegatingNode delegates are examined as well. An unattached node, or a search
 * that finds no visitor, returns without calling anything.
 */
package app.ui.layout

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode

// Kind bit carried by the ancestor nodes that can handle the request.
private const val ANCESTOR_KIND_MASK = 0x80000

/** Finds the nearest [AncestorVisitor] above this node and hands it this node's coordinates. */
suspend fun DelegatableNode.visitAncestors(relativeRectProvider: (() -> Rect?)?) {
    if (!node.isAttached) return
    check(node.isAttached) { "visitAncestors called on an unattached node" }
    // Starts at the parent, so the calling node is never chosen, even when it is itself an
    // AncestorVisitor.
    var currentNode: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    var nearestAncestor: AncestorVisitor? = null
    search@ while (layoutNode != null) {
        if (layoutNode.nodes.head.aggregateChildKindSet and ANCESTOR_KIND_MASK != 0) {
            while (currentNode != null) {
                if (currentNode.kindSet and ANCESTOR_KIND_MASK != 0) {
                    var candidate: Modifier.Node? = currentNode
                    var forEachKind: MutableVector<Modifier.Node>? = null
                    // Walks one node's delegation tree: a lone matching delegate is followed
                    // directly, and several are stacked and taken one at a time.
                    while (candidate != null) {
                        if (candidate is AncestorVisitor) {
                            nearestAncestor = candidate
                            break@search
                        }
                        if (candidate.kindSet and ANCESTOR_KIND_MASK != 0 && candidate is DelegatingNode) {
                            var delegate = candidate.delegate
                            var delegateCount = 0
                            while (delegate != null) {
                                if (delegate.kindSet and ANCESTOR_KIND_MASK != 0) {
                                    // With two matching delegates A and B, A first becomes the
                                    // candidate; B then moves A onto the stack, adds B, and clears
                                    // the candidate, so B is popped before A.
                                    if (++delegateCount == 1) {
                                        candidate = delegate
                                    } else {
                                        if (forEachKind == null) {
                                            forEachKind = mutableVectorOf()
                                        }
                                        if (candidate != null) {
                                            forEachKind.add(candidate)
                                            candidate = null
                                        }
                                        forEachKind.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (delegateCount == 1) {
                                continue
                            }
                        }
                        // Takes the next stacked delegate; the loop ends once the stack is empty
                        // and the candidate is null.
                        candidate = forEachKind.pop()
                    }
                }
                currentNode = currentNode.parent
            }
        }
        layoutNode = layoutNode.parent
        // After moving up, the search resumes at the tail of the parent's chain and walks toward
        // its head.
        currentNode = layoutNode?.nodes?.tail
    }
    val ancestor = nearestAncestor ?: return
    val coords = k_2.e(this)
    // The provider returns the caller's rectangle when one is given and non-null, and the local
    // bounds of coords otherwise.
    ancestor.visitAncestor(coords, LayoutBoundsProvider(relativeRectProvider, coords))
}
