/*
 * Uploads one captured chat media item as a multipart request. The file part streams from the
 * item's URI through the content resolver, and the channel and user UUIDs go as form fields to the
 * upload use case. Failures while building the file part or during the upload are logged and
 * become ApiResultFallback, while coroutine cancellation is rethrown. The preferences, strings and
 * fallback-name provider are public so other code, such as MediaDirectoryNameJob, can read them.
 */
package chat.media

import android.content.Context
import app.chat.domain.ChatCapturedMediaItem
import app.chipper2.EventLogger
import app.download.UriRequestBody
import app.preferences2.ChatPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.upload2.UploadFilesResponse
import chat.usecases.UploadFilesUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import localization.LocalizedStrings
import okhttp3.MultipartBody

class ChatMediaManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val useCase: UploadFilesUseCase,
    val dataSource: ChatPreferences,
    val resources: LocalizedStrings,
    val fallbackNameProvider: () -> String
) {
    private val logger = EventLogger.create(ChatMediaManager::class.simpleName)

    /**
     * Returns the use case's result, or ApiResultFallback when the file part cannot be
     * built or the upload throws.
     */
    suspend fun uploadMedia(
        media: ChatCapturedMediaItem,
        channelUuid: String,
        userUuid: String
    ): Result2<UploadFilesResponse> {
        return try {
            // The inner try turns a part-building failure into null, so it gets its own log line
            // and the URI-specific message below.
            val multipart = try {
                MultipartBody.Part.createFormData(
                    "file",
                    media.fileName,
                    UriRequestBody(context.contentResolver, media.uri)
                )
            } catch (e: Exception) {
                logger.error("Failed to convert URI to MultipartBody.Part", throwable = e)
                null
            }

            if (multipart == null) {
                logger.error("Failed to create multipart file for URI: ${media.uri}")
                // Returns from uploadMedia directly, so the outer catch is not involved.
                return ApiResultFallback
            }

            val channel = MultipartBody.Part.createFormData("channel_uuid", channelUuid)
            val user = MultipartBody.Part.createFormData("user_uuid", userUuid)

            // The user_uuid part is passed as the orgUnitUuid argument.
            useCase(
                files = multipart,
                channelId = channel,
                orgUnitUuid = user
            )
        } catch (e: Exception) {
            // Any exception other than cancellation from building parts or from useCase ends
            // here and is reported as FALLBACK instead of propagating.
            if (e is CancellationException) throw e
            logger.error("Failed to upload media: ${media.fileName}", throwable = e)
            ApiResultFallback
        }
    }
}
