package session

/**
 * min and max are required; avg and duration may be null.
 */
data class TrackingDataValues(
    @k9.SerializedName("min")
    val min: Int,

    @k9.SerializedName("max")
    val max: Int,

    @k9.SerializedName("avg")
    val avg: Int?,

    @k9.SerializedName("duration")
    val duration: Int?
)
