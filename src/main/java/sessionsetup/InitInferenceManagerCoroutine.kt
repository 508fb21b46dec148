/*
 * Releases the inference manager held by the view model when run as a suspending block; the
 * coroutine scope argument is not used.
 */
package sessionsetup

import com.talratix.sessionmanager.inference.InferenceManager
import kotlinx.coroutines.CoroutineScope

class initInferenceManagerCoroutine(
    val viewModel: SessionSetupViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val inferenceManager: InferenceManager = viewModel.inferenceManager
        inferenceManager.release()
    }
}
