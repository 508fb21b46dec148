/*
 * Groups the activities of one area decoded from JSON, along with the area's overall activities
 * state, and is Parcelable for passing between components.
 */
package app.mind.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.mind.session.logic.list.ActivitiesState
import com.talratix.guarda.mind.session.logic.list.AreaType
import kotlinx.parcelize.Parcelize

/**
 * Only type and title may be null; activities keeps the JSON array's order.
 */
@Parcelize
data class MindAreaResponse(
    @SerializedName("type")
    val type: AreaType?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("activities_state")
    val activitiesState: ActivitiesState,
    @SerializedName("activities")
    val activities: List<MindActivityResponse>,
) : Parcelable
