/*
 * Maps a connected Wear OS node to the app's wearable device, keeping its id and display name.
 */
package wearable.utils

import com.google.android.gms.wearable.Node
import com.talratix.guarda.domain.wearable.Device as Device2
import com.talratix.guarda.domain.wearable.OS

fun Node.toWearableDevice(): Device2 = Device2(
    id = id,
    name = displayName,
    os = OS.WEAR_OS
)
