/*
 * Groups one area's type, optional title, activities state and mutable list of activities.
 */
package app.activity3

import com.talratix.guarda.mind.session.logic.list.ActivitiesState
import com.talratix.guarda.mind.session.logic.list.AreaType

data class MindArea(
    val type: AreaType,
    val title: String?,
    val activitiesState: ActivitiesState,
    val activities: ArrayList<MindActivity>,
)
