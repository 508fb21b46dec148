/*
 * Plays the current exercise sound each time the controller's event flow emits.
 */
package app.cv.sound

suspend fun CvSessionAudioInstructions.CollectMediaRequests() {
    sessionController.eventFlow.collect(MediaStopCollector(this))
}
