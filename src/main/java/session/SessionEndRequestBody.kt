/*
 * Describes a finished session for Gson serialisation with snake_case keys: completion flag,
 * optional result and duration, start timestamp, activity result UUID, optional intensity and
 * heart rate variation values, subtype and resource id.
 */
package session

/**
 * Only finished, startTimestamp and activityResultUuid are non-null; the other six fields accept
 * null.
 */
data class SessionEndRequestBody(
    @com.google.gson.annotations.SerializedName("finished")
    val finished: Boolean,

    @com.google.gson.annotations.SerializedName("result_value")
    val resultValue: Int?,

    @com.google.gson.annotations.SerializedName("duration")
    val duration: Int?,

    @com.google.gson.annotations.SerializedName("start_timestamp")
    val startTimestamp: String,

    @com.google.gson.annotations.SerializedName("activity_result_uuid")
    val activityResultUuid: String,

    @com.google.gson.annotations.SerializedName("intensity")
    val intensityTrackingData: IntensityTrackingData?,

    @com.google.gson.annotations.SerializedName("variation")
    val heartRateVariation: TrackingDataValues?,

    @com.google.gson.annotations.SerializedName("activity_subtype")
    val activitySubtype: String?,

    @com.google.gson.annotations.SerializedName("resource_id")
    val resourceId: String?
)
