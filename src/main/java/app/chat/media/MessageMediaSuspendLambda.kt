/*
 * Reports media results from a coroutine. When AppUtils.isPrimaryEligible accepts the state, the
 * list from d() goes to onResult. Otherwise, if b() and c() both hold, onResult receives null and
 * then onFallback runs; in any other case nothing happens.
 */
package app.chat.media

import H7.b_2
import H7.m_2
import app.onboarding.ui.AppUtils
import kotlinx.coroutines.CoroutineScope

class MessageMediaSuspendLambda(
    private val mediaPermissionState: b_2,
    private val onResult: (List<m_2>?) -> Unit,
    private val onFallback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (AppUtils.isPrimaryEligible(mediaPermissionState)) {
            onResult(mediaPermissionState.d())
        } else if (mediaPermissionState.b() && mediaPermissionState.c()) {
            onResult(null)
            onFallback()
        }
    }
}
