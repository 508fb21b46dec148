/*
 * Parcelable item of the data list in FeedbackRequestBody, serialized under a single reason key.
 */
package app.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MSatReasonRequestData(
    @SerializedName("reason")
    private val reason: String? = null,
) : Parcelable
