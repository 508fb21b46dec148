/*
 * Min and max are required, average and duration are nullable, and Gson keys match the field
 * names.
 */
package session

data class TrackingDataValues(
    @com.google.gson.annotations.SerializedName("min")
    val min: Int,

    @com.google.gson.annotations.SerializedName("max")
    val max: Int,

    @com.google.gson.annotations.SerializedName("avg")
    val avg: Int?,

    @com.google.gson.annotations.SerializedName("duration")
    val duration: Int?
)
