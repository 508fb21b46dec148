package com.talratix.guarda.wearable.common.mband

import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState
import com.talratix.guarda.wearable.mband.sdk.MBandStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mband.sdk.MBandSDK
import mband2.FirmwareInfoProvider
import wear.WearableConnection

/**
 * The M-Band's connection in this version's WearableConnection, over the band SDK: a device's state is its connection,
 * as MBandWearImpl (another version's, whose unpairing waits on the band protocol's messages) connects it. The band's
 * scan is the band search's, and its firmware, sync and bond commands are not built: those calls fail. Its battery
 * level is MBandWearImpl's read.
 */
class MBandConnection(
    private val sdk: MBandSDK,
    private val events: MBandEvents,
) : WearableConnection {

    /** DISCONNECTING is reported as CONNECTING. */
    override val connectionState: Flow<ConnectionState> = sdk.connectionStateFlow.map {
        when (it) {
            MBandStatus.CONNECTED -> ConnectionState.CONNECTED
            MBandStatus.DISCONNECT -> ConnectionState.DISCONNECTED
            MBandStatus.CONNECTING -> ConnectionState.CONNECTING
            MBandStatus.DISCONNECTING -> ConnectionState.CONNECTING
        }
    }

    override fun observeState(device: Device?): Flow<Result2<Unit>> =
        if (device == null) flowOf(ApiResultFallback) else observeDevice(device)

    override fun observeDevice(device: Device): Flow<Result2<Unit>> = flow {
        // An existing connection returns early, so no analytics events are sent for it.
        if (sdk.connection.value?.isConnected == true) {
            emit(Result2.SUCCESS_UNIT)
            return@flow
        }
        events.reportConnectionStatus(MBandEvents.EventConnectionStatus.CONNECTING)
        if (!sdk.connect(device.id)) {
            events.reportConnectionStatus(MBandEvents.EventConnectionStatus.FAILED)
            emit(ApiResultFallback)
            return@flow
        }
        // "MBAND_1234" becomes "1234"; a name without the prefix stays whole.
        val serial = sdk.bluetoothDevice?.name?.removePrefix("MBAND_")
        FirmwareInfoProvider.defaultInfo = FirmwareInfoProvider.defaultInfo.copy(serial = serial)
        events.reportConnectionStatus(MBandEvents.EventConnectionStatus.CONNECTED)
        emit(Result2.SUCCESS_UNIT)
    }.catch { emit(ApiResultFallback) }.flowOn(Dispatchers.IO)

    /** Connects again to the band last connected to. */
    override suspend fun connect(): Result2<Unit> {
        val address = sdk.address ?: return ApiResultFallback
        return if (sdk.connect(address)) Result2.SUCCESS_UNIT else ApiResultFallback
    }

    /** The band's battery level, as its battery service reads it. */
    override suspend fun readBatteryLevel(): Result2<Int> {
        return safeExecute {
            sdk.readBatteryLevel()?.let { Result2.Success(it) } ?: ApiResultFallback
        }
    }

    override suspend fun startScan(): Result2<Unit> = ApiResultFallback

    override suspend fun stopScan(): Boolean = false

    override suspend fun pair(): Boolean = false

    override suspend fun unpair(): Boolean = false

    override suspend fun updateFirmware(): Result2<Unit> = ApiResultFallback

    override suspend fun syncData(): Result2<Unit> = ApiResultFallback

    override suspend fun disconnectAsync(): Boolean = true

    override fun disconnect(): Result2.Success<Unit> = Result2.SUCCESS_UNIT
}

/** Runs [block]; a failure it throws (the band out of reach, a GATT error) is reported as ApiResultFallback. */
private suspend fun <T> safeExecute(block: suspend () -> Result2<T>): Result2<T> =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResultFallback
    }
