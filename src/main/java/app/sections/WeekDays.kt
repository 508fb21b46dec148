/*
 * Parcelable Gson model of one day entry, kept as raw day and status strings, extending
 * OrderedErrorResponse with null as CvSessionResponse does.
 */
package app.sections

import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekDays(
    @SerializedName("day")
    val day: String,
    @SerializedName("status")
    val status: String
) : OrderedErrorResponse(null), Parcelable
