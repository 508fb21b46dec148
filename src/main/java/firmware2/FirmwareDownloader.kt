/*
 * Downloads a firmware file on the supplied dispatcher and keeps it only if its MD5 matches the
 * expected value; otherwise the file is deleted. downloadFirmware runs DownloadFirmwareBlock and
 * checks the checksum. Any exception from that check becomes ApiResultFallback, and the final
 * result goes to handleDownloadResult, which only logs it.
 */
package firmware2

import app.ext.dataOrNull
import app.ext.getLogger
import app.result.ApiResultFallback
import app.result.Failed
import app.result.Result2
import app.share.md5Of
import app.wearable.firmware.FirmwareUpdateApi
import firmware3.FirmwareStorage
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FirmwareDownloader(
    private val selraToUpdateEndpoints: FirmwareUpdateApi,
    private val firmwareFileHelper: FirmwareStorage,
    private val scope: CoroutineDispatcher
) {

    private val logger by lazy { getLogger() }

    suspend fun downloadFirmware(
        firmwareUrl: String,
        version: String,
        expectedMd5: String
    ): Result2<File> {
        // Only the download block runs on the dispatcher. An exception thrown here is outside the
        // try below, so it reaches the caller instead of becoming ApiResultFallback.
        val result = withContext(scope) {
            DownloadFirmwareBlock(version, firmwareUrl, firmwareFileHelper, selraToUpdateEndpoints)()
        }
        return try {
            if (result is Result2.Success) {
                val file = result.data
                val downloadedMd5 = file.md5Of().dataOrNull()
                // A file whose checksum does not match is discarded
                if (downloadedMd5 != expectedMd5) {
                    file.delete()
                    Failed("md5 mismatch: $downloadedMd5 - $expectedMd5")
                } else {
                    Result2.Success(file)
                }
            } else result
        } catch (e: Exception) {
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }.also {
            handleDownloadResult(it)
        }
    }

    private fun handleDownloadResult(result: Result2<File>) {
        if (result is Result2.ErrorResult) {
            logger.error("unable to download with error: $result")
        }
        if (result is Result2.Success) {
            logger.debug("file downloaded successfully")
        }
    }
}
