/*
 * Keeps downloaded assets as files in the app cache directory and serves them through a Queue
 * constructed with a limit argument of 5. fetch returns a cached file directly when it exists and,
 * if the request carries an md5, when that checksum matches; otherwise it passes the request to
 * enqueue. execute overrides the Queue member and runs downloadWithValidation up to three times
 * until one succeeds. Each attempt streams the body to disk in download and then checks the md5 in
 * validateCached, which deletes a mismatching file. cacheFile is the single place the path is
 * built, so lookup, writing and validation all use the same file.
 */
package app.asset

import android.content.Context
import app.ext.logger
import app.result.ApiResultFallback
import app.result.Result2
import app.share.md5Of
import com.talratix.guarda.common.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

class DownloadAssetImpl(
    val context: Context,
    val api: AssetApi,
    scope: CoroutineScope
) : Queue<RemoteAsset, LocalAsset>(scope, 5),
    AssetCache {

    /**
     * Only checks existence, with no checksum test, unlike fetch.
     */
    override fun findLocalPath(id: String, type: String): String? {
        val file = cacheFile(id, type)
        return if (file.exists()) {
            file.path
        } else {
            null
        }
    }

    override suspend fun fetch(request: RemoteAsset): Result2<LocalAsset> {
        val assetId = request.assetId
        val assetType = request.assetType
        val file = cacheFile(assetId, assetType)
        // A missing file is queued, and enqueue's result is returned unchanged.
        if (!file.exists()) {
            return enqueue(request)
        }

        // A cached file whose checksum can't be confirmed is downloaded again
        val md5Hash = request.md5
        // With no md5 in the request, any existing file is returned unverified.
        if (md5Hash != null) {
            val currentMd5 = file.md5Of()
            if (currentMd5 !is Result2.Success || currentMd5.data != md5Hash) {
                // Deleting first keeps the stale file from being served while the queued download
                // rewrites the same path.
                file.delete()
                return enqueue(request)
            }
        }

        return Result2.Success(
            LocalAsset(
                id = request.assetId,
                path = file.path,
                type = assetType
            )
        )
    }

    suspend fun download(
        remoteAsset: RemoteAsset
    ): Result2<LocalAsset> {
        log.info(
            "downloading asset: ${remoteAsset.assetId} (type: ${remoteAsset.assetType})"
        )

        // The streamed body is written on the IO dispatcher; writeResponseBodyToDisk closes it even
        // if writing throws, and deletes a partly written file.
        val body = api.download(remoteAsset.assetUrl)
        val file = cacheFile(remoteAsset.assetId, remoteAsset.assetType)
        val fileResult = withContext(Dispatchers.IO) {
            body.writeResponseBodyToDisk(file)
        }
        // A non-success file result carries no LocalAsset data, so it is passed on by casting. Any
        // exception raised while mapping becomes ApiResultFallback.
        val result: Result2<LocalAsset> = try {
            when (fileResult) {
                is Result2.Success -> {
                    log.info(
                        "asset downloaded successfully: ${remoteAsset.assetId} (type: ${remoteAsset.assetType})"
                    )
                    Result2.Success(
                        LocalAsset(
                            id = remoteAsset.assetId,
                            path = fileResult.data.path,
                            type = remoteAsset.assetType
                        )
                    )
                }

                else -> fileResult as Result2<LocalAsset>
            }
        } catch (exception: Exception) {
            logger().error("failed to map result: ${exception.message}")
            ApiResultFallback
        }
        // Failures from writing, mapping or the cast all reach this log, but exceptions thrown by
        // api.download skip it and propagate to downloadWithValidation.
        if (result is Result2.ErrorResult) {
            log.error(
                "failed to download asset: ${remoteAsset.assetId} (type: ${remoteAsset.assetType})"
            )
        }
        return result
    }

    fun validateCached(
        result: Result2.Success<LocalAsset>,
        remoteAsset: RemoteAsset
    ): Result2<LocalAsset> {
        // A null md5 means nothing to compare, so the success passes through.
        val expectedMd5 = remoteAsset.md5 ?: return result
        val assetId = remoteAsset.assetId
        val file = cacheFile(assetId, remoteAsset.assetType)

        // If hashing fails, actualMd5 is null, which never equals the non-null expected value, so
        // the file counts as corrupted.
        val actualMd5 = when (val md5Result = file.md5Of()) {
            is Result2.Success -> md5Result.data
            else -> null
        }

        if (actualMd5 == expectedMd5) {
            return result
        }

        if (!file.delete()) {
            log.error("failed to delete corrupted file: $assetId")
        }

        log.error("MD5 mismatch for asset: $assetId")
        // Md5Mismatch is an ErrorResult, so execute treats it as a failed attempt and retries.
        return Md5Mismatch
    }

    override suspend fun execute(request: RemoteAsset): Result2<LocalAsset> {
        val maxRetries = 3
        var result = downloadWithValidation(request)
        var attempt = 0

        // Trace with every attempt failing: attempt 0 logs "1/3" and retries as attempt 1; attempt
        // 1 logs "2/3" and retries as attempt 2; attempt 2 logs "3/3", and 3 < 3 is false, so it
        // breaks. That gives three downloads in total, and the last failure is returned.
        while (result !is Result2.Success<LocalAsset>) {
            log.error("attempt ${attempt + 1}/$maxRetries failed for ${request.assetId}")
            if (++attempt < maxRetries) {
                result = downloadWithValidation(request)
            } else {
                log.error(
                    "download exhausted all retries for asset: ${request.assetId} (type: ${request.assetType})"
                )
                break
            }
        }
        return result
    }

    suspend fun downloadWithValidation(
        remoteAsset: RemoteAsset
    ): Result2<LocalAsset> {
        return try {
            val result = download(remoteAsset)
            if (result !is Result2.Success) {
                result
            } else {
                validateCached(result, remoteAsset)
            }
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (ioException: IOException) {
            log.error("download exception for ${remoteAsset.assetId}: ${ioException.message}")
            ApiResultFallback
        } catch (exception: Exception) {
            log.error(
                "unexpected download exception for ${remoteAsset.assetId}: ${exception.message}",
                throwable = exception
            )
            ApiResultFallback
        }
    }

    fun cacheFile(id: String, assetType: String): File {
        // For example, id "a1" with type "png" gives cacheDir/a1_png.
        return File(context.cacheDir, "${id}_$assetType")
    }
}
