package quadenex

import app.form.state.FormState
import kotlinx.coroutines.CoroutineScope
import y0.K_2

internal class LanleLixLaunchedEffect(
    val state: K_2,
    val step: FormState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Passes the form's selected page index to state each time the effect runs.
        state.g(step.pageSelectedIndex)
    }
}
