/*
 * Gathers the Bluetooth LE UUIDs the band SDK uses: the standard battery service and battery level
 * characteristic, then two custom services, each with write and notify characteristics, plus a
 * read characteristic on the second.
 */
package app.mband.sdk

import java.util.UUID

object BleUuids {
    val batteryServiceUuid: UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
    val batteryLevelUuid: UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")

    val mbandServiceUuid: UUID = UUID.fromString("32c7fde5-3b73-4bf9-a88a-d00f0b013edf")
    val mbandWriteUuid: UUID = UUID.fromString("32c7fde6-3b73-4bf9-a88a-d00f0b013edf")
    val mbandNotifyUuid: UUID = UUID.fromString("32c7fde7-3b73-4bf9-a88a-d00f0b013edf")

    val secondServiceUuid: UUID = UUID.fromString("471f5c60-bd5f-44dd-b447-0c2f9a58a0b5")
    val secondWriteUuid: UUID = UUID.fromString("471f5c61-bd5f-44dd-b447-0c2f9a58a0b5")
    val secondNotifyUuid: UUID = UUID.fromString("471f5c51-bd5f-44dd-b447-0c2f9a58a0b5")
    val secondReadUuid: UUID = UUID.fromString("471f5c52-bd5f-44dd-b447-0c2f9a58a0b5")
}
