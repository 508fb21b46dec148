/*
 * Holds a mind session activity's details, mapped by Gson from snake_case JSON keys, and is
 * Parcelable so it can be passed between Android components.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Session video, tracking data and intensity key are nullable and default to null; the other
 * fields are declared non-null, and scale maps strings to strings.
 */
@Parcelize
data class ActivityDetailsResponse(
    @SerializedName("activity_uuid")
    val activityUuid: String,

    @SerializedName("prescription_uuid")
    val prescriptionUuid: String,

    @SerializedName("activity_internal_name")
    val activityInternalName: String,

    @SerializedName("preview")
    val preview: PreviewResponse,

    @SerializedName("session_video")
    val sessionVideo: SessionVideoResponse? = null,

    @SerializedName("show_mood_pulse")
    val showMoodPulse: ShowMoodPulseResponse,

    @SerializedName("scale")
    val scale: Map<String, String>,

    @SerializedName("tracking_data")
    val trackingData: TrackingDataResponse? = null,

    @SerializedName("intensity_key")
    val intensityKey: String? = null,
) : Parcelable
