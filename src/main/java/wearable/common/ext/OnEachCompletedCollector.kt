/*
 * Wraps a suspend action so it runs only on a Completed DownloadState. Every other state is
 * ignored.
 */
package wearable.common.ext

import firmware.DownloadState

class OnEachCompletedCollector(
    private val action: suspend () -> Unit,
) {

    suspend operator fun invoke(status: DownloadState) {
        when (status) {
            is DownloadState.Completed -> action()
            else -> {
                /* no-op */
            }
        }
    }
}
