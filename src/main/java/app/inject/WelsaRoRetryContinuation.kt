package app.inject

import kotlinx.coroutines.CoroutineScope

/** Retry the loading of the CV session. */
internal fun retrySessionLoading(viewModel: WelsaRoViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.startSessionLoading()
}
