/*
 * Picks the WearFirmware implementation to use for a device, which may be null.
 */
package firmware3

import com.talratix.guarda.domain.wearable.Device as Device2

interface WearFirmwareFactory {

  fun create(wearable: Device2?): WearFirmware

}
