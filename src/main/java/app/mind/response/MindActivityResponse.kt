/*
 * Holds one activity decoded from JSON, with each property bound to its snake_case key by
 * @SerializedName, and Parcelable so a whole instance can be passed in a Bundle or Intent.
 */
package app.mind.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.AreaType
import kotlinx.parcelize.Parcelize

/**
 * Type, icon, status, area, assessment and resultValue may be null and need checks before use; the
 * status key is the only one renamed beyond snake-to-camel case, becoming activityStatus.
 */
@Parcelize
data class MindActivityResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("type")
    val type: ActivityType?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("status")
    val activityStatus: ActivityStatus?,
    @SerializedName("is_repeatable")
    val isRepeatable: Boolean,
    @SerializedName("order_number")
    val orderNumber: Int,
    @SerializedName("activity_area")
    val activityArea: AreaType?,
    @SerializedName("assessment")
    val assessment: AssessmentResponse?,
    @SerializedName("duration_completed")
    val durationCompleted: Int,
    @SerializedName("result_value")
    val resultValue: Int?,
) : Parcelable
