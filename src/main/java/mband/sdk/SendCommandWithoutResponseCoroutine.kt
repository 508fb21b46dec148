/*
 * Writes an encoded command to the band's write characteristic. It waits for services, looks up
 * the service and characteristic, and writes the command's bytes with the default write type.
 */
package mband.sdk

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import app.ext.waitWithTimeout
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$CMD_app` as CMD_app
import no.nordicsemi.android.kotlin.ble.core.data.BleWriteType
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import app.chipper2.EventLogger
import app.mband.sdk.BleUuids

internal suspend fun MBandSDK.sendCommandWithoutResponseFun(command: CMD_app) {
    LoggerHolder.getLogger().info("sending cmd to band: $command")
    // The services may come back null, and then the lookup below yields no characteristic.
    val services = servicesFlow.waitWithTimeout()
    val char: ClientBleGattCharacteristic? = services?.findService(BleUuids.mbandServiceUuid)?.findCharacteristic(
        BleUuids.mbandWriteUuid
    )

    // When no characteristic is found, nothing is written, but the second log still runs and shows
    // a null UUID.
    if (char != null) {
        val cmdArray = command.toByteArray()
        char.write(DataByteArray(cmdArray), writeType = BleWriteType.DEFAULT)
    }
    LoggerHolder.getLogger().info("cmd sent to char: ${char?.uuid}")
}
