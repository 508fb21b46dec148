/*
 * Streams the current activity's last heart rate into the view model and builds an updater from
 * each value and the fixed interval. collectLatest cancels any unfinished handling when a newer
 * value arrives.
 */
package app.video

import kotlinx.coroutines.flow.collectLatest

internal class LiveMetricsCollector(
    private val viewModel: MediaSessionViewModel,
    private val interval: Int
) {
    suspend fun run() {
        viewModel.metricsRepository.observeLastHeartRate(
            viewModel.fenriTixDetails.activityDetails.activityUuid
        ).collectLatest { heartRate ->
            viewModel.updateState(
                OrientationUpdater(
                    viewModel = this@LiveMetricsCollector.viewModel,
                    heartRate = heartRate,
                    interval = this@LiveMetricsCollector.interval
                )
            )
        }
    }

}
