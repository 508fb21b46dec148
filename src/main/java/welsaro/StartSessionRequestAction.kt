/*
 * Sends the UTC offset and the current UTC time, formatted to milliseconds with a literal Z,
 * through sessionRequester.syncSessionConfig.
 */
package welsaro

import app.booking.slot.DateUtils2 as DateUtils

class StartSessionRequestAction(private val viewModel: BaseWelsaRoViewModel) {
    suspend operator fun invoke() {
        viewModel.sessionRequester.syncSessionConfig(
            utcOffset = DateUtils.utcOffset,
            utcDate = DateUtils.formatNowUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        )
    }
}
