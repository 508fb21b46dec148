package firmwareupdate

import BI.c_2
import android.annotation.SuppressLint
import android.content.Context
import app.error.UploadError
import app.loki.ui2.isTrue
import app.model2.FirmwareImage
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2
import app.sessiondata.SessionDataLogger
import app.storage.bloom.BloomPreferences
import app.upload.UploadState
import io.runtime.velmerix.managers.DefaultManager
import io.runtime.velmerix.managers.ImageManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ble.d_2
import wearable.usecases.SendHealthPermissionsStatusUseCase

class FirmwareUpdateManager(
    val context: Context,
    val ioScope: CoroutineDispatcher,
    val fireAndForgetScope: CoroutineScope,
    val updateChecker: SendHealthPermissionsStatusUseCase,
    val deviceConnection: c_2,
    val settings: RouteLambda,
    val appSharedPreferences: AppSharedPreferences,
    val bloomPreferences: BloomPreferences,
    val sessionDataLogger: SessionDataLogger
) {

    var transport: d_2? = null
    var imageManager: ImageManager? = null
    var defaultManager: DefaultManager? = null
    var uploadJob: UploadState? = null

    var currentVersion: String? = null
    var targetVersion: String? = null
    var images: List<FirmwareImage> = emptyList()

    var onFailure: () -> Unit = {}

    @SuppressLint("MissingPermission")
    fun getUserId(): String {
        return appSharedPreferences.getBloomSensor()?.model.orEmpty()
    }

    /**
     * Returns true only when an upload ran here and succeeded; confirming or downloading run in
     * the background and still return false.
     */
    suspend fun startUpdateAsync(batteryLevel: () -> Int): Boolean {
        // The first confirmed image is the current version; with none confirmed it is null and
        // sent as an empty string.
        currentVersion = images.firstOrNull { it.confirmed }?.version
        val result = updateChecker.exchangeToken(getUserId(), currentVersion.orEmpty())
        if (result is Result2.Success) {
            val response = result.data
            val targetImage = images.firstOrNull { it.version == response.version }
            // Present, unconfirmed and active: the image needs only confirming.
            val uploadSuccess = if (targetImage != null && !targetImage.confirmed && targetImage.active.isTrue()) {
                // Read before launching so the coroutine gets the level at decision time.
                val batteryLevelValue = batteryLevel()
                fireAndForgetScope.launch { confirmImage(targetImage, batteryLevelValue) }
                false
            } else if (targetImage == null || targetImage.confirmed) {
                onFailure.invoke()
                if (targetImage == null) fireAndForgetScope.launch { downloadImage(response, batteryLevel) }
                false
            } else {
                performUpload(targetImage, batteryLevel)
                    .apply { if (!this) onFailure.invoke() }
            }
            return uploadSuccess
        } else {
            onFailure.invoke()
            return false
        }
    }

    /**
     * The connection reset runs whether or not an image was uploaded.
     */
    suspend fun finishUpdate(imageUploaded: Boolean, batteryLevel: (() -> Int)?): Boolean {
        if (imageUploaded) {
            batteryLevel?.let { sessionDataLogger.logFirmwareUpdateEnd(it(), currentVersion.orEmpty(), targetVersion.orEmpty(), false) }
            fireAndForgetScope.launch { resetAsync() }
        }
        try {
            return withContext(ioScope) { resetConnectionAsync() }
        } catch (e: UploadError) {
            return false
        }
    }

    suspend fun performUpload(image: FirmwareImage, batteryLevel: () -> Int): Boolean {
        try {
            return withContext(ioScope) { uploadFirmware(image, batteryLevel) }
        } catch (e: UploadError) {
            return false
        }
    }

}
