/*
 * Finds the heart-rate characteristic by looking up one UUID pair in the discovered GATT services.
 */
package mband.sdk

import app.mband.sdk.BleUuids
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattServices

//basic logic for find heart rate char
internal fun MBandSDK.heartRateCharacteristic(services: ClientBleGattServices?): ClientBleGattCharacteristic? {
    val char = services
        ?.findService(BleUuids.secondNotifyUuid)
        ?.findCharacteristic(BleUuids.secondReadUuid)
    // A null services argument yields null, as does a missing service or characteristic.
    return if (services == null) null else char
}
