/*
 * Logs, then requests one day of heart-rate data at five-minute granularity for the given date.
 */
package fitbit.api

import app.fitbit.logger
import fitbit.FitbitActivityHeartRates
import retrofit2.Response

suspend fun heartRatesIntraDayContinuation(
  fitbitApi: FitbitApi,
  date: String,
): Response<FitbitActivityHeartRates> {
  logger.info("getHeartRatesIntraDay: $date")
  return fitbitApi.dataService.getHeartRatesIntraDay(day = date)
}
