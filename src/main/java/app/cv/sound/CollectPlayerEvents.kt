/*
 * Maps the current step's end time through TickRestSecondsMapper, drops repeated results and hands
 * each new result to a TickRestCollector.
 */
package app.cv.sound

import work.unfinished.CoroutineUtils

suspend fun CvSessionAudioInstructions.CollectPlayerEvents() {
    CoroutineUtils.collectLatest(
        CoroutineUtils.distinctUntilChanged(
            CoroutineUtils.map(TickRestSecondsMapper(2, null), sessionController.currentStepEndMs),
        ),
        TickRestCollector(this, null),
    )
}
