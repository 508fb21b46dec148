/*
 * A Gson-mapped, parcelable week progress: total and completed session counts plus a start
 * timestamp that the mapper parses as yyyy-MM-dd'T'HH:mm:ss.
 */
package engagement

import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekStatusResponse(
    @SerializedName("total_sessions")
    val totalSessions: Int,
    @SerializedName("completed_sessions")
    val completedSessions: Int,
    @SerializedName("start_of_week")
    val startOfWeek: String
) : OrderedErrorResponse(null),
    Parcelable
