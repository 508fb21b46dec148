/*
 * Wraps one untyped dependency, kind, and each method casts it to the type that method needs: a
 * routines service for getAll, a storage handle for isAllowed, D_2 for toString with variant 5,
 * and c_2 for zza. Calling a method while kind holds a different type throws ClassCastException,
 * so the constructor argument decides which methods can be used.
 */
package app.common

import D.d_2
import app.ui.helpers.ErrorMapper
import G8.e_2
import H8.c_2
import IK.D_2
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import api.ApiResult
import app.ext.logger
import app.logging.error
import app.result.ApiResultFallback as EmptyResult
import app.result.Result2
import app.result.ApiResultFallback as ResultFailure
import app.routines.GetRoutinesServiceCode
import app.storage.StorageHandle
import rL.G_2
import streaks.toStreaksDomain
import wK.K_2

class ApiResultRepository(
    @JvmField val kind: Any?,
    @JvmField val variant: Int
) : c_2, K_2 {

    constructor() : this(d_2.a.b(ExtraSupportedSurfaceCombinationsQuirk::class.java), 0)

    suspend fun getAll(): Any? {
        val service = kind as GetRoutinesServiceCode
        // A Success with a non-null value is mapped to the domain model, a Success with a null
        // value gives EmptyResult, and an ApiError is translated by ErrorMapper from its code and
        // data.
        return when (val result = service.apiCall { service.getAll() }) {
            is ApiResult.Success -> result.value?.let { dto ->
                try {
                    Result2.Success(dto.toStreaksDomain())
                } catch (e: Exception) {
                    logger.error(message = "failed to map result: ${e.message}", throwable = e)
                    // ResultFailure and EmptyResult both alias ApiResultFallback, so a failed
                    // mapping returns the same value as a null body.
                    ResultFailure
                }
            } ?: EmptyResult
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    suspend fun isAllowed(streaks: String): Boolean {
        return (kind as StorageHandle).getFirstUv(streaks) == 0
    }

    override fun toString(): String = when (variant) {
        5 -> {
            val fragment = kind as D_2
            "$fragment: ${(G_2.n(fragment.A, D_2.L[0]) as Map<*, *>).keys}"
        }
        else -> super.toString()
    }

    override fun zza(): Any =
        (kind as c_2).zza() as e_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
