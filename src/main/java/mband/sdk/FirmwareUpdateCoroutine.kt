/*
 * Runs a firmware upgrade as a callback flow. It first sends Started, then builds a
 * FirmwareUpgradeManager over bleManager with a callback that holds this flow's producer scope. If
 * no upgrade is running, it sets test-and-confirm mode. Then, holding the manager's lock, it
 * starts the upgrade with a one-image list. The flow stays open until it is closed or the
 * collector cancels.
 */
package mband.sdk

import app.logging.error
import app.chipper2.EventLogger
import app.ext.sendSuccess
import app.result.Result2
import firmware.DownloadState
import io.runtime.velmerix.dfu.mcuboot.FirmwareUpgradeManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun MBandSDK.firmwareUpdate(image: vJ.a_2): Flow<Result2<DownloadState>> = callbackFlow {
    // This always evaluates to 10_000.
    val mtu = maxOf(0, 10_000)
    val config = FirmwareUpgradeManager.a_2(mtu)

    sendSuccess(DownloadState.Started)

    val callback = FirmwareUpdateCallback(this)

    // Without bleManager the flow is closed with an exception and returns before awaitClose, so
    // collectors get Started followed by the failure.
    val dfuManager = bleManager?.let { FirmwareUpgradeManager(it, callback) } ?: run {
        LoggerHolder.getLogger().error("mcuBleTransport is null, cannot start firmware update")
        close(cause = Exception("mcuBleTransport is null"))
        return@callbackFlow
    }
    // the mode can only change while no upgrade is running
    if (dfuManager.a.a?.c != null) {
        FirmwareUpgradeManager.e.r("Firmware upgrade is already in progress")
    } else {
        dfuManager.d = FirmwareUpgradeManager.Mode.TEST_AND_CONFIRM
    }

    val listOfImages = E.c_2()
    listOfImages.a.add(image)
    // The in-progress check runs again under the manager's lock, so a start from elsewhere between
    // the two checks is still caught.
    synchronized(dfuManager) {
        if (dfuManager.a.a?.c != null) {
            FirmwareUpgradeManager.e.r("Firmware upgrade is already in progress")
        } else {
            val forwarder = dfuManager.c
            if (forwarder.b != null) {
                forwarder.a.execute(V.f_2(forwarder, dfuManager))
            }
            val logger = dfuManager.a
            val transport = dfuManager.b
            val mode = dfuManager.d
            io.runtime.velmerix.dfu.mcuboot.a_2.c.m(
                mode.name,
                "Starting DFU, mode: {}"
            )
            val initialState =
                EJ.b_2.a_2(logger, transport, config)
            logger.a = initialState
            val startState = wJ.e_2(mode, listOfImages)
            startState.c(initialState)
        }
    }

    // Keeps the producer alive so that the callback can keep sending results until the flow
    // closes.
    awaitClose { }
}

internal class FirmwareUpdateCallback(private val producer : ProducerScope<Result2<DownloadState>>)
