/*
 * Drives firmware updates for a wearable reached through MBandSDK and keeps the pending-update
 * record in WearablePreferences. checkPending asks the repository for a pending update for the
 * device serial and active image version, then stores the answer. pendingUpdate and
 * startFirmwareUpdate read that answer back from the same preference. startFirmwareUpdate unpacks
 * and parses the stored file, picks an image built for the slot that is not active, and streams
 * upload progress. When that flow completes, resetFirmwareState records the target version, clears
 * the stored update, confirms the version and empties the firmware directory.
 */
package selrato

import mband2.FirmwareInfoProvider
import app.ext.FlatMapLatestSuccessLambda
import extensions.catchErrors
import extensions.dataOrNull
import extensions.discardValue
import extensions.filterSuccess
import extensions.getLogger
import extensions.onSuccess
import app.chat.history.LazyValueFactory
import firmware3.FirmwareStorage
import firmware3.WearFirmware
import firmware2.FirmwareRepository
import firmware2.MBandConfirmFirmwareUpdateUseCase
import firmware.DownloadState
import firmware.PendingFirmwareUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import app.cv.session.MixedLambda
import app.chipper2.EventLogger
import mband.sdk.FileImageInfo
import mband.sdk.ImageHeaderParser
import mband.sdk.MBandSDK
import mband.sdk.UpgradeFailureHandler
import mband.sdk.UpgradeFirmwareFlow
import app.preferences2.SourceFlow
import app.preferences2.WearablePreferences
import app.result.ApiResultFallback
import app.result.Result2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class SelraToImpl(
    private val repository: FirmwareRepository,
    private val confirmedVersionStore: MBandConfirmFirmwareUpdateUseCase,
    private val firmwareFileHelper: FirmwareStorage,
    private val wearablePreference: WearablePreferences,
    private val mBandSDK: MBandSDK
) : WearFirmware {
    private val logger: EventLogger by lazy(LazyValueFactory(4))

    /**
     * Runs from onCompletion of startFirmwareUpdate, so it fires after success, after the
     * same-version shortcut, and after errors or cancellation too. targetVersion is whatever was
     * parsed before completion, and it stays empty if the flow failed before an image was parsed.
     */
    private suspend fun resetFirmwareState(targetVersion: String) {
        FirmwareInfoProvider.defaultInfo = FirmwareInfoProvider.defaultInfo.copy(
            version = targetVersion
        )
        wearablePreference.wearableDeviceInfo.saveFirmwareUpdate(null)
        // The serial is the Bluetooth name without the MBAND_ prefix, so MBAND_12AB gives 12AB;
        // with no device it is the empty string.
        val serial = mBandSDK.bluetoothDevice?.name?.removePrefix("MBAND_") ?: ""
        confirmedVersionStore.confirm(serial, targetVersion, true)
        // Cleanup failures are logged and swallowed, so the confirmation above still stands.
        try {
            firmwareFileHelper.directory.deleteRecursively()
            firmwareFileHelper.directory.mkdirs()
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.error("unable to clean up firmware directory: ${e.message}", e)
        }
    }

    override fun startFirmwareUpdate(): Flow<Result2<DownloadState>> {
        // Captured by both the flow lambda and the onCompletion block below, which is how the
        // parsed version reaches resetFirmwareState.
        var targetVersion = ""
        val firmwareUpdateFlow = flow<Result2<DownloadState>> {
            logger.info("starting firmware update")

            val storageSource = wearablePreference.wearableDeviceInfo.storage.preferenceFlow()
            val updateFlow = SourceFlow(storageSource, 1)
            // Only the first value of the preference flow is taken. A missing pending update ends
            // the flow with an exception before anything on disk is touched.
            val pendingFirmwareUpdate = updateFlow.first() as PendingFirmwareUpdate? ?: run {
                throw Exception("No pending file")
            }
            val currentImage = mBandSDK.getActiveImage() ?: run {
                throw Exception("Unable to get current image")
            }
            val currentVersion = currentImage.version

            var fileToProcess = pendingFirmwareUpdate.file

            // keep only the pending file in the firmware directory
            val parentDir = firmwareFileHelper.directory
            val keepPath = fileToProcess.absolutePath
            // Removes leftovers such as an earlier extraction directory and keeps only the file
            // recorded as pending.
            if (parentDir.isDirectory) {
                parentDir.listFiles()?.forEach { file ->
                    if (file.absolutePath != keepPath) {
                        file.deleteRecursively()
                    }
                }
            }
            // A zip is unpacked into a sibling directory named after the archive, so fw/v2.zip
            // goes into fw/v2/, and that directory is then searched for an image.
            if (fileToProcess.extension == "zip") {
                val parent = fileToProcess.parentFile
                val nameNoExt = fileToProcess.nameWithoutExtension
                val extractDir = File(parent, nameNoExt)
                extractDir.mkdirs()
                ZipInputStream(FileInputStream(fileToProcess)).use { zipIn ->
                    var entry = zipIn.nextEntry
                    while (entry != null) {
                        val outFile = File(extractDir, entry.name)
                        // Each entry must resolve inside the extraction directory; otherwise the
                        // whole update fails with SecurityException.
                        if (!outFile.canonicalPath.startsWith(extractDir.canonicalPath)) {
                            throw SecurityException("Zip Path Traversal Vulnerability Detected")
                        }
                        if (entry.isDirectory) {
                            outFile.mkdirs()
                        } else {
                            outFile.parentFile?.mkdirs()
                            FileOutputStream(outFile).use { fos ->
                                zipIn.copyTo(fos)
                            }
                        }
                        entry = zipIn.nextEntry
                    }
                }
                fileToProcess = extractDir
            }
            var info: FileImageInfo? = null
            if (fileToProcess.isDirectory) {
                val currentSlot = currentImage.slot
                // Walks files depth-first and stops at the first file whose header parses and
                // targets the inactive slot; invalid files are only logged.
                for (file in fileToProcess.walkTopDown()) {
                    if (file.isDirectory) continue
                    logger.debug("checking downloaded file: ${file.name}")
                    val parsed = mapParsedImage(file, currentSlot, true)
                    if (parsed is Result2.ErrorResult<*>) {
                        logger.warn("downloaded file: ${file.name} is not a valid image: $parsed")
                    }
                    info = dataOrNull(parsed)
                    if (info != null) {
                        break
                    }
                }
            } else {
                val parsed = mapParsedImage(fileToProcess, currentImage.slot, false)
                info = dataOrNull(parsed)
            }
            if (info == null) {
                throw Exception("File not found: $pendingFirmwareUpdate")
            }
            val currentUpdate = info.officialName
            targetVersion = info.version
            logger.info("current image $currentVersion -- target image: $targetVersion")
            // When the versions match, nothing is uploaded and Completed is emitted, but
            // onCompletion still runs the reset and confirms that version.
            if (targetVersion == currentVersion) {
                logger.info("same version pending not updating: $targetVersion")
                emit(Result2.Success(DownloadState.Completed))
            } else {
                logger.info("file found starting firmware update: $currentUpdate")
                // Only success results pass through, UpgradeFailureHandler runs when this inner
                // flow completes, and the upstream work moves to Dispatchers.IO.
                val uploadFlow = flow(UpgradeFirmwareFlow(mBandSDK, currentUpdate))
                    .flatMapLatest(FlatMapLatestSuccessLambda(mBandSDK::startFirmwareUpdate))
                val successOnly = onSuccess(filterSuccess(uploadFlow), MixedLambda(2))
                val operationFlow = successOnly.onCompletion(UpgradeFailureHandler(mBandSDK))
                emitAll(operationFlow.flowOn(Dispatchers.IO))
            }
        }
        // onCompletion sits before catchErrors, so the reset also runs when the flow throws.
        return firmwareUpdateFlow
            .onCompletion { resetFirmwareState(targetVersion) }
            .catchErrors()
    }

    /**
     * Accepts a parsed image only if it is built for a slot other than the active one. With
     * current slot 0, an image for slot 1 is returned and an image for slot 0 yields
     * ApiResultFallback. Parser errors and loading states pass through unchanged.
     */
    private fun mapParsedImage(
        file: File,
        currentSlot: Int,
        logValidImage: Boolean
    ): Result2<FileImageInfo> {
        val info = ImageHeaderParser.parse(file)
        return try {
            when (info) {
                is Result2.Success<FileImageInfo> -> {
                    val parsed = info.data
                    if (logValidImage) {
                        logger.debug(
                            "downloaded file is a valid image: $parsed - currentImageSlot: $currentSlot"
                        )
                    }
                    if (parsed.slot != currentSlot) Result2.Success(parsed) else ApiResultFallback
                }

                is Result2.ErrorResult<FileImageInfo>,
                is Result2.Loading<FileImageInfo> -> info
            }
        } catch (e: Exception) {
            // Exceptions thrown while mapping are logged and turned into ApiResultFallback instead
            // of propagating.
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    /**
     * Looks up a pending update for this device, saves it to preferences and returns whether one
     * exists. If a pending version is stored, it is first confirmed against the active slot
     * version, and only a successful confirmation leads to the repository lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun checkPending(): Result2<Boolean> {
        val target = mBandSDK.bluetoothDevice?.name?.removePrefix("MBAND_") ?: ""
        var activeSlotVersion = ""
        // With no active image the version stays empty and is still sent to the repository.
        val imageVersion = mBandSDK.getActiveImage()?.version
        if (imageVersion != null) {
            activeSlotVersion = imageVersion
        }
        val pendingVersion = wearablePreference.pendingFirmwareVersion.get() as String
        logger.debug("serial: $target - version: $activeSlotVersion")
        var result: Result2<*> = if (pendingVersion.length > 0) {
            logger.warn("there is a pending confirmed version: $pendingVersion")
            confirmedVersionStore.confirm(target, activeSlotVersion, true)
                .discardValue()
        } else {
            Result2.SUCCESS_UNIT
        }
        // An error or loading result from the confirmation skips the lookup and is passed on.
        result = try {
            when (result) {
                is Result2.Success<*> -> repository.resolvePending(target, activeSlotVersion)
                is Result2.ErrorResult<*>, is Result2.Loading<*> -> result
            }
        } catch (e: Exception) {
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
        return try {
            when (result) {
                is Result2.Success<*> -> {
                    // A null update is saved too, which clears the stored record, and is reported
                    // as Success(false).
                    val pendingFirmwareUpdate = result.data as PendingFirmwareUpdate?
                    wearablePreference.wearableDeviceInfo.saveFirmwareUpdate(pendingFirmwareUpdate)
                    Result2.Success(pendingFirmwareUpdate != null)
                }

                is Result2.ErrorResult<*>, is Result2.Loading<*> -> result as Result2<Boolean>
            }
        } catch (e: Exception) {
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    /**
     * Reads the same preference that checkPending writes and resetFirmwareState clears, and wraps
     * each value, null included, as Success.
     */
    override fun pendingUpdate(): Flow<Result2<PendingFirmwareUpdate?>> {
        val pendingUpdateFlow = SourceFlow(
            wearablePreference.wearableDeviceInfo.storage.preferenceFlow(),
            1
        ).map { Result2.Success(it as PendingFirmwareUpdate?) }
        return filterSuccess(pendingUpdateFlow)
    }
}
