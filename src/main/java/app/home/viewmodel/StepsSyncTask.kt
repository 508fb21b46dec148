package app.home.viewmodel

import app.booking.slot.DateUtils2.parseDate
import app.result.Result2
import kotlinx.coroutines.CoroutineScope

/**
 * The home's steps sync: the member's last synced day (GET v4/me, step_count) goes to the sync flow, which
 * schedules the steps sync, or asks for Google Fit's access first. No known day syncs nothing.
 */
internal class StepsSyncTask(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getMeUseCase.execute(null)
        if (result is Result2.Success) {
            viewModel.stepSyncFlow.accept(result.data.stepCountLastSyncDate.parseDate("yyyy-MM-dd"))
        }
    }
}
