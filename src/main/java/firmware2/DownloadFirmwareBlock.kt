/*
 * Downloads a firmware image through FirmwareUpdateApi and writes it to a file in
 * FirmwareStorage's directory, returning that file as Result2.Success. A non-successful response,
 * an empty body, or an IOException while downloading or writing gives Failed with a message
 * instead.
 */
package firmware2

import app.result.Failed
import app.result.Result2
import app.wearable.firmware.FirmwareUpdateApi
import firmware3.FirmwareStorage
import java.io.File
import java.io.IOException

/**
 * The download FirmwareDownloader runs: the image at [firmwareUrl] saved in the firmware directory under [version]
 * (with the address's extension, so that a zip stays one).
 */
internal class DownloadFirmwareBlock(
    private val version: String,
    private val firmwareUrl: String,
    private val firmwareFileHelper: FirmwareStorage,
    private val selraToUpdateEndpoints: FirmwareUpdateApi,
) {
    /**
     * Only IOException is caught here; any other exception propagates to the caller.
     */
    suspend operator fun invoke(): Result2<File> = try {
        val response = selraToUpdateEndpoints.downloadFirmware(firmwareUrl)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            Failed("firmware download failed: ${response.code()}")
        } else {
            val extension = firmwareUrl.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
            // apply returns the directory itself after mkdirs, which creates it and any missing
            // parents and leaves an existing directory as is.
            val directory = firmwareFileHelper.directory.apply { mkdirs() }
            val file = File(directory, if (extension.isEmpty()) version else "$version.$extension")
            // Both streams are closed by use even when the copy throws, and a file already there
            // under the same name is overwritten.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            Result2.Success(file)
        }
    } catch (e: IOException) {
        Failed("firmware download failed: ${e.message}")
    }
}
