/*
 * Logs, then fetches one page of at most ten activities after afterDate, sorted ascending,
 * starting at offset.
 */
package fitbit.api

import app.fitbit.logger
import fitbit.FitbitActivities
import retrofit2.Response

suspend fun activitiesContinuation(
  fitbitApi: FitbitApi,
  afterDate: String,
  offset: Int,
): Response<FitbitActivities> {
  logger.info("getActivities: $afterDate")
  return fitbitApi.dataService.getActivities(
    afterDate = afterDate,
    offset = offset,
    limit = 10,
    sort = "asc",
  )
}
