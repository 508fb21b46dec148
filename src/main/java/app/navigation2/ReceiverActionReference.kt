/*
 * Runs a parameterless callback chosen by caseIndex, casting receiver to the type that case
 * expects; the questionnaire route uses case 0 for its continue-anyway button. Cases 0 to 5 each
 * make one view model call or a short sequence of them. Any other index treats receiver as an
 * l1.n_2 and walks focus nodes. With no active target, each occupied entry of focusEventNodes gets
 * Inactive. With an attached target, event nodes on its ancestor path first get its state or
 * ActiveParent, and then the same sweep runs. Every pass through this branch ends with calls to e
 * on both collections and with manager.e cleared.
 */
package app.navigation2

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.LayoutNode
import app.analytics.logEvent
import app.chat.ui3.MonaLisaChatViewModel
import app.chatwarning.ChatWarningUiState
import app.chatwarning.ChatWarningViewModel
import app.home.viewmodel.HomeViewModel
import move.home.MoveHomeViewModel
import app.sessioncomplete.QuestionnaireViewModel
import signup.compose.HealthInsuranceViewModel
import app.signup.ui.SupportSheets
import java.util.Calendar

class ReceiverActionReference(
    private val caseIndex: Int,
    private val receiver: Any
) : Function0<Unit> {
    override fun invoke() {
        // A caseIndex paired with a receiver of another type makes the cast throw
        // ClassCastException.
        when (caseIndex) {
            0 -> (receiver as QuestionnaireViewModel).onContinueAnywayButtonClick()
            1 -> {
                val viewModel = receiver as ChatWarningViewModel
                // The dismissal is logged before the warning is hidden, and the dismissal time is
                // then stored as epoch milliseconds taken from Calendar.getInstance().time.time.
                logEvent(viewModel.analytics.tracker, "MA_chat_dismiss_notifs_warning", "Chat")
                viewModel.mutableUiState.value = ChatWarningUiState(false)
                viewModel.preferences.notificationsWarningDismissedAt = Calendar.getInstance().time.time
            }
            2 -> (receiver as MoveHomeViewModel).appPrefs.update(true)
            3 -> (receiver as HealthInsuranceViewModel).navigateTo(SupportSheets)
            // The cast smart-casts receiver, so wearableSyncCoordinator is read from the same
            // HomeViewModel.
            4 -> (receiver as HomeViewModel).navigateTo(receiver.wearableSyncCoordinator)
            5 -> (receiver as MonaLisaChatViewModel).handleSendFailure()
            else -> {
                // Pushes the active target's focus state to the invalidated event nodes and resets the rest
                val manager = receiver as l1.n_2
                val focusTargetNodes = manager.c
                val focusEventNodes = manager.d
                val owner = manager.a
                val activeTarget = owner.g()
                // A non-null target that is not attached skips both sweeps and goes straight to
                // the owner check below.
                if (activeTarget == null) {
                    // Every remaining entry of the set becomes inactive
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // metadata holds one Long per group of eight one-byte slots; a two-element
                    // array gives lastIndex 0, so one group is scanned, and an array shorter than
                    // two skips the sweep.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group whose bitmask test yields the constant is skipped whole,
                            // without its slots being read.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For i below lastIndex the difference is negative, its inverse is
                                // non-negative and ushr 31 gives 0, so count is 8; at i equal to
                                // lastIndex the inverse of 0 is -1, ushr 31 gives 1, and count is
                                // 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A low byte below 128 marks an occupied entry stored at
                                    // elements[i*8+j], so i=2, j=3 reads elements[19]; the shift
                                    // by 8 then brings the next slot into the low byte.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as l1.k_2).g0(FocusStateImpl.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group has fewer than eight slots, so the sweep
                                // stops after it.
                                if (count != 8) {
                                    break
                                }
                            }
                            // This stops the sweep at the last group when its bitmask test caused
                            // it to be skipped.
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // R1 runs only when focusTargetNodes.a accepts the target, and it runs before
                    // Q1, so the state pushed below is read after it.
                    if (focusTargetNodes.a(activeTarget)) {
                        activeTarget.R1()
                    }
                    val state = activeTarget.Q1()
                    if (!activeTarget.node.isAttached) {
                        C1.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node: Modifier.Node? = activeTarget.node
                    // The walk climbs node.parent inside one layout node, then moves to
                    // layoutNode.H() and restarts at that node's k0.e, until H() yields null.
                    var layoutNode: LayoutNode? = androidx.compose.ui.node.k_2.f(activeTarget)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregateChildKindSet has none of the 0x1400 bits is
                        // passed over without its nodes being visited.
                        if ((layoutNode.k0.f.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                if ((node.kindSet and 0x1400) != 0) {
                                    // An event node met while focusTargetCount is 0 or 1 receives
                                    // the target's state; after a second node with bit 0x400 has
                                    // been counted, later event nodes receive ActiveParent.
                                    if ((node.kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is l1.k_2 && focusEventNodes.a(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.g0(state)
                                        } else {
                                            node.g0(FocusStateImpl.ActiveParent)
                                        }
                                        // Only nodes for which focusEventNodes.a returns true are
                                        // updated, and each of them is then passed to
                                        // focusEventNodes.l before the sweep below.
                                        focusEventNodes.l(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.H()
                        node = layoutNode?.k0?.e
                    }
                    // Entries not reached from the active target become inactive
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as l1.k_2).g0(FocusStateImpl.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // This check runs after either branch and calls owner.A() when owner.g() now
                // yields null or owner.c reports Inactive.
                if (owner.g() == null || owner.c.Q1() == FocusStateImpl.Inactive) {
                    owner.A()
                }
                // These calls and the clearing of manager.e finish the branch on every path taken
                // above.
                focusTargetNodes.e()
                focusEventNodes.e()
                manager.e = false
            }
        }
    }
}
