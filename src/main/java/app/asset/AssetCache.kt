/*
 * Looks up cached asset paths and fetches assets by remote description.
 */
package app.asset

import app.result.Result2

interface AssetCache {
    fun findLocalPath(id: String, type: String): String?
    suspend fun fetch(request: RemoteAsset): Result2<LocalAsset>
}
