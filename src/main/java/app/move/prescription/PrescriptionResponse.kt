/*
 * Holds one prescription read from JSON by Gson, each property mapped to its snake_case key
 * through @SerializedName; it extends ErrorResponse with 0 and is Parcelable, so it can be put in
 * Android bundles and intents.
 */
package app.move.prescription

import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at an empty string, 0 or active = true.
 */
@Parcelize
data class PrescriptionResponse(
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("active") val active: Boolean = true,
    @SerializedName("start_week") val startWeek: Int = 0,
    @SerializedName("start_year") val startYear: Int = 0,
    @SerializedName("start_date") val startDate: String = "",
    @SerializedName("end_date") val endDate: String = "",
    @SerializedName("account_uuid") val accountUuid: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("patient_id") val patientId: Int = 0,
    @SerializedName("protocol_key") val protocolKey: String = ""
) : ErrorResponse(0), Parcelable
