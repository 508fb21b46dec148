/*
 * One timestamped sample of ecmo, activity index and angle statistics, with its device type.
 */
package wearable.health.records

import com.talratix.guarda.wearable.lib.data.DeviceType

data class AlroRaData(
    val dateInMillis: Long,
    val ecmo: Float,
    val activityIndex: Float,
    val vhMeanAngleDeg: Float,
    val vhVarAngleDeg: Float,
    val deviceType: DeviceType,
)
