package mind.session.wearable

import app.activity3.ActivityDetails
import app.activity3.MoreInfo
import app.activity3.Preview
import app.activity3.SessionVideo
import app.activity3.ShowMoodPulse
import app.activity3.StepInfo
import app.activity3.TrackingData
import app.booking.slot.formatBasicDate
import app.booking.slot.isToday
import app.mind.response.MindActivitiesResponse
import app.fenritix.MindAreaCompound
import app.fenritix.MindDayCompound
import app.util.UuiGenerator
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.mind.session.logic.details.ActivityDetailsResponse
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityTrackingDataType
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.ActivitiesState
import com.talratix.guarda.mind.session.logic.list.AreaType
import com.talratix.guarda.storage.database.tables.fenritix.MindAreaEntity
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixEntity
import java.util.Date
import java.util.TimeZone

/**
 * Splits a semicolon list and trims each token. For example, "a; b;;" gives two tokens. Unknown
 * tokens become NO_TRACKING_DATA rather than being dropped, and duplicates are kept.
 */
internal fun parseActivityTrackingTypes(raw: String?): List<ActivityTrackingDataType> {
    val parsed = raw
        ?.split(";")
        ?.map { it.trim() }
        ?.filter { it.isNotEmpty() }
        ?.map { type ->
            ActivityTrackingDataType.entries.firstOrNull { it.type == type }
                ?: ActivityTrackingDataType.NO_TRACKING_DATA
        }
        .orEmpty()

    // Null, empty or blank-only input gives a single NO_TRACKING_DATA entry, so the result is
    // never empty.
    return parsed.ifEmpty { listOf(ActivityTrackingDataType.NO_TRACKING_DATA) }
}

internal fun MindActivitiesResponse.toMindDayWithAreas(
    date: Date,
    uuiGenerator: UuiGenerator
): MindDayCompound {
    // Uses the device's default zone, so the same instant can map to different day strings in
    // different zones. This string keys both the day and each area.
    val timeZone = TimeZone.getDefault()
    val dateAsString = date.formatBasicDate("yyyy-MM-dd", timeZone)

    // Areas with a null type are excluded from both the area list and the completion check. With
    // no typed areas left, all() returns true and the day counts as completed.
    val validAreasResponse = areas.filter { it.type != null }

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
            // A new area id is generated on every mapping, and each activity links to its area
            // only through this id.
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
                            // Status is matched to the enum name case-insensitively. A missing or
                            // unknown status becomes INVALID.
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


/**
 * The mood pulse step info, session video and tracking data are built only when the response has
 * them. A missing link falls back to an empty string.
 */
fun ActivityDetailsResponse.toActivityDetails(): ActivityDetails? {
    return ActivityDetails(
        activityUuid = activityUuid,
        prescriptionUuid = prescriptionUuid,
        activityInternalName = activityInternalName,
        preview = Preview(
            name = preview.name,
            description = preview.description,
            icon = preview.icon,
            area = AreaType.fromApiResponse(preview.area?.name),
            type = ActivityType.fromApiResponse(preview.type?.name),
            isComplete = preview.isComplete,
            time = preview.time,
            ptPhoto = preview.ptPhoto.orEmpty(),
            moreInfo = MoreInfo(
                icon = preview.moreInfo.icon,
                link = preview.moreInfo.link.orEmpty(),
                text = preview.moreInfo.text,
            )
        ),

        sessionVideo = sessionVideo?.let {
            // The API media format is converted through VideoOrientation.fromApi.
            SessionVideo(
                dash = it.dash,
                duration = it.duration,
                hls = it.hls,
                mediaFormat = VideoOrientation.fromApi(it.mediaFormat)
            )
        },
        showMoodPulse = ShowMoodPulse(
            before = showMoodPulse.before,
            beforeInfo = showMoodPulse.beforeInfo?.let {
                StepInfo(
                    show = it.show,
                    title = it.title,
                    description = it.description
                )
            },
            after = showMoodPulse.after,
            afterInfo = showMoodPulse.afterInfo?.let {
                StepInfo(
                    show = it.show,
                    title = it.title,
                    description = it.description
                )
            }
        ),
        scale = scale,
        trackingData = trackingData?.let {
            // Both lists go through parseActivityTrackingTypes, so each holds at least one entry.
            TrackingData(
                activity = parseActivityTrackingTypes(it.activity),
                summary = parseActivityTrackingTypes(it.summary),
                maximumHeartRate = it.maximumHeartRate
            )
        },
        intensityKey = intensityKey
    )
}
