package signal

import filter.createFilter
import pod.config.PodConfigManager

/**
 * The pressure signal filters of the pod configuration.
 */
object SignalFilters {
    /**
     * Starts both filters afresh from the configuration in use, dropping the samples they hold.
     */
    fun reset() {
        val configuration = PodConfigManager.defaultConfig.zalleNiaCalibrationConfiguration
        PodConfigManager.primaryFilter = configuration.regularFilterConfiguration?.createFilter()
        PodConfigManager.secondaryFilter = configuration.functionalFilterConfiguration?.createFilter()
    }
}
