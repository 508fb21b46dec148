package session

/**
 * Property names differ from the JSON keys, so renaming a property leaves the payload unchanged;
 * editing an annotation changes it.
 */
data class SessionEndRequestBody(
    @k9.SerializedName("finished")
    val finished: Boolean,

    @k9.SerializedName("result_value")
    val resultValue: Int?,

    @k9.SerializedName("duration")
    val duration: Int?,

    @k9.SerializedName("start_timestamp")
    val startTimestamp: String,

    @k9.SerializedName("activity_result_uuid")
    val activityResultUuid: String,

    @k9.SerializedName("intensity")
    val intensityTrackingData: IntensityTrackingData?,

    @k9.SerializedName("variation")
    val heartRateVariation: TrackingDataValues?,

    @k9.SerializedName("activity_subtype")
    val activitySubtype: String?,

    @k9.SerializedName("resource_id")
    val resourceId: String?
)
