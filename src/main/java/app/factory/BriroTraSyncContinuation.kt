/*
 * Uploads pending raw motion files and returns true if anything went wrong. It loads unsynced rows
 * from the DAO and pairs each with its file. Rows whose file is missing are marked synced. Files
 * already uploaded only get their local delete retried. The rest are sent as CSV to URLs requested
 * in a single call. Each row ends as SYNCED, stays in UPLOADED_PENDING_CLEANUP for a later delete,
 * or stays pending for the next run.
 */
package app.factory

import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataSyncStatus
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class BriroTraSyncContinuation(
  private val repository: BriroTraRepository,
) {
  /**
   * All work happens under the shared BriroTraRepository.lock, so calls that take that lock never
   * process the same rows at once.
   */
  suspend operator fun invoke(): Boolean =
    BriroTraRepository.lock.withLock {
      repository.logger.debug("Starting raw motion sync")
      val pendingEntries = repository.briroTraDataDao.getUnsynced()
      if (pendingEntries.isEmpty()) {
        repository.logger.debug("No pending raw motion entries")
        return@withLock false
      }

      var hasFailures = false
      val existingFiles =
        pendingEntries
          .map { entry -> entry to File(entry.filesPath) }
      val uploadableFiles =
        existingFiles.filter { (entry, file) ->
          if (!file.exists()) {
            repository.logger.debug("Missing raw motion file. Marking synced: ${file.name}")
            repository.briroTraDataDao.updateSyncStatus(
              id = entry.id,
              syncStatus = BriroTraDataSyncStatus.SYNCED,
            )
            false
          } else if (!file.isFile) {
            repository.logger.warn("Raw motion path is not a regular file. Skipping upload: ${file.name}")
            hasFailures = true
            false
          } else {
            true
          }
        }

      if (uploadableFiles.isEmpty()) {
        repository.logger.debug("No uploadable raw motion files to upload")
        return@withLock hasFailures
      }

      // Files that were uploaded earlier but could not be deleted at that time
      val pendingCleanupFiles = uploadableFiles.filter { (entry, _) ->
        entry.syncStatus == BriroTraDataSyncStatus.UPLOADED_PENDING_CLEANUP
      }
      // These files are not uploaded again; only the delete is retried, and the row stays in
      // cleanup if it fails again.
      pendingCleanupFiles.forEach { (entry, file) ->
        if (file.delete()) {
          repository.briroTraDataDao.updateSyncStatus(
            id = entry.id,
            syncStatus = BriroTraDataSyncStatus.SYNCED,
          )
          repository.logger.debug("Cleaned up uploaded raw motion file: ${file.name}")
        } else {
          repository.logger.warn("Failed to delete raw motion file after upload: ${file.name}")
          hasFailures = true
        }
      }

      val pendingUploadFiles = uploadableFiles.filter { (entry, _) ->
        entry.syncStatus == BriroTraDataSyncStatus.PENDING_UPLOAD
      }
      if (pendingUploadFiles.isEmpty()) {
        repository.logger.debug("Raw motion sync finished. hasFailures=$hasFailures")
        return@withLock hasFailures
      }
      // One request covers every file name, comma-joined, for example "a.csv,b.csv"; the returned
      // URLs are matched back by name.
      val uploadUrlsResponse = repository.urlApi.getUploadUrl(
        filenames = pendingUploadFiles.joinToString(separator = ",") { (_, file) -> file.name },
      )
      if (!uploadUrlsResponse.isSuccessful) {
        val errorBody = runCatching { uploadUrlsResponse.errorBody()?.string() }
          .getOrElse { throwable -> "failed_to_read_error_body:${throwable.message}" }
        repository.logger.warn(
          "Failed to fetch upload URLs: " +
            "code=[${uploadUrlsResponse.code()}] " +
            "message=[${uploadUrlsResponse.message()}] " +
            "requestUrl=[${uploadUrlsResponse.raw().request.url}] " +
            "errorBody=[$errorBody]",
        )
        // When fetching URLs fails, no file is uploaded and the rows stay pending, but cleanup
        // done above is kept.
        return@withLock true
      }
      val data = uploadUrlsResponse.body()?.data.orEmpty()
      // If a filename appears twice in the response, associate keeps the last URL.
      val uploadUrlMap = data.associate { it.filename to it.url }
      pendingUploadFiles.forEach { (entry, file) ->
        val uploadUrl = uploadUrlMap[file.name]
        // A file with no URL is skipped and counted as a failure, and its row stays pending.
        if (uploadUrl.isNullOrEmpty()) {
          repository.logger.warn("Missing upload URL for file: ${file.name}")
          hasFailures = true
          return@forEach
        }
        val requestBody = file.asRequestBody("text/csv".toMediaType())
        // The time measures only the upload call, in milliseconds, and is reported with the file
        // size in bytes.
        val startUploadTime = System.currentTimeMillis()
        val response = repository.uploadApi.uploadCsv(uploadUrl, requestBody)
        val uploadTime = System.currentTimeMillis() - startUploadTime
        if (response.isSuccessful) {
          repository.analytics.trackUploadSuccess(uploadTime, file.length(), entry.sessionGroupId)
          if (file.delete()) {
            repository.briroTraDataDao.updateSyncStatus(
              id = entry.id,
              syncStatus = BriroTraDataSyncStatus.SYNCED,
            )
            repository.logger.debug("Uploaded raw motion file: ${file.name}")
          } else {
            // The upload succeeded, so this status makes the next run only retry the delete
            // instead of uploading again.
            repository.briroTraDataDao.updateSyncStatus(
              id = entry.id,
              syncStatus = BriroTraDataSyncStatus.UPLOADED_PENDING_CLEANUP,
            )
            repository.logger.warn("Failed to delete raw motion file after upload: ${file.name}")
            hasFailures = true
          }
        } else {
          repository.logger.warn("Failed to upload raw motion file: ${file.name} code=${response.code()}")
          // A rejected upload leaves the row pending, so the next run requests a new URL and
          // uploads it again.
          repository.analytics.trackUploadFailure(
            entry.sessionGroupId,
            response.code().toString(),
            response.message(),
          )
          hasFailures = true
        }
      }

      repository.logger.debug("Raw motion sync finished. hasFailures=$hasFailures")
      hasFailures
    }
}
