/*
 * A single-argument function whose behaviour is picked by the selector given at construction. Each
 * branch casts its argument to the type it expects, so a mismatched argument throws
 * ClassCastException. The branches cover hiding the survey exit sheet, a null-receiver check,
 * building a preferences migration list, constraint and graphics-layer setup, and unpacking saved
 * values.
 */
package app.question.ui

import android.content.Context
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.badges.BadgeMapper
import app.badges2.BadgesResponse
import app.storage.migration.ShouldRunMigrationCheck
import app.storage.migration.SharedPreferencesMigrationFunction
import app.storage.prefs.SharedPrefsMigration
import app.ui.pager.SavedPagerState
import app.ui.state.ValueHolder
import app.ui.theme.Dimens
import pt.pelranor.algorithmsvision.eventmanager.EventReceiverReference
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class ModelMapperDispatch(private val selector: Int) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? = when (selector) {
    0 -> (it as AcademySurveyUiState).copy(isToShowExitBottomSheet = false)
    1 -> kotlin.run { it as EventReceiverReference
        // Returns true only when the reference no longer holds a receiver.
        it.receiver == null }
    2 -> kotlin.run {
        it as Context
        val keysToMigrate: Set<String> = setOf("PREVIOUSLY_LOGGED_IN")
        val predicate = ShouldRunMigrationCheck(keysToMigrate, null)
        val migrate = SharedPreferencesMigrationFunction(3, null)
        listOf(
                SharedPrefsMigration(
                it,
                keysToMigrate,
                predicate,
                migrate,
        ))}
    // An assignment as the last statement makes this branch return Unit.
    3 -> kotlin.run { val builder = it as Constraint.ConstraintBuilder; builder.value = 10 }
    4 -> kotlin.run { it as GraphicsLayerScope
        // Dimens.layerOffset is converted to pixels using the layer's own density.
        it.translationY = with(it) { Dimens.layerOffset.toPx() } }
    5 -> (it as Sequence<*>).iterator()
    6 -> kotlin.run { val n = (it as BadgesResponse); BadgeMapper.toSectionModel(n) }
    7 -> kotlin.run { it as ValueHolder<*>; it.value }
    else -> kotlin.run {
        val list = it as List<Any?>
        // Expects a list of Int, Float and Int in that order; the third element is read only when
        // the lambda runs.
        SavedPagerState(list[0] as Int, list[1] as Float) { list[2] as Int }
    }
  }
}
