/*
 * Loads one day's cached heart-rate readings and turns them into the graph, range text and
 * navigation flags of HeartRateDailyUiState. init reads the day from saved state, logs an open
 * event and calls loadDay. loadDay filters successes, sets the loading flag, debounces, reduces
 * the points and derives min/max on ioDispatcher, then hands the result to updateToSelectedDay.
 * That method builds a whole-day viewport padded by 10 bpm and writes everything through
 * updateState.
 */
package app.heartrate.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.logEventWithDefaults
import app.ext.collectUntilSuccess
import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.ext.mapLatestSuccess
import app.ext.mapLatestSuccessWrapped
import app.ext.onEachResult
import app.heartrate.HeartRateDataSource
import app.heartrate.graph.HeartRateGraphDefaults
import app.heartrate.graph.HeartRateGraphInfo
import app.heartrate.graph.HeartRateMapper
import app.heartrate.sampling.reduceHeartRatePoints
import app.navigation12.BaseStateViewModel
import app.result.Result2 as DataStateResult
import app.util.calendar.setEndOfDay
import app.util.calendar.setStartOfDay
import app.util.date.calendarFromMillis
import app.util.date.formatDateWithPattern
import dashboard.academy.stories.PainDataPoint
import plot.PainPerSession
import plot.PointFactory
import plot.Viewport
import heartrate.model.HeartRateInformation
import heartrate.model.HeartRatePoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import move.unplanned.response.ResponseWrapper
import java.util.Calendar

class HeartRateDailyViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val heartRateMapper: HeartRateMapper,
    private val heartRateRepository: HeartRateDataSource,
    private val heartRateEvents: ResponseWrapper,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<HeartRateDailyUiState>() {


    /**
     * Initialised before init runs, so for the current day selectedDay's time is equal or later
     * and before(today) is false.
     */
    private val today: Calendar = Calendar.getInstance()
    /**
     * Only the date fields are set below, so it keeps the construction-time hour and minute.
     */
    private val selectedDay: Calendar

    init {
        // Saved state holds a 1-based month, so it is shifted to Calendar's 0-based month here and
        // shifted back when querying the repository; missing keys fall back to 0.
        val day = savedStateHandle.get<Int>("day") ?: 0
        val month = savedStateHandle.get<Int>("month") ?: 0
        val year = savedStateHandle.get<Int>("year") ?: 0
        selectedDay = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.MONTH, month - 1)
            set(Calendar.YEAR, year)
        }
        heartRateEvents.response.logEventWithDefaults("MA_hr_detail_open", "HR detail screen")
        loadDay()
    }

    private fun loadDay() {
        viewModelScope.launch {
            val heartRateInformationFlow =
                heartRateRepository.getCachedHeartRateDayMetric(
                    selectedDay.get(Calendar.DAY_OF_MONTH),
                    selectedDay.get(Calendar.MONTH) + 1,
                    selectedDay.get(Calendar.YEAR)
                )
                    .filterSuccess()
                    .distinctSuccess()
                    .onStart {
                        // Runs before debounce, so the loading flag shows at once instead of after
                        // the 300 ms wait.
                        updateState { copy(isLoading = true) }
                    }
                    .debounce(300L)
                    .onEachResult(::onLoading)
                    .mapLatestSuccess { heartPoints ->
                        DataStateResult.Success(
                            withContext(ioDispatcher) {
                                // Reduction runs off the caller's dispatcher, so large point lists
                                // do not block the main thread.
                                reduceHeartRatePoints(heartPoints, 1200L)
                            }
                        )
                    }
                    .mapLatestSuccessWrapped(::mapToHeartRateInformation)

            heartRateInformationFlow
                .collectUntilSuccess(::updateToSelectedDay)
        }
    }

    private fun onLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Example: readings 0, 62, 90 give min 62 and max 90; all zeros or an empty list give 0 for
     * both.
     */
    private suspend fun mapToHeartRateInformation(heartPoints: List<HeartRatePoint>): HeartRateInformation =
        withContext(ioDispatcher) {
            // Zero readings are ignored for the minimum only
            val minBpm = heartPoints.filter { it.value > 0 }.minOfOrNull { it.value }
            val maxBpm = heartPoints.maxOfOrNull { it.value }
            HeartRateInformation(
                minBpm = minBpm ?: 0,
                maxBpm = maxBpm ?: 0,
                heartPoints = heartPoints
            )
        }

    /**
     * Empty point lists fall back to the default graph, yet the text still reads "0 - 0".
     */
    private fun updateToSelectedDay(heartRateInformation: HeartRateInformation) {
        val heartRatePoints: List<HeartRatePoint> = heartRateInformation.heartPoints
        val heartRateGraphInfo = if (heartRatePoints.isEmpty()) {
            HeartRateGraphDefaults.defaultInfo
        } else {
            val firstHeartRatePoint = heartRatePoints.firstOrNull()
            // The viewport spans the whole day of the first reading
            val viewStart = (firstHeartRatePoint?.readAt ?: 0L).calendarFromMillis()
            viewStart.setStartOfDay()
            val viewEnd = (firstHeartRatePoint?.readAt ?: 0L).calendarFromMillis()
            viewEnd.setEndOfDay()
            val heartRateHistoryItems: List<PainDataPoint> =
                heartRatePoints.map {
                    // Each reading becomes a point with x as its timestamp in milliseconds and y
                    // as its bpm, both as floats.
                    PointFactory.ofNumbers(it.readAt.toFloat(), it.value.toFloat())
                }
            val painHistory = PainPerSession(heartRateHistoryItems)
            // Vertical range pads the extremes by 10 bpm: min 55 and max 140 give 45 to 150.
            val viewport = Viewport(
                viewStart.timeInMillis,
                viewEnd.timeInMillis,
                heartRateInformation.minBpm - 10,
                heartRateInformation.maxBpm + 10,
            )
            HeartRateGraphInfo(
                data = painHistory,
                viewport = viewport,
            )
        }
        // Pattern gives abbreviated weekday, day number and abbreviated month.
        val selectedDayText = formatDateWithPattern("EEE, d MMM", selectedDay.time)
        updateState {
            copy(
                heartRateGraphInfo = heartRateGraphInfo,
                minAndMaxValue = "${heartRateInformation.minBpm} - ${heartRateInformation.maxBpm}",
                selectedDay = selectedDayText,
                nextEnabled = selectedDay.before(today),
            )
        }
    }

    /**
     * Each read builds a new state holding only the defaults.
     */
    override val uiState: HeartRateDailyUiState get() = HeartRateDailyUiState()

}
