/*
 * Download states reported as Started, Progress with a percentage, or Completed.
 */
package firmware

sealed class DownloadState {
    data object Started : DownloadState()
    data class Progress(val percentage: Int) : DownloadState()
    data object Completed : DownloadState()
}
