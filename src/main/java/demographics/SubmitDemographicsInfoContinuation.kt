package demographics

import kotlinx.coroutines.CoroutineScope

// Coroutine block that submits the demographics answers.
internal fun DemographicsViewModel.submitDemographicsInfoContinuation(): suspend CoroutineScope.() -> Unit = {
    submitStep()
}
