/*
 * Packs five unrelated one-argument callbacks into a single Function1 and picks the branch by
 * kind. first and second are captured values, and p is the call argument. Each branch casts these
 * to the types it expects, so an object that does not match its kind fails with ClassCastException
 * when called. Every branch but 1 returns Unit; branch 1 returns a new UI state.
 */
package app.textfield

import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import game.intro.GameIntroStepsViewModel
import app.fenritix.FenriTixDaoImpl
import app.prescription.PreparationSetEntity
import app.prescription.PrescriptionDaoImpl
import evvevio.EvveVioStepItem
import evvevio.EvveVioStepsUiState
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStatsEntity

// Runs one of several lambda bodies, chosen by kind.
class SwitchLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val st = first as MutableState<TextFieldValue>
                @Suppress("UNCHECKED_CAST") val cb = second as (String) -> Unit
                val v = p as TextFieldValue
                // The callback fires only when the text differs, so a cursor or selection move
                // alone updates the state without notifying; the state takes the new value either
                // way.
                if (st.value.text != v.text) cb(v.text)
                st.value = v
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val steps = first as ArrayList<EvveVioStepItem>
                val viewModel = second as GameIntroStepsViewModel
                val st = p as EvveVioStepsUiState
                // Stays -1 when no step matches. The match uses the view model's current step, not
                // the one in the incoming p.
                var currentStepIndex = -1
                for (i in steps.indices) {
                    val step = steps[i]
                    if (step.step == (viewModel.uiState.value as EvveVioStepsUiState).currentStep) {
                        currentStepIndex = i
                        break
                    }
                }
                // copy is called positionally, so steps and the index fill the first two
                // parameters of EvveVioStepsUiState in order.
                return st.copy(steps, currentStepIndex)
            }
            2 -> {
                val dao = first as FenriTixDaoImpl
                val connection = second as SQLiteConnection
                @Suppress("UNCHECKED_CAST") val tmpMap = p as ArrayMap<String, Any?>
                dao.__fun_loadSessions(connection, tmpMap)
                return Unit
            }
            3 -> {
                val dao = first as WorkoutSessionDaoImpl
                val entity = second as WorkoutSessionStatsEntity
                val connection = p as SQLiteConnection
                dao.__insertAdapterOfWorkoutSessionStatsEntity.D(connection, entity)
                return Unit
            }
            else -> {
                // Every kind other than 0 to 3, negative ones included, lands here.
                val dao = first as PrescriptionDaoImpl
                @Suppress("UNCHECKED_CAST") val entities = second as List<PreparationSetEntity>
                val connection = p as SQLiteConnection
                dao.__deleteAdapterOfPreparationSetEntity.C(connection, entities)
                return Unit
            }
        }
    }
}
