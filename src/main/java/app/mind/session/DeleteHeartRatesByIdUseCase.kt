/*
 * Removes the heart-rate rows HeartRateDao matches by the given id; any exception is returned as
 * ApiResultFallback instead of being thrown.
 */
package app.mind.session

import app.heartrate2.HeartRateDao
import app.result.ApiResultFallback
import app.result.Result2

class DeleteHeartRatesByIdUseCase(private val heartRateDao: HeartRateDao) {

    suspend operator fun invoke(
        id: String
    ): Result2<Unit> = try {
        heartRateDao.deleteByAssociatedId(id)
        Result2.Success(Unit)
    } catch (e: Exception) {
        ApiResultFallback
    }
}
