/*
 * Writes unplanned activities to the local activity store. Each activity's id is first passed to
 * deleteActivitiesForAccount. Activities for which that returns null are converted and inserted,
 * and the rest are converted and passed to updateActivityName.
 */
package move.prescription.weekoverview

import activity.dao.ActivityDao
import activity.toActivityEntity
import app.schedule.UnplannedActivity

internal class UpdateLocalUnplannedActivitiesUseCase(
    private val activityDao: ActivityDao,
) {

    suspend operator fun invoke(activities: List<UnplannedActivity>) {
        try {
            // Activities not yet stored locally are inserted, the others are updated
            val toDeleteActivities = activities.filter { activity -> activityDao.deleteActivitiesForAccount(activity.id ?: "") == null }
            // Matching is by id, so an activity that shares an id with an inserted one is left out
            // of the update list too.
            val todoActivities = activities.filterNot { activity -> toDeleteActivities.any { it.id == activity.id } }
                .map { activity -> activity.toActivityEntity() }
            val mappedToDeleteActivities = toDeleteActivities.map { activity -> activity.toActivityEntity() }
            activityDao.insertActivities(mappedToDeleteActivities)
            activityDao.updateActivityName(todoActivities)
        } catch (ex: Exception) {
        }
    }
}
