/*
 * Contract for fetching a session exercise's assets or all core assets, with each asset's outcome
 * wrapped in its own result, and for mapping an asset id and type to a string.
 */
package asset

import app.asset.LocalAsset
import app.result.Result2

interface ExerciseAssetsManager {

    suspend fun getExerciseAssets(
        sessionId: Int,
        exerciseId: Int
    ): Result2<List<Result2<LocalAsset>>>

    suspend fun getAllAssets(): Result2<List<Result2<LocalAsset>>>

    fun getAssetUrl(id: String, type: String): String
}
