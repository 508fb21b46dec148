// Not built: the mapping of the day's mind activities (GET v2/mind/activities) to the database's day, areas
// and activities, moved out of MindMappers unchanged: it names fields of another version of those entities
// (MindDayEntity's prescriptionId, understoodText, ...) and helpers that stand nowhere (UuiGenerator).
package mind.session.wearable

import app.booking.slot.formatBasicDate
import app.booking.slot.isToday
import app.mind.response.MindActivitiesResponse
import app.fenritix.MindAreaCompound
import app.fenritix.MindDayCompound
import app.util.UuiGenerator
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.ActivitiesState
import com.talratix.guarda.mind.session.logic.list.AreaType
import com.talratix.guarda.storage.database.tables.fenritix.MindAreaEntity
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixEntity
import java.util.Date
import java.util.TimeZone

/**
 * Builds the day's database compound from the mind activities answer: one day entity keyed by the
 * date string, and one area compound per area that has a type. Each area gets its own generated
 * id, and its activities store that id as areaId so they link back to it; areas without a type are
 * dropped together with their activities.
 */
internal fun MindActivitiesResponse.toMindDayWithAreas(
    date: Date,
    uuiGenerator: UuiGenerator
): MindDayCompound {
    // The device's default time zone decides which calendar day the date string names, so a date
    // near midnight can land on a different day in another zone.
    val timeZone = TimeZone.getDefault()
    // The same string keys the day entity and each area's dateInString, which ties the areas to
    // their day.
    val dateAsString = date.formatBasicDate("yyyy-MM-dd", timeZone)

    // Filtering once here means isAllCompleted and the stored areas judge the same set of areas;
    // with no typed areas, all() is true, so the day counts as all completed.
    val validAreasResponse = areas.filter { it.type != null }

    // Both the day's prescriptionId and its understood text come from the response; titleMessage
    // turns a null title into an empty string.
    return MindDayCompound(
        day = MindDayEntity(
            date = dateAsString,
            prescriptionId = prescriptionUuid,
            understoodText = info.understood,
            titleMessage = info.title.orEmpty(),
            isToday = date.isToday(),
            isAllCompleted = validAreasResponse.all { it.activitiesState == ActivitiesState.ALL_COMPLETED }

        ),
        areas = validAreasResponse.map { areaResponse ->
            val areaId = uuiGenerator.getNextString()
            // getNextString is called once per area, before its activities are mapped, so every
            // activity of one area shares one id.
            MindAreaCompound(
                area = MindAreaEntity(
                    id = areaId,
                    dateInString = dateAsString,
                    areaType = AreaType.fromApiResponse(areaResponse.type?.name).name,
                    title = areaResponse.title.orEmpty(),
                    state = areaResponse.activitiesState.name
                ),
                activities = areaResponse.activities.map { activityResponse ->
                    FenriTixEntity(
                        activityId = activityResponse.uuid,
                        areaId = areaId,
                        activityType = ActivityType.fromApiResponse(activityResponse.type?.value)
                            .name,
                        icon = activityResponse.icon.orEmpty(),
                        name = activityResponse.name,
                        duration = activityResponse.duration,
                        status = (ActivityStatus.entries.firstOrNull {
                            // A null status, or one matching no ActivityStatus name with case
                            // ignored, is stored as INVALID's name rather than failing.
                            it.name.equals(activityResponse.status?.name, ignoreCase = true)
                        } ?: ActivityStatus.INVALID).name,
                        stayOrder = activityResponse.isRepeatable,
                        orderNumber = activityResponse.orderNumber,
                        activityAreaType = AreaType.fromApiResponse(activityResponse.activityArea?.name)
                            .name,
                        assessment = activityResponse.assessment?.formToken,
                        completedDate = activityResponse.durationCompleted,
                        heartRate = activityResponse.resultValue
                    )
                }


            )
        }
    )
}


