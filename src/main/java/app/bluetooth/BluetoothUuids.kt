/*
 * Holds the GATT service and characteristic UUIDs, a one-entry name list and three timing
 * constants for the Bluetooth code. serviceCharacteristics groups characteristic UUIDs under their
 * service UUIDs.
 */
package app.bluetooth

import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object BluetoothUuids {
    val bloomNames: List<String> = listOf("BLOOM")

    /**
     * UUID.fromString ignores case, so this value is equal to bloomWriteUuid.
     */
    val bloomServiceUuid            : UUID = UUID.fromString("F93F1B1A-B069-437D-ADB8-11E58AA15A6B")
    val bloomWriteUuid              : UUID = UUID.fromString("f93f1b1a-b069-437d-adb8-11e58aa15a6b")
    val bloomNotifyUuid             : UUID = UUID.fromString("f93f1b1b-b069-437d-adb8-11e58aa15a6b")

    val batteryServiceUuid          : UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
    val batteryLevelUuid            : UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")

    val podServiceUuid              : UUID = UUID.fromString("cf58988c-c226-4d99-8e36-0dafc9988d77")
    val podWriteUuid                : UUID = UUID.fromString("4a355b6d-a89f-4fef-afdf-c0db6b0e9413")
    val podNotifyUuid               : UUID = UUID.fromString("4a355b6e-a89f-4fef-afdf-c0db6b0e9413")
    val podStatusUuid               : UUID = UUID.fromString("99220002-3534-4623-a772-ccfde1b755b6")

    val connectTimeout              : Duration = 20.seconds

    /**
     * This is the pause connectCoroutine takes between connection attempts.
     */
    val retryDelay                  : Duration = 5.seconds

    val readTimeout                 : Duration = 5.seconds

    /**
     * Each key is a service UUID mapped to its characteristic list; podServiceUuid appears here as
     * a listed value, not as a key.
     */
    val serviceCharacteristics: Map<UUID, List<UUID>> = mapOf(
        UUID.fromString("f93f1b19-b069-437d-adb8-11e58aa15a6b") to listOf(bloomWriteUuid, bloomNotifyUuid),
        batteryServiceUuid to listOf(batteryLevelUuid),
        UUID.fromString("cf58988a-c226-4d99-8e36-0dafc9988d77") to listOf(podServiceUuid),
        UUID.fromString("4a355b6c-a89f-4fef-afdf-c0db6b0e9413") to listOf(podWriteUuid, podNotifyUuid),
        UUID.fromString("99220001-3534-4623-a772-ccfde1b755b6") to listOf(podStatusUuid)
    )
}
