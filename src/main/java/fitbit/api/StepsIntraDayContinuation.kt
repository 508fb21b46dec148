/*
 * Logs, then fetches one day of step counts in fifteen-minute intervals for the given date.
 */
package fitbit.api

import app.fitbit.logger
import fitbit.FitbitActivitySteps
import retrofit2.Response

suspend fun stepsIntraDayContinuation(
  fitbitApi: FitbitApi,
  date: String,
): Response<FitbitActivitySteps> {
  logger.info("getStepsIntraDay: $date")
  return fitbitApi.dataService.getStepsIntraDay(day = date)
}
