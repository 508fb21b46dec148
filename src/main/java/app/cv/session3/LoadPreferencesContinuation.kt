/*
 * Reads two preference values on the IO dispatcher, then copies them into the view model's ui
 * state in the caller's context.
 */
package app.cv.session3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPreferencesContinuation(
    private val viewModel: SessionCompletedViewModel,
) {
    suspend fun run() {
        val ptNameRef = kotlin.jvm.internal.Ref.ObjectRef<String>()
        val ptImageRef = kotlin.jvm.internal.Ref.ObjectRef<String>()
        // withContext suspends until the collector returns, so both refs are filled before they
        // are read below.
        withContext(Dispatchers.IO) {
                    LoadPreferencesCollector(ptNameRef = ptNameRef, viewModel = viewModel, ptImageRef = ptImageRef).run()
                }
        val state = viewModel.mutableUiState
        val ptName = ptNameRef.element
        val ptImage = ptImageRef.element
        state.value = state.value.copy(ptName = ptName, ptImage = ptImage)
    }
}
