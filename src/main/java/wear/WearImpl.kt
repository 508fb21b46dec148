/*
 * Forwards each wearable operation to a connection chosen from the currently stored paired device,
 * resolved again on every call through resolveWear. connectionState tracks the stored pairing flow
 * and switches to the new device's connection state whenever the pairing changes. The result is
 * shared eagerly in the given scope. observeState and observeDevice skip the stored pairing and
 * pick a connection by the given device's os instead.
 */
package wear

import app.preferences2.WearablePreferences
import app.qa.storage.QaPreferences
import app.result.Result2
import com.talratix.guarda.domain.wearable.Device2
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class WearImpl(
    private val deviceRepository: WearablePreferences,
    private val deviceFactory: WearableConnectionFactory,
    qaPreferences: QaPreferences,
    scope: CoroutineScope,
) : WearableConnection {

    @OptIn(ExperimentalCoroutinesApi::class)
    override val connectionState: Flow<ConnectionState> = deviceRepository
        .wearableInfo
        .wearablePairedFlow()
        .transformLatest {
            // transformLatest cancels the previous device's collection when a new paired value
            // arrives. The inner catch swallows one device's state errors, so the outer pairing
            // stream keeps running.
            emitAll(resolveWear().connectionState.catch { })
        }
        .catch {
            // noop flat mapping latest fails with error or channel cancellation
            ConnectionState.CONNECTED
        }
        .shareIn(scope, SharingStarted.Eagerly, 1)

    override suspend fun getBatteryLevel(): Result2<Int> {
        return resolveWear().getBatteryLevel()
    }

    /**
     * Picks the connection by the passed device's os rather than the stored pairing, so it works
     * for a device that is not yet paired.
     */
    override fun observeState(device: Device2): Flow<Result2<Unit>> {
        return deviceFactory.forOs(device.os).observeState(device)
    }

    override suspend fun isFirmwareUpgradeSupported(): Boolean {
        return resolveWear().isFirmwareUpgradeSupported()
    }

    override suspend fun factoryReset(): Result2<Unit> {
        return resolveWear().factoryReset()
    }

    override suspend fun isConnectingSupported(): Boolean {
        return resolveWear().isConnectingSupported()
    }

    override suspend fun isWorkoutSupported(): Boolean {
        return resolveWear().isWorkoutSupported()
    }

    override fun observeDevice(device: Device2): Flow<Result2<Unit>> {
        return deviceFactory.forOs(device.os).observeDevice(device)
    }

    override suspend fun getFirmwareVersion(): Result2<String> {
        return resolveWear().getFirmwareVersion()
    }

    override suspend fun forget(): Result2<Unit> {
        return resolveWear().forget()
    }

    override suspend fun isFactoryResetSupported(): Boolean {
        return resolveWear().isFactoryResetSupported()
    }

    override suspend fun vibrate(): Result2<Unit> {
        return resolveWear().vibrate()
    }

    /**
     * Reads the stored paired device each time, so every delegated call targets whatever device is
     * paired at that moment.
     */
    suspend fun resolveWear(): WearableConnection {
        val device = deviceRepository.wearableInfo.readWearablePaired()

        return deviceFactory.forDevice(device)
    }
}
