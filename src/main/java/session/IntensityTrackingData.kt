package session

/**
 * Every field defaults to null, so any subset of the three values can be built.
 */
data class IntensityTrackingData(
    @k9.SerializedName("restore")
    val intensityRestore: TrackingDataValues? = null,

    @k9.SerializedName("mood_boost")
    val intensityMoodBoost: TrackingDataValues? = null,

    @k9.SerializedName("resilience")
    val intensityResilience: TrackingDataValues? = null
)
