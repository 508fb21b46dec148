package demographics

import kotlinx.coroutines.CoroutineScope

// Coroutine block that loads the demographics step.
internal fun DemographicsViewModel.getDemographicsDataContinuation(): suspend CoroutineScope.() -> Unit = {
    requestStep()
}
