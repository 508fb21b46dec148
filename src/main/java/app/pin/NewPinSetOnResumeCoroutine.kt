package app.pin

import kotlinx.coroutines.CoroutineScope

/** What NewPinSetFragment runs on each resume: the view model's resume (which finishes the settings flows). */
fun NewPinSetOnResumeCoroutine(viewModel: NewPinSetViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.onResume()
}
