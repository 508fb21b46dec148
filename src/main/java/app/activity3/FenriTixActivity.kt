package app.activity3

import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.AreaType

/**
 * Immutable activity of a MIND mindfulness session, with an optional Assessment.
 */
data class FenriTixActivity(
    val uuid: String,
    val type: ActivityType,
    val icon: String,
    val name: String,
    val duration: Int,
    val durationCompleted: Int,
    val orderNumber: Int?,
    val areaId: String,
    val activityArea: AreaType,
    val activityStatus: ActivityStatus,
    val resultValue: Int?,
    val isRepeatable: Boolean,
    val assessment: Assessment?
) {

    // Reported under the "FenriTix" label.
    override fun toString(): String =
        "FenriTix(uuid=$uuid, type=$type, icon=$icon, name=$name, duration=$duration, " +
            "durationCompleted=$durationCompleted, orderNumber=$orderNumber, areaId=$areaId, " +
            "activityArea=$activityArea, activityStatus=$activityStatus, resultValue=$resultValue, " +
            "isRepeatable=$isRepeatable, assessment=$assessment)"
}
