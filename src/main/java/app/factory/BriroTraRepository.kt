package app.factory

import app.analytics6.AnalyticsTracker
import app.brirotra.dao.BriroTraDataDao
import app.chipper2.EventLogger
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.sync.Mutex
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Uploads the camera sessions' raw motion files (BriroTraDataSyncWorker runs it): each pending file is sent to the
 * upload URL the backend hands out for its name. Invoking it answers whether something is left for a later run.
 */
class BriroTraRepository(
    val briroTraDataDao: BriroTraDataDao,
    val urlApi: BriroTraUploadUrlApi,
    val uploadApi: BriroTraUploadApi,
    val analytics: BriroTraAnalytics,
) {
    val logger = EventLogger.create("BriroTraRepository")

    suspend operator fun invoke(): Boolean = BriroTraSyncContinuation(this)()

    companion object {
        /** One sync at a time, whichever worker runs it. */
        val lock = Mutex()
    }
}

interface BriroTraUploadUrlApi {
    @GET("thrive/v1/computer-vision/raw-motion/upload-urls")
    suspend fun getUploadUrl(@Query("filenames") filenames: String): Response<BriroTraUploadUrlsResponse>
}

interface BriroTraUploadApi {
    @PUT
    suspend fun uploadCsv(@Url url: String, @Body file: RequestBody): Response<Unit>
}

data class BriroTraUploadUrlsResponse(@SerializedName("data") val data: List<BriroTraUploadUrl>?)

data class BriroTraUploadUrl(
    @SerializedName("filename") val filename: String,
    @SerializedName("url") val url: String,
)

class BriroTraAnalytics(private val analyticsEvents: AnalyticsTracker) {
    fun trackUploadSuccess(uploadTimeMs: Long, sizeBytes: Long, sessionGroup: String) {
        analyticsEvents.logEventWithDefaults("MA_raw_motion_upload_success", "Computer Vision",
            mapOf("upload_time_ms" to uploadTimeMs, "file_size" to sizeBytes, "session_group" to sessionGroup))
    }

    fun trackUploadFailure(sessionGroup: String, code: String, message: String) {
        analyticsEvents.logEventWithDefaults("MA_raw_motion_upload_failed", "Computer Vision",
            mapOf("session_group" to sessionGroup, "code" to code, "message" to message))
    }
}
