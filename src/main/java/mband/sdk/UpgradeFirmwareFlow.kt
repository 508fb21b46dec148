/*
 * Emits the image info that the device reads from the given file.
 */
package mband.sdk

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal suspend fun FlowCollector<Any?>.upgradeFirmware(device: MBandSDK, file: File) {
    emit(device.readImageInfo(file = file))
}
