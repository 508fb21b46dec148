package movenavigation

import activity.toWeekOverview
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.WeekOverview
import kotlinx.coroutines.launch
import meldavel.WeekMeldaVel

/**
 * The week plan's data (MoveWeekPlanNavHost; written in place of the tree's WeekPlanViewModel, whose use case, state
 * and refresh stand nowhere): the overview of the route's week and year (GET move/v2.1/week/overview). A failed call
 * leaves the plan empty.
 */
class WeekPlanOverviewViewModel(private val service: WeekMeldaVel, savedStateHandle: SavedStateHandle) : ViewModel() {

    val weekOverview = mutableStateOf<WeekOverview?>(null)

    init {
        val week = savedStateHandle.get<String>("week")?.toIntOrNull() ?: 0
        val year = savedStateHandle.get<String>("year")?.toIntOrNull() ?: 0
        viewModelScope.launch {
            val response = runCatching { service.getWeekOverview(week, year) }.getOrNull()
            response?.body()?.takeIf { response.isSuccessful }?.let { weekOverview.value = WeekOverview(toWeekOverview(it).prescription) }
        }
    }
}
