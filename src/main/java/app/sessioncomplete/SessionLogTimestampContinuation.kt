/*
 * Sends the current UTC offset and the current UTC time, formatted to milliseconds with a trailing
 * Z, to syncSessionConfig.
 */
package app.sessioncomplete

import app.booking.slot.DateUtils2

class SessionLogTimestampContinuation(
    private val viewModel: SessionResultsViewModel
) {
    suspend fun run() {
        viewModel.sessionLogRepository.syncSessionConfig(
            utcOffset = DateUtils2.getUtcOffset(),
            formattedNowUtc = DateUtils2.formatNowUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
    }
}
