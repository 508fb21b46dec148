/*
 * Maps each a_3 entry to a FirmwareImageLog field by field, keeping list order.
 */
package sensor

import DJ.a_2

internal fun List<a_2.a_3>.toFirmwareImageLogs() = map {
    with(it) {
        FirmwareImageLog(image, slot, version, bootable, pending, confirmed, active, permanent)
    }
}
