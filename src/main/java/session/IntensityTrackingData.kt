/*
 * Holds optional tracking values for restore, mood boost and resilience intensity, each defaulting
 * to null and serialised by Gson under short keys.
 */
package session

data class IntensityTrackingData(
    @com.google.gson.annotations.SerializedName("restore")
    val intensityRestore: TrackingDataValues? = null,

    @com.google.gson.annotations.SerializedName("mood_boost")
    val intensityMoodBoost: TrackingDataValues? = null,

    @com.google.gson.annotations.SerializedName("resilience")
    val intensityResilience: TrackingDataValues? = null
)
