/*
 * Packs several one-argument callbacks into one class, where kind chooses the branch and casts
 * both the stored target and the argument. A mismatch in either cast throws when the callback is
 * invoked.
 */
package app.callbacks3

import app.hub.OpenChatRoomListScreen
import app.player.PlayerState
import app.result.Result2 as Result
import app.textfield.TextFieldValidationState
import app.workout.WorkoutViewModel
import kotlin.jvm.internal.Ref

internal class DispatchingFunction1(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val t = target as ChatViewModel
                val b = p1 as Boolean
                t.navigateTo(OpenChatRoomListScreen(shouldClearTheStackTop = b))
                Unit }
            1 -> { val t = target as Ref.ObjectRef<*>
                val it = p1 as Result
                // The Result argument is cast but unused. The answer depends only on the ref's
                // current element: true unless it is Success or ErrorResult.
                t.element !is Result.Success && t.element !is Result.ErrorResult }
            2 -> { val t = target as WorkoutViewModel
                // The player state only passes the cast; the screen is unlocked whatever its
                // value.
                val it = p1 as PlayerState
                t.unlockScreen()
                Unit }
            else -> { val t = target as TextFieldValidationState
                val s = p1 as String
                t.value = s
                Unit }
        }
    }
}
