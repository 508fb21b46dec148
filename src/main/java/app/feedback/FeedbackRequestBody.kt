/*
 * Parcelable feedback payload whose fields are all private, so it is only built and then
 * serialized. The SerializedName annotations set the JSON keys Gson uses, with text sent as
 * free_text and the optional fields null by default.
 */
package app.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackRequestBody(
    @SerializedName("uuid")
    private val uuid: String,
    @SerializedName("date")
    private val date: String,
    @SerializedName("patient_id")
    private val patientId: Int?,
    @SerializedName("session_id")
    private val sessionId: Int? = null,
    @SerializedName("group")
    private val group: String? = null,
    @SerializedName("type")
    private val type: String,
    @SerializedName("value")
    private val value: String? = null,
    @SerializedName("free_text")
    private val text: String? = null,
    @SerializedName("data")
    private val data: List<MSatReasonRequestData>? = null,
) : Parcelable
