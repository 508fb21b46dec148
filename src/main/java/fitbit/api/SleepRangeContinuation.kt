/*
 * Logs, then fetches sleep records for the range from baseDate to endDate in one call.
 */
package fitbit.api

import app.fitbit.logger
import fitbit.FitbitSleeps
import retrofit2.Response

suspend fun sleepRangeContinuation(
  fitbitApi: FitbitApi,
  baseDate: String,
  endDate: String,
): Response<FitbitSleeps> {
  logger.info("getSleepRange: $baseDate - $endDate")
  return fitbitApi.dataService.getSleepRange(baseDate = baseDate, endDate = endDate)
}
