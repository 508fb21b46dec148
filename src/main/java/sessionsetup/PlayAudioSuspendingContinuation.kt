/*
 * Wraps a suspending call to AppUtils.playAudioSuspending, passing null for both context and block
 * and returning its result unchanged.
 */
package sessionsetup

import app.common.AppUtils

class PlayAudioSuspendingContinuation {
    suspend fun invoke(): Any? {
        return AppUtils.playAudioSuspending(
            context = null,
            block = null
        )
    }
}
