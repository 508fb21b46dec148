package chat.media

import android.content.Context
import app.chat.domain.ChatCapturedMediaItem
import app.chipper2.EventLogger
import app.download.UriRequestBody
import app.factory.StartupValueProvider
import app.preferences2.ChatPreferences
import app.result.ApiResultFallback
import app.result.Result2
import chat.usecases.UploadFilesUseCase
import localization.LocalizedStrings
import okhttp3.MultipartBody
import rL.z_2

class ChatMediaManager(
    private val context: Context,
    private val scope: z_2,
    private val useCase: UploadFilesUseCase,
    val dataSource: ChatPreferences,
    val resources: LocalizedStrings,
    val fallbackNameProvider: StartupValueProvider
) {
    /**
     * Returns the use case's result, or ApiResultFallback when the file part cannot be
     * built or the upload throws.
     */
    suspend fun uploadMedia(
        media: ChatCapturedMediaItem,
        channelUuid: String,
        userUuid: String
    ): Result2<MultipartUploadResult> {
        return try {
            // Conversion failures become null here so they get their own log line and return
            // FALLBACK before any upload is attempted.
            val multipart = try {
                MultipartBody.Part.createFormData(
                    "file",
                    media.fileName,
                    UriRequestBody(context.contentResolver, media.uri)
                )
            } catch (e: Exception) {
                EventLogger.logError("Failed to convert URI to MultipartBody.Part", e)
                null
            }

            if (multipart == null) {
                EventLogger.logError("Failed to create multipart file for URI: ${media.uri}")
                return ApiResultFallback
            }

            // Channel and user ids travel as plain form fields beside the "file" part.
            val channel = MultipartBody.Part.createFormData("channel_uuid", channelUuid)
            val user = MultipartBody.Part.createFormData("user_uuid", userUuid)

            useCase(
                files = multipart,
                channelId = channel,
                orgUnitUuid = user
            )
        } catch (e: Exception) {
            // Any exception from building parts or from useCase ends here and is reported as
            // FALLBACK instead of propagating.
            EventLogger.logError("Failed to upload media: ${media.fileName}", e)
            ApiResultFallback
        }
    }
}
