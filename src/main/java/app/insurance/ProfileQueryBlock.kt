/*
 * Sends an untyped input through one branch chosen by mode. Each branch casts input to the type it
 * expects, then either returns a derived value or changes the input and returns Unit. The
 * secondary constructor ignores both of its arguments and always builds the instance with mode 11,
 * which lands in the fallback branch. A cast throws ClassCastException when the input does not
 * match the chosen branch.
 */
package app.insurance

import app.mband.sdk.WorkoutHelpers
import app.ui.dimens11.Dimens
import capture.CaptureTracker
import chat.ui.ChatUiState
import client.ClientPayer
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import androidx.sqlite.SQLiteConnection
import graphics.LayerScope
import guarda.data.converters.Converters
import holder.ValueHolder
import jsonconfig.JsonOptions
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import screens.ComposableScreens
import timing.Duration2
import ui.common.TIMEOUT_DURATION
import wrapper.IntValueHolder

/**
 * mode picks one of eleven unrelated branches (the profile query moved to ProfileStoreQueries). Values 1 to 10 are explicit, and every other value
 * falls to the CaptureTracker branch.
 */
class ProfileQueryBlock(val mode: Int) : (Any?) -> Any? {

    constructor(ignored: Int, screens: ComposableScreens) : this(11)

    override fun invoke(input: Any?): Any? {
        when (mode) {
            1 -> {
                // The Int is only cast and never used, so the result is the same for any value.
                input as Int
                return Duration2.toTimeout(TIMEOUT_DURATION)
            }
            2 -> {
                // The statement is closed in finally, so it is released even when step throws. The
                // DELETE has no WHERE clause, so it empties the whole table.
                val _stmt = (input as SQLiteConnection).prepare("DELETE FROM exercise_configs")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            3 -> {
                input as ChatUiState
                // Keeps every other field, only flags the conversation list error
                return input.copy(showSnackbar = false, error = ChatErrorState.CONVERSATION_LIST)
            }
            4 -> {
                input as Constraint.ConstraintBuilder
                input.order = 11
                return Unit
            }
            5 -> {
                input as ClientPayer
                return input.name
            }
            6 -> {
                input as Int
                return IntValueHolder(input)
            }
            7 -> {
                input as LayerScope
                // The layer moves by the negative of Dimens.sizeSixteen, converted to pixels.
                val offset = input.toPx(-Dimens.sizeSixteen)
                input.translationX = offset
                return Unit
            }
            8 -> {
                input as JsonOptions
                input.disabledOption = false
                input.enabledOption = true
                return Unit
            }
            9 -> {
                input as Iterable<*>
                // Each call returns a new iterator over the same Iterable.
                return input.iterator()
            }
            10 -> {
                input as ValueHolder
                return input.item
            }
            else -> {
                // This branch only checks the type and has no other effect.
                input as CaptureTracker.Entry
                return Unit
            }
        }
    }
}
