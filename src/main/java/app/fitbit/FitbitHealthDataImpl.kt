/*
 * Wraps FitbitApi requests for steps, activities, sleep and heart rate into Result2 values. Each
 * method issues its request through apiClient.request and wraps the success value in
 * Result2.Success. On failure only the first API error is mapped through FitbitErrors, defaulting
 * to FitbitUnknown. getActivities alone loops, requesting pages until a response stops naming a
 * next page.
 */
package app.fitbit

import app.result.Result2
import fitbit.FitbitActivity
import fitbit.api.activitiesContinuation
import fitbit.api.FitbitApi
import fitbit.api.FitbitResult
import fitbit.api.heartRatesIntraDayContinuation
import fitbit.api.sleepRangeContinuation
import fitbit.api.stepsIntraDayContinuation

internal class FitbitHealthDataImpl(
    private val apiClient: FitbitApi,
) : FitbitHealthData {

    override suspend fun getStepsIntraDay(date: String): Result2<*> {
        return when (val response = apiClient.request { stepsIntraDayContinuation(apiClient, date = date) }) {
            is FitbitResult.Success -> run {
                Result2.Success(response.value)
            }
            is FitbitResult.Failure -> run {
                response.error?.errors?.firstOrNull()?.let(FitbitErrors::mapError)
                    ?: FitbitUnknown
            }
        }
    }

    override suspend fun getActivities(startDate: String): Result2<*> {
        val acc = ArrayList<FitbitActivity>()
        // Offset advances by 10 after each successful page, e.g. three pages are fetched at
        // offsets 0, 10 and 20.
        var offset = 0
        while (true) {
            when (val response = apiClient.request { activitiesContinuation(apiClient, startDate, offset) }) {
                is FitbitResult.Success -> {
                    // A null value, null pagination or empty next string all count as the last
                    // page.
                    val nextPageAvailable = !response.value?.pagination?.next.orEmpty().isEmpty()
                    offset += 10
                    // Activities from every page accumulate in order; a null list adds nothing.
                    acc.addAll(response.value?.activities ?: emptyList())
                    if (!nextPageAvailable) break
                }
                is FitbitResult.Failure -> return run {
                    response.error?.errors?.firstOrNull()?.let(FitbitErrors::mapError)
                        ?: FitbitUnknown
                }
            }
        }
        return Result2.Success(acc)
    }

    override suspend fun getSleepRange(
        firstDate: String,
        secondDate: String,
    ): Result2<*> {
        return when (val response = apiClient.request { sleepRangeContinuation(apiClient, firstDate, secondDate) }) {
            is FitbitResult.Success -> run {
                Result2.Success(response.value)
            }

            is FitbitResult.Failure -> run {
                response.error?.errors?.firstOrNull()?.let(FitbitErrors::mapError)
                    ?: FitbitUnknown
            }
        }
    }

    override suspend fun getHeartRatesIntraDay(date: String): Result2<*> {
        return when (val response = apiClient.request { heartRatesIntraDayContinuation(apiClient, date = date) }) {
            is FitbitResult.Success -> run {
                Result2.Success(response.value)
            }
            is FitbitResult.Failure -> run {
                response.error?.errors?.firstOrNull()?.let(FitbitErrors::mapError)
                    ?: FitbitUnknown
            }
        }
    }
}
