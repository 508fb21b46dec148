/*
 * BannerModel packs a target and an integer tag into one no-argument function. invoke picks a
 * branch by tag, casts the target to the type that branch expects, and either acts on it and
 * returns Unit or returns a value read or built from it. The tag decides the target's type, so a
 * mismatched pair fails with ClassCastException at the cast.
 */
package app.reminders.nav

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.room.RoomDatabase
import app.navigation12.BottomSheetState
import app.garteza.ExecutionEvent
import app.reminders.updatereminder.UpdateReminderViewModel
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import events.ReadyEvent
import interop.InteropHandle
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import windowsupport.WindowExtensionsValidator

class BannerModel(val target: Any?, val tag: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                (target as () -> Unit)()
                return Unit
            }
            1 -> {
                return (target as MutableState<Boolean>).value
            }
            2 -> {
                // Query part of the URL, without the fragment
                val url = (target as ReadyEvent).url
                // With no '?', indexOf gives -1, so startIndex is 0 and the result is empty. For
                // "a?x=1#f", startIndex is 2, '#' is found at 5, and the substring is "x=1".
                val startIndex = url.indexOf('?') + 1
                if (startIndex == 0) return ""
                val endIndex = url.indexOf('#', startIndex).let { if (it == -1) url.length else it }
                return url.substring(startIndex, endIndex)
            }
            3 -> {
                (target as UpdateReminderViewModel).confirmAndRun(false, null)
                return Unit
            }
            4 -> {
                (target as (ExecutionEvent) -> Unit)(ExecutionEvent.ReplayDemo)
                return Unit
            }
            5 -> {
                (target as InteropHandle?)?.dispose()
                return Unit
            }
            6 -> {
                // Takes the smallest index among visible items, which is the first item on screen,
                // and gives null when no item is visible.
                return (target as LazyListState).layoutInfo.visibleItemsInfo.minByOrNull { it.index }?.index
            }
            7 -> {
                return WindowExtensionsValidator.validate(target as WindowExtensionsValidator)
            }

            8 -> {
                val vm = target as WhiteboardWorkoutViewModel
                vm.getStateHolder().value.value = vm.getStateHolder().value.value.copy(isPaused = false)
                vm.workoutController.resume()
                return Unit
            }

            9 -> {
                return "Triggering a new repetition while a current repetition is still active. Current state: " + (target as StateMachineExecution).currentState
            }
            10 -> {
                // toLong truncates, so a value of 2.9 yields 2.
                return (target as State<Number>).value.toLong()
            }
            11 -> {
                return RoomDatabase.c(target as Runnable)
            }
            12 -> {
                return "Failed to start movement event logger: " + (target as Throwable).message
            }
            13 -> {
                (target as BottomSheetState).setExpanded(false)
                return Unit
            }
            else -> {
                // Every tag outside 0 to 13 lands here, and a null target gives text ending in
                // null.
                return "onRepetitionTipAvailable " + (target as String?)
            }
        }
    }
}
