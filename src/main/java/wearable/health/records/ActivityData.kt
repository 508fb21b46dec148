/*
 * Holds one activity record with nullable id, duration, device type and calories; hashCode and
 * toString are written by hand so both account for a distance slot that is always null.
 */
package wearable.health.records

import com.talratix.guarda.wearable.lib.data.DeviceType

data class ActivityData(
    val startDateInMillis: Long,
    val endDateInMillis: Long,
    val name: String,
    val type: String,
    val id: String?,
    val durationInSeconds: Int?,
    val deviceType: DeviceType?,
    val calories: Int?,
) {

    /**
     * Folds the eight properties with the usual multiplier of 31, and null fields add 0. Equal
     * objects under the generated equals therefore get equal hashes.
     */
    override fun hashCode(): Int {
        var result = startDateInMillis.hashCode()
        result = 31 * result + endDateInMillis.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (durationInSeconds?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (calories?.hashCode() ?: 0)
        // The always-null distance adds 0 to the hash.
        return 31 * result
    }

    override fun toString(): String {
        return "ActivityData(startDateInMillis=$startDateInMillis, endDateInMillis=$endDateInMillis, name=$name, type=$type, id=$id, durationInSeconds=$durationInSeconds, deviceType=$deviceType, calories=$calories, distance=null)"
    }
}
