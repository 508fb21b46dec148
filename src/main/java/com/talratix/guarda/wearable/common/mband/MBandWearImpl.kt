/*
 * Adapts the band SDK to the WearableConnection contract, wrapping its calls in Result values and
 * mapping its status flow to ConnectionState. connect and pair are flows that run on the IO
 * dispatcher through handleErrors, and they return early when the GATT state already shows a
 * connection or bond. A successful connect writes the serial and firmware version into the shared
 * FirmwareInfoProvider default, and logs connecting, connected or failed analytics events along
 * the way.
 */
package com.talratix.guarda.wearable.common.mband

import android.annotation.SuppressLint
import mband.cmd.EraseBoundCmd
import mband.sdk.MBandSDK
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState
import com.talratix.guarda.wearable.mband.sdk.MBandStatus
import mband2.FirmwareInfoProvider
import flows.handleErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import no.nordicsemi.android.kotlin.ble.core.data.BondState
import results.FALLBACK
import app.result.Result2 as Result
import wear.WearableConnection

class MBandWearImpl(
    private val sdk: MBandSDK,
    private val connectionRetry: EraseBoundCmd,
    private val events: MBandEvents,
) : WearableConnection {

    override suspend fun isReady(): Boolean {
        return true
    }

    override suspend fun readDeviceName(): Result<String> {
        // A missing active image yields FALLBACK, while a present one yields its version string.
        val result = safeExecute {
            sdk.getActiveImage()?.let { Result.Success(it.version) } ?: FALLBACK
        }
        if (result is Result.Success) {
            // Only a successful read overwrites the shared firmware version, so failures leave the
            // previous value.
            FirmwareInfoProvider.defaultInfo = FirmwareInfoProvider.defaultInfo.copy(version = result.data)
        }
        return result
    }

    override suspend fun readBatteryLevel(): Result<Int> {
        return safeExecute {
            sdk.readBatteryLevel()?.let { Result.Success(it) } ?: FALLBACK
        }
    }

    /**
     * Each SDK status is mapped, and DISCONNECTING is reported as CONNECTING, so callers never see
     * a separate disconnecting state.
     */
    override val connectionState: Flow<ConnectionState> = sdk.connectionStateFlow.mapLatest {
        when (it) {
            MBandStatus.CONNECTED -> ConnectionState.CONNECTED
            MBandStatus.DISCONNECT -> ConnectionState.DISCONNECTED
            MBandStatus.CONNECTING -> ConnectionState.CONNECTING
            MBandStatus.DISCONNECTING -> ConnectionState.CONNECTING
        }
    }

    override suspend fun isSupportedOnDevice(): Boolean = true

    override suspend fun isPaired(): Boolean {
        return false
    }

    override suspend fun sync(): Result<Unit> {
        return Result.SUCCESS_UNIT
    }

    @SuppressLint("MissingPermission")
    override fun pair(device: Device): Flow<Result<Unit>> = flow {
        // A null GATT state or bond state counts as not bonded, so bonding is attempted.
        val bondState = sdk.gattStateFlow.value?.bondState?.value
        if (bondState == BondState.BONDED) {
            emit(Result.SUCCESS_UNIT)
        } else {
            val bonded = sdk.bondDevice(device.id)
            emit(if (bonded) Result.SUCCESS_UNIT else FALLBACK)
        }
    }.handleErrors().flowOn(Dispatchers.IO)

    override suspend fun isConnectable(): Boolean {
        return true
    }

    override fun connect(device: Device): Flow<Result<Unit>> = flow {
        // A null GATT state counts as not connected, and an existing connection emits success
        // without logging any event.
        if (sdk.gattStateFlow.value?.connection?.isConnected() == true) {
            emit(Result.SUCCESS_UNIT)
            return@flow
        }
        events.reportConnectionStatus(MBandEvents.EventConnectionStatus.CONNECTING)
        val connected = sdk.connect(device.id)
        if (!connected) {
            events.reportConnectionStatus(MBandEvents.EventConnectionStatus.FAILED)
            emit(FALLBACK)
            return@flow
        }
        // For a name like MBAND_1234 the serial becomes 1234, a name without the prefix is kept
        // whole, and a missing device stores null.
        val serial = sdk.bluetoothDevice?.name?.removePrefix("MBAND_")
        FirmwareInfoProvider.defaultInfo = FirmwareInfoProvider.defaultInfo.copy(serial = serial)
        // The result is ignored, because this call only refreshes the stored firmware version.
        readDeviceName()
        events.reportConnectionStatus(MBandEvents.EventConnectionStatus.CONNECTED)
        emit(Result.SUCCESS_UNIT)
    }.handleErrors().flowOn(Dispatchers.IO)


    override suspend fun disconnect(): Result<Unit> {
        return Result.SUCCESS_UNIT
    }

    override suspend fun unpair(): Result<Unit> {
        return safeExecute {
            // sdk.unpair runs only after the bond erase succeeds, and the erase result is returned
            // either way.
            val result = connectionRetry.eraseBond()
            if (result is Result.Success) {
                sdk.unpair()
            }
            result
        }
    }
}
