/*
 * Batches key invalidations and finds, in one deferred pass, the nodes that depend on each changed
 * key. Callers fill two pairs of index-aligned buffers (layout nodes with removed keys, and c_2
 * nodes with keys), then call runPendingUpdates. That call hands owner.A a block that drains both
 * pairs through visitSubtreeIf. The walks share one HashSet, so each collected node gets N1() once
 * per pass even when several keys reach it.
 */
package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.c_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.platform.a_2
import diagnostics.Failures
import vectors.GrowableArray

class DirtyTracker(@JvmField val owner: a_2) {
    /**
     * True from the moment a block is handed to owner.A until that block starts. While it is true,
     * runPendingUpdates returns at once, so entries buffered in the meantime are handled by the
     * block already handed over.
     */
    @JvmField
    var scheduled = false
    /**
     * Entry j pairs with keyBuffer entry j. Both buffers must grow together, or the pass reads a
     * key that belongs to another node or is missing.
     */
    @JvmField
    val nodeBuffer = GrowableArray<c_2>(arrayOfNulls(16))
    @JvmField
    val keyBuffer = GrowableArray<KeyedFunction<*>>(arrayOfNulls(16))
    /**
     * Paired by index with removedKeyBuffer. The walk for each entry starts at its k0.f, not at
     * the layout node itself.
     */
    @JvmField
    val layoutNodeBuffer = GrowableArray<LayoutNode>(arrayOfNulls(16))
    @JvmField
    val removedKeyBuffer = GrowableArray<KeyedFunction<*>>(arrayOfNulls(16))

    fun runPendingUpdates() {
        if (scheduled) return
        scheduled = true
        owner.A {
            // Cleared first, so a runPendingUpdates call made while this block runs hands over a
            // fresh block instead of being dropped.
            scheduled = false
            // A set, so a node reached from several keys is collected, and gets N1(), only once.
            val affectedNodes = HashSet<c_2>()
            val nodes = layoutNodeBuffer
            val nodeItems = nodes.content
            val nodeSize = nodes.size
            for (i in 0 until nodeSize) {
                val layoutNode = nodeItems[i] as LayoutNode
                val removedKey = removedKeyBuffer.content[i] as KeyedFunction<*>
                // Unattached starting points are skipped because visitSubtreeIf throws on them.
                if (layoutNode.k0.f.isAttached) {
                    visitSubtreeIf(layoutNode.k0.f, removedKey, affectedNodes)
                }
            }
            // Both halves of the pair are cleared together, which keeps the index alignment for
            // the next batch.
            nodes.clear()
            removedKeyBuffer.clear()
            val dependents = nodeBuffer
            val dependentItems = dependents.content
            val dependentSize = dependents.size
            for (j in 0 until dependentSize) {
                val dependent = dependentItems[j] as c_2
                val key = keyBuffer.content[j] as KeyedFunction<*>
                if (dependent.isAttached) {
                    visitSubtreeIf(dependent, key, affectedNodes)
                }
            }
            dependents.clear()
            keyBuffer.clear()
            // Runs only after both buffer pairs are drained, so every affected node is found
            // before any N1() call.
            for (affected in affectedNodes) {
                affected.N1()
            }
        }
    }

    companion object {
        /**
         * Walks the attached subtree below root depth first and adds each c_2 whose a is
         * Invalidatable and whose g contains targetKey. A node whose remapper matches the key
         * stops the walk below it. Throws through Failures when root is unattached.
         */
        @JvmStatic
        fun visitSubtreeIf(
            root: Modifier.Node,
            targetKey: KeyedFunction<*>,
            output: HashSet<c_2>
        ) {
            if (!root.node.isAttached) {
                Failures.throwIllegalState("visitSubtreeIf called on an unattached node")
            }
            // Explicit stack instead of recursion: removeAt on the last index pops the most
            // recently pushed node first.
            val stack = GrowableArray<Modifier.Node>(arrayOfNulls(16))
            val immediateChild = root.node.child
            // With no direct child, k_2.a seeds the stack from root.node; otherwise the walk
            // starts at that child.
            if (immediateChild == null) {
                k_2.a(stack, root.node)
            } else {
                stack.add(immediateChild)
            }
            outer@ while (true) {
                val stackSize = stack.size
                if (stackSize == 0) {
                    return
                }
                val current = stack.removeAt(stackSize - 1) as Modifier.Node
                // 0x20 marks nodes taking part in value lookups.
                if ((current.aggregateChildKindSet and 0x20) != 0) {
                    // Scans down the child chain from current while each link is attached,
                    // examining only links whose own kindSet has the bit.
                    var child: Modifier.Node? = current
                    while (child != null && child.isAttached) {
                        if ((child.kindSet and 0x20) != 0) {
                            var candidate: Modifier.Node? = child
                            var seen: GrowableArray<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is RemapperProvider) {
                                    if (candidate is c_2) {
                                        if (candidate.a is Invalidatable && candidate.g.contains(targetKey)) {
                                            output.add(candidate)
                                        }
                                    }
                                    // A provider of the key hides it from the rest of this subtree.
                                    if (candidate.remapper.matchesKey(targetKey)) {
                                        // Jumping to outer skips both the rest of this child chain
                                        // and the k_2.a push for current, so nothing below it is
                                        // queued.
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x20) != 0 && candidate is m_2) {
                                    // Example: delegates D1 (bit set), D2 (clear), D3 (set). At D1
                                    // the count is 1 and candidate becomes D1. At D3 the count is
                                    // 2, so D1 and D3 go into seen and candidate is cleared.
                                    var delegate = candidate.d
                                    var delegatedCount = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x20) != 0) {
                                            delegatedCount += 1
                                            if (delegatedCount == 1) {
                                                candidate = delegate
                                            } else {
                                                if (seen == null) {
                                                    seen = GrowableArray(arrayOfNulls(16))
                                                }
                                                if (candidate != null) {
                                                    seen.add(candidate)
                                                    candidate = null
                                                }
                                                seen.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one marked delegate, the loop runs again with
                                    // that delegate as candidate and leaves seen untouched.
                                    if (delegatedCount == 1) {
                                        continue
                                    }
                                }
                                // With zero or several marked delegates, or after a provider that
                                // did not match, the next candidate comes from k_2.b(seen); seen
                                // may still be null here.
                                candidate = k_2.b(seen)
                            }
                        }
                        child = child.child
                    }
                }
                // Reached only when no provider matched, so current's descendants are pushed
                // through k_2.a.
                k_2.a(stack, current)
            }
        }
    }
}
