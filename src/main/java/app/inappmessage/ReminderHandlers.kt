/*
 * One-argument handlers selected by `variant`, each casting the capture and argument to the types
 * it needs and returning Unit or a computed value. Most are small: passing a chosen reminder time
 * back to an earlier screen, setting a flag, mapping choices, track formats, training levels,
 * input selections and treatment responses, and forwarding values or events. The last variant
 * consumes a drag delta for a lazy grid. It accumulates the delta in `scrollToBeConsumed` and
 * shifts the current measure result when it can, otherwise forcing a remeasure. It then schedules
 * or hurries line prefetching in the scroll direction and returns the amount consumed.
 */
package app.inappmessage

import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.SavedStateHandle
import app.sections.TreatmentStatus
import app.sections.TreatmentStatusResponse
import checks.Preconditions
import choices.ChoiceItem
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import grid.GridMeasureResult
import grid.GridPrefetchStrategy
import grid.GridScrollState
import gridmeasure.GridItemOffsets
import input.InputState
import media.Tracks
import mvi.StatefulViewModel
import navigation.HostNavRouter
import navigation.NavGraphNode
import navigation.NavRouter
import prefetch.PrefetchState
import properties.PropertyEntry
import runtime.MutableState
import runtime.ValueReceiver
import selection.SelectedOption
import training.TrainingItemList
import uievents.UiEvent
import videoplayer.VideoPlayerState
import videoplayer.VideoPlayerViewModel
import kotlin.math.abs
import kotlin.math.roundToInt

class ReminderHandlers(val captured: Any?, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.variant) {
            0 -> {
                val navRouter: NavRouter = captured as HostNavRouter
                val option = p1 as NotifyMeTimeOption
                // Hands the chosen option back to the previous back stack entry that is not a graph.
                val iterator = navRouter.core.backQueue.reversed().iterator()
                if (iterator.hasNext()) {
                    // Reversed order puts the newest entry first; it is skipped so the option goes
                    // to an entry below it. With no such entry, or no SavedStateHandle on it,
                    // nothing is written.
                    iterator.next()
                }
                val previousEntry = iterator.asSequence().firstOrNull { it.destination !is NavGraphNode }
                if (previousEntry != null) {
                    val handle = previousEntry.savedState.value as SavedStateHandle?
                    if (handle != null) {
                        // Stores the option's name string rather than the enum value itself.
                        handle["notifyMeOptionSelected"] = option.name
                    }
                }
                Unit
            }
            1 -> {
                val state = captured as MutableState<Any?>
                val checked = p1 as Boolean
                state.value = checked
                Unit
            }
            2 -> {
                val choice = captured as ChoiceItem
                // The argument is only type-checked; the result is always the captured choice's
                // title.
                p1 as ChoiceItem
                choice.title
            }
            3 -> {
                val viewModel: StatefulViewModel = captured as VideoPlayerViewModel
                val tracks = p1 as Tracks
                val groups = tracks.groups
                // Keeps only groups whose type equals 3 and flattens their formats in group order.
                val textGroups = groups.filter { it.mediaTrackGroup.type == 3 }
                val formats = textGroups.flatMap { group ->
                    List(group.mediaTrackGroup.length) { index -> group.mediaTrackGroup.formats[index] }
                }
                // Missing IDs become empty strings, so the list has one entry per format.
                val formatIds = formats.map { it.id ?: "" }
                val stateHolder = viewModel.state
                val state = stateHolder.value as MutableState<Any?>
                val current = (stateHolder.value as MutableState<Any?>).value as VideoPlayerState
                // Writes a copy of the current player state, carrying the new format ID list, back
                // into the same state holder.
                state.value = VideoPlayerState.copyWithDefaults(
                    current, null, false, false, false, false, 0, 0L, 0L, 0L, 0, null, formatIds,
                    false, null, false, false, null, null, 522239
                )
                Unit
            }
            4 -> {
                val itemList = captured as TrainingItemList
                val index = p1 as Int
                // Throws IndexOutOfBoundsException when `index` is outside the item list.
                itemList.items[index].levelName
            }
            5 -> {
                val selectedOption = captured as SelectedOption
                val state = p1 as InputState
                // Returns a new InputState with `selectedOption` applied and does not write it
                // anywhere.
                InputState.copyWithDefaults(
                    state, null, null, 0, null, null, null, null, null, null, false, null, false, false,
                    null, null, false, null, false, false, null, null, null, null, null, false, false, null,
                    null, null, selectedOption, null, 1610612735
                )
            }
            6 -> {
                val properties = captured as ArrayList<Any?>
                val response = p1 as TreatmentStatusResponse
                // Appends to the captured list as a side effect before returning the mapped
                // status, so each call adds another entry.
                properties.add(PropertyEntry("treatment_status", 0, response.treatmentStatus))
                TreatmentStatus(response.completedSessions, response.lastSession)
            }
            7 -> {
                (captured as ValueReceiver).receive(p1)
                Unit
            }
            8 -> {
                val action = captured as Function0<*>
                // The event is only type-checked; any UiEvent runs the same action.
                p1 as UiEvent
                action.invoke()
                Unit
            }
            else -> {
                val state = captured as GridScrollState
                val prefetchScope = state.prefetchScope
                val prefetchStrategy = state.prefetchStrategy
                // Scroll deltas arrive negated; the consumed amount is returned negated as well.
                var delta = -(p1 as Float)
                // At an edge, a drag further toward it is consumed as zero: an argument of 12
                // gives delta -12, and with canScrollForward false the result is 0.
                if (delta < 0.0f && !state.canScrollForward || delta > 0.0f && !state.canScrollBackward) {
                    delta = 0.0f
                } else {
                    // Each call must start with at most half a pixel left over from the previous
                    // one; a larger leftover is an error.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.scrollToBeConsumed += delta
                    // Sub-half-pixel moves are only stored: with nothing pending, a delta of 0.3
                    // leaves 0.3 pending and is reported as fully consumed.
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val preScrollToBeConsumed = state.scrollToBeConsumed
                        // The pending amount is applied in whole pixels: 10.4 becomes 10.
                        val intDelta = preScrollToBeConsumed.roundToInt()
                        val currentResult = state.layoutInfoState.value as GridMeasureResult
                        // The main result is shifted with `!lookahead` as its second argument,
                        // while the approach result always gets true.
                        val lookahead = state.hasLookaheadOccurred
                        // A null result means the shift could not be applied to the existing
                        // measurement, which sends control to the remeasure branch below.
                        var scrolled = currentResult.copyWithScrollDelta(intDelta, !lookahead)
                        if (scrolled != null) {
                            val approach = state.approachLayoutInfo
                            if (approach != null) {
                                // When an approach layout exists it must shift too; if it cannot,
                                // the main result is dropped as well, so both stay in step.
                                val scrolledApproach = approach.copyWithScrollDelta(intDelta, true)
                                if (scrolledApproach != null) {
                                    state.approachLayoutInfo = scrolledApproach
                                } else {
                                    scrolled = null
                                }
                            }
                        }
                        if (scrolled != null) {
                            state.applyMeasureResult(scrolled, state.hasLookaheadOccurred, true)
                            state.placementInvalidator.value = Unit
                            // The amount consumed in this pass is the fall in `scrollToBeConsumed`
                            // across the apply: for example, 10.4 before and 0.4 after gives 10.0.
                            val passDelta = preScrollToBeConsumed - state.scrollToBeConsumed
                            if (state.prefetchingEnabled) {
                                val handles = prefetchStrategy.lineHandles
                                if (!scrolled.visibleItemsInfo.isEmpty()) {
                                    // A negative pass delta counts as forward, matching the
                                    // canScrollForward check for negative deltas above.
                                    val scrollingForward = passDelta < 0.0f
                                    val lineToPrefetch = GridPrefetchStrategy.lineToPrefetch(scrolled, scrollingForward)
                                    val closestItem = GridPrefetchStrategy.closestItemToPrefetch(scrolled, scrollingForward)
                                    // Prefetching is skipped when the candidate item index lies
                                    // outside 0 until totalItemsCount.
                                    if (closestItem >= 0 && closestItem < scrolled.totalItemsCount) {
                                        // Schedule the next line in the scroll direction, dropping handles from the other direction.
                                        if (lineToPrefetch != prefetchStrategy.lineToPrefetch && lineToPrefetch >= 0) {
                                            // Handles are cancelled only on a direction change;
                                            // with the same direction, the old handles are just
                                            // dropped from the list by clear().
                                            if (prefetchStrategy.wasScrollingForward != scrollingForward) {
                                                val content = handles.content
                                                val size = handles.size
                                                for (i in 0 until size) {
                                                    (content[i] as PrefetchState.Handle).cancel()
                                                }
                                            }
                                            // Direction and line are stored so that a later pass
                                            // only reschedules when the target line changes.
                                            prefetchStrategy.wasScrollingForward = scrollingForward
                                            prefetchStrategy.lineToPrefetch = lineToPrefetch
                                            handles.clear()
                                            val newHandles = prefetchScope.scheduleLinePrefetch(lineToPrefetch)
                                            handles.addAll(handles.size, newHandles)
                                        }
                                        // Handles are marked urgent when the gap before the next
                                        // line enters view is smaller than the distance just
                                        // scrolled.
                                        if (scrollingForward) {
                                            val lastItem = scrolled.visibleItemsInfo.last()
                                            val mainAxisSize = (if (scrolled.orientation == Orientation.Vertical) {
                                                // `size` packs two 32-bit values in one Long;
                                                // vertical grids take the low half and horizontal
                                                // grids the high half as the main-axis size.
                                                lastItem.size and 0xffffffffL
                                            } else {
                                                lastItem.size shr 32
                                            }).toInt()
                                            val spacing = scrolled.mainAxisItemSpacing
                                            // Example: a last item at 900 with size 100, spacing 8
                                            // and viewport end 1000 leaves 8 px, and a pass delta
                                            // of -20 gives 8 < 20, so all handles turn urgent.
                                            if (GridItemOffsets.mainAxisOffset(lastItem, scrolled.orientation) + mainAxisSize +
                                                spacing - scrolled.viewportEndOffset < -passDelta
                                            ) {
                                                val content = handles.content
                                                val size = handles.size
                                                for (i in 0 until size) {
                                                    (content[i] as PrefetchState.Handle).markAsUrgent()
                                                }
                                            }
                                        } else {
                                            val firstItem = scrolled.visibleItemsInfo.first()
                                            // Backward example: with viewport start 0 and the
                                            // first item at -12, 12 px remain; a pass delta of 20
                                            // gives 12 < 20 and marks the handles urgent.
                                            if (scrolled.viewportStartOffset -
                                                GridItemOffsets.mainAxisOffset(firstItem, scrolled.orientation) < passDelta
                                            ) {
                                                val content = handles.content
                                                val size = handles.size
                                                for (i in 0 until size) {
                                                    (content[i] as PrefetchState.Handle).markAsUrgent()
                                                }
                                            }
                                        }
                                    }
                                }
                                // Recorded for every applied pass while prefetching is enabled,
                                // even when nothing was scheduled.
                                prefetchStrategy.lastPassDelta = passDelta
                            }
                        } else {
                            val remeasurement = state.remeasurement
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure()
                            }
                            // Computed after the remeasure, so it covers whatever the remeasure
                            // consumed.
                            val passDelta = preScrollToBeConsumed - state.scrollToBeConsumed
                            // This branch repeats the prefetch steps above but reads the layout
                            // from `state.layoutInfo` after the remeasure, instead of from a
                            // shifted result.
                            val layoutInfo = state.layoutInfo
                            if (state.prefetchingEnabled) {
                                val handles = prefetchStrategy.lineHandles
                                if (!layoutInfo.visibleItemsInfo.isEmpty()) {
                                    val scrollingForward = passDelta < 0.0f
                                    val lineToPrefetch = GridPrefetchStrategy.lineToPrefetch(layoutInfo, scrollingForward)
                                    val closestItem = GridPrefetchStrategy.closestItemToPrefetch(layoutInfo, scrollingForward)
                                    if (closestItem >= 0 && closestItem < layoutInfo.totalItemsCount) {
                                        // Same rule as the shifted branch: reschedule only for a
                                        // new, non-negative line.
                                        if (lineToPrefetch != prefetchStrategy.lineToPrefetch && lineToPrefetch >= 0) {
                                            if (prefetchStrategy.wasScrollingForward != scrollingForward) {
                                                val content = handles.content
                                                val size = handles.size
                                                for (i in 0 until size) {
                                                    (content[i] as PrefetchState.Handle).cancel()
                                                }
                                            }
                                            prefetchStrategy.wasScrollingForward = scrollingForward
                                            prefetchStrategy.lineToPrefetch = lineToPrefetch
                                            handles.clear()
                                            val newHandles = prefetchScope.scheduleLinePrefetch(lineToPrefetch)
                                            handles.addAll(handles.size, newHandles)
                                        }
                                        if (scrollingForward) {
                                            val lastItem = layoutInfo.visibleItemsInfo.last()
                                            val mainAxisSize = (if (layoutInfo.orientation == Orientation.Vertical) {
                                                lastItem.size and 0xffffffffL
                                            } else {
                                                lastItem.size shr 32
                                            }).toInt()
                                            val spacing = layoutInfo.mainAxisItemSpacing
                                            if (GridItemOffsets.mainAxisOffset(lastItem, layoutInfo.orientation) + mainAxisSize +
                                                spacing - layoutInfo.viewportEndOffset < -passDelta
                                            ) {
                                                val content = handles.content
                                                val size = handles.size
                                                for (i in 0 until size) {
                                                    (content[i] as PrefetchState.Handle).markAsUrgent()
                                                }
                                            }
                                        } else {
                                            val firstItem = layoutInfo.visibleItemsInfo.first()
                                            if (layoutInfo.viewportStartOffset -
                                                GridItemOffsets.mainAxisOffset(firstItem, layoutInfo.orientation) < passDelta
                                            ) {
                                                val content = handles.content
                                                val size = handles.size
                                                for (i in 0 until size) {
                                                    (content[i] as PrefetchState.Handle).markAsUrgent()
                                                }
                                            }
                                        }
                                    }
                                }
                                prefetchStrategy.lastPassDelta = passDelta
                            }
                        }
                    }
                    // Any leftover above half a pixel is reported as unconsumed and discarded:
                    // delta 30 with 5 left returns -25, and the next call starts from zero.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        delta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0.0f
                    }
                }
                -delta
            }
        }
    }
}
