/*
 * Keeps three acceleration filter slots, each built by createFilter from the pod state machine's
 * accelerationFilterConfiguration.
 */
package motion

import filter.Filter
import filter.createFilter
import pod.config.PodConfigManager
import calibration.config.FilterConfiguration

object AccelerationBuffer {

    /**
     * Slots stay null when no state machine or configuration exists at first access.
     */
    var samples = MutableList<Filter?>(3) {
        PodConfigManager.stateMachine?.accelerationFilterConfiguration?.let { filterConfig ->
            filterConfig.createFilter()
        }
    }

    fun reloadSamples() {
        val filterConfig: FilterConfiguration? = PodConfigManager.stateMachine?.accelerationFilterConfiguration ?: PodConfigManager.stateMachine?.accelerationFilterConfiguration
        // Replaces the list with three new filters from the current configuration.
        samples = MutableList(3) {
            filterConfig?.let {
                filterConfig.createFilter()
            }
        }
    }

}
