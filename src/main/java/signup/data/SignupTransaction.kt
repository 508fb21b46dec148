/*
 * Helpers used around signup: a last-name update on the SignupViewModel state, a builder for
 * lazy-list item content, a median metric over calibration relax events, and a bulk insert of
 * body-mass rows through a DAO adapter. Only updateEligibilityUiState uses the view model the
 * class is built with.
 */
package signup.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.sqlite.SQLiteConnection
import app.bodymass.dao.BodyMassDao_Impl
import app.bodymass.dao.BodyMassEntity
import linearequation.Statistics
import app.metrics.MetricRecord
import app.session.event.CalibrationContext
import app.session.event.CalibrationRelaxEvent
import app.signup.eligibility.SignupViewModel
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

class SignupTransaction(
  private val viewModel: SignupViewModel
) {

  fun updateEligibilityUiState(lastName: String) {
    // Only lastName changes. The other eligibilityUi fields are copied from viewModel.state.value.
    viewModel.updateState {
      copy(
        eligibilityUi = viewModel.state.value.eligibilityUi.copy(
          lastName = lastName
        )
      )
    }
  }

  fun <T> renderItemsCallback(items: List<T>, content: @Composable (T) -> Unit): LazyListScope.() -> Unit {
    return lazyListContent@{
      val itemCount = items.size

      // With key = null the lazy list keys items by position. items.size is read when the returned
      // block runs, not when it is built.
      items(
        count = itemCount,
        key = null,
        contentType = { items[it] }
      ) {
        content(items[it])
      }
    }
  }

  /**
   * Computes the median of the calibration relax values,
   * optionally only for events with the given calibration reason.
   */
  fun getMedianScore(
    medianName: String,
    calibrationContext: CalibrationContext,
    calibrationType: CalibrationReason?
  ): MetricRecord {

    // runBlocking blocks the calling thread until the events flow completes and has been fully
    // collected.
    val relaxEvents = runBlocking {
      calibrationContext.events.filterIsInstance<CalibrationRelaxEvent>().toList()
    }
    val resultFilterCopy = relaxEvents
      .filter {
        calibrationType == null ||
          it.calibrationReason == calibrationType
      }
      .map { it.relaxValue }
      .ifEmpty { null }
      ?.let {
        Statistics.percentile(it, 0.5)
      }

    return MetricRecord(
      name = medianName,
      version = "v1",
      rawFloatValue = resultFilterCopy
    )
  }

  fun insertBodyMassEntities(
      dao: BodyMassDao_Impl,
      conn: SQLiteConnection,
      list: ArrayList<BodyMassEntity?>
  ) {
    // Uses the connection the caller passes in, so any transaction around this insert belongs to
    // the caller.
    dao.__insertionAdapterOfBodyMassEntity.insert(
      conn,
      list
    )
  }
}
