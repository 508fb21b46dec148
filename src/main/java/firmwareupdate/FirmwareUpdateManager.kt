/*
 * Drives a firmware update of a device over mcumgr. startUpdateAsync takes the version of the
 * first confirmed slot in images and asks updateChecker for the target version. Depending on which
 * slot holds that version, it confirms, downloads or uploads the image. Callers must fill images
 * first. Each step runs in a separate suspend class that receives this manager, and finishUpdate
 * closes the cycle by logging, resetting and running the connection-reset step.
 */
package firmwareupdate

import android.annotation.SuppressLint
import android.content.Context
import app.loki.ui2.isTrue
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2
import app.sessiondata.SessionDataLogger
import app.storage.bloom.BloomPreferences
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse.ImageSlot
import io.runtime.mcumgr.transfer.TransferController
import io.runtime.mcumgr.managers.DefaultManager
import io.runtime.mcumgr.managers.ImageManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirmwareUpdateManager(
    val context: Context,
    val ioScope: CoroutineDispatcher,
    val fireAndForgetScope: CoroutineScope,
    val updateChecker: CheckFirmwareUpdateRequestEvent,
    val deviceConnection: FirmwareUpdateEvent,
    val settings: DownloadFileEvent,
    val appSharedPreferences: AppSharedPreferences,
    val bloomPreferences: BloomPreferences,
    val sessionDataLogger: SessionDataLogger
) {

    var transport: McuMgrTransport? = null
    /**
     * ImageUploadContinuation reads imageManager and does nothing when it is null.
     */
    var imageManager: ImageManager? = null
    var defaultManager: DefaultManager? = null
    /**
     * Controller of the running image upload; ImageUploadContinuation sets it when the upload
     * starts and clears it on completion, cancel or failure.
     */
    var uploadJob: TransferController? = null

    var currentVersion: String? = null
    var targetVersion: String? = null
    /**
     * startUpdateAsync matches versions against this list; with an empty list currentVersion
     * becomes null and the check is sent with an empty version string.
     */
    var images: List<ImageSlot> = emptyList()

    /**
     * Runs when the check fails, when the target slot is missing or already confirmed, and when an
     * upload returns false, but not on the confirm path; it defaults to doing nothing.
     */
    var onFailure: () -> Unit = {}

    @SuppressLint("MissingPermission")
    fun getUserId(): String {
        // Returns the model of the stored sensor, or an empty string when there is none.
        return appSharedPreferences.bloomSensor?.model.orEmpty()
    }

    suspend fun startUpdateAsync(batteryLevel: () -> Int): Boolean {
        currentVersion = images.firstOrNull { it.confirmed }?.version
        val result = updateChecker.check(getUserId(), currentVersion.orEmpty())
        if (result is Result2.Success) {
            val response = result.data
            val targetImage = images.firstOrNull { it.version == response.version }
            // Example: slots v1 (confirmed) and v2 (not confirmed). If the answer is v2 and v2 is
            // active, it is only confirmed in the background; if v2 is inactive, it is uploaded.
            // An answer of v1 (already confirmed) or v3 (no slot) ends as a failure, and v3 is
            // also downloaded in the background.
            val uploadSuccess = if (targetImage != null && !targetImage.confirmed && targetImage.active.isTrue()) {
                // The battery level is read once here because confirmImage takes a plain Int
                // rather than the supplier.
                val batteryLevelValue = batteryLevel()
                fireAndForgetScope.launch { confirmImage(targetImage, batteryLevelValue) }
                // Returns false although confirmation was started, since nothing was uploaded in
                // this call.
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

    suspend fun finishUpdate(imageUploaded: Boolean, batteryLevel: (() -> Int)?): Boolean {
        if (imageUploaded) {
            // The end log is written only when a battery supplier is given; the reset runs in the
            // background and is not awaited before the connection reset below.
            batteryLevel?.let { sessionDataLogger.logFirmwareUpdateEnd(it(), currentVersion.orEmpty(), targetVersion.orEmpty(), false) }
            fireAndForgetScope.launch { resetAsync() }
        }
        try {
            return withContext(ioScope) { resetConnectionAsync() }
        } catch (e: McuMgrException) {
            // An mcumgr failure while resetting the connection is reported as false rather than
            // thrown.
            return false
        }
    }

    suspend fun performUpload(image: ImageSlot, batteryLevel: () -> Int): Boolean {
        try {
            // Runs the test-image-and-reset step on the given dispatcher; only McuMgrException
            // becomes false, and other exceptions still propagate.
            return withContext(ioScope) { uploadFirmware(image, batteryLevel) }
        } catch (e: McuMgrException) {
            return false
        }
    }

    private suspend fun confirmImage(image: ImageSlot, batteryLevel: Int) = ConfirmImageSuspend(this, image, batteryLevel).invoke()

    private suspend fun downloadImage(update: CheckFirmwareUpdateResponse, batteryLevel: () -> Int) =
        DownloadImageSuspend(this, update, batteryLevel).invoke()

    private suspend fun resetAsync() = ResetSuspend(this).invoke()

    private suspend fun resetConnectionAsync() = ResetConnectionSuspend(this).invoke()

    private suspend fun uploadFirmware(image: ImageSlot, batteryLevel: () -> Int) =
        TestImageAndResetSuspend(this, image, batteryLevel).invoke()
}
