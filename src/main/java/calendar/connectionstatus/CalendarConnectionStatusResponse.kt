/*
 * Holds a calendar connection status read from the JSON "status" field, null when it is absent,
 * and can be parcelled.
 */
package calendar.connectionstatus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarConnectionStatusResponse(
    @SerializedName("status")
    val status: CalendarConnectionStatus? = null,
) : Parcelable
