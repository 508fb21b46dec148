/*
 * Maps server responses for mind activities into app models: the full details of one activity, and
 * the day's activity list for the home screen. Both mappings fill missing optional text with empty
 * strings and unknown enum values with fallback constants. Nested optional blocks stay null.
 * Semicolon-separated tracking type strings go through parseActivityTrackingTypes, which both
 * tracking fields of the details use.
 */
package mind.session.wearable

import app.activity3.ActivityDetails
import app.activity3.Assessment
import app.activity3.FenriTixActivity
import app.activity3.FenriTixDay
import app.activity3.Info
import app.activity3.MoreInfo
import app.activity3.Preview
import app.activity3.SessionVideo
import app.activity3.ShowMoodPulse
import app.activity3.StepInfo
import app.activity3.TrackingData
import app.mind.response.MindActivitiesResponse
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.mind.session.logic.details.ActivityDetailsResponse
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityTrackingDataType
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.ActivitiesState
import com.talratix.guarda.mind.session.logic.list.AreaType

/**
 * Turns a semicolon-separated list into tracking types, keeping one entry per non-blank token, in
 * order and with duplicates included. A token that matches no entry's type becomes
 * NO_TRACKING_DATA, so for tokens a and b where only a matches, "a;;b" gives the match for a
 * followed by NO_TRACKING_DATA.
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

    // A null input, or one with only blanks and separators such as " ; ", yields a single
    // NO_TRACKING_DATA, so callers never get an empty list.
    return parsed.ifEmpty { listOf(ActivityTrackingDataType.NO_TRACKING_DATA) }
}

// The mapping of the day's activities to the database (toMindDayWithAreas) is another version's, moved to
// MindMappersOtherVersion.kt (not built).

fun ActivityDetailsResponse.toActivityDetails(): ActivityDetails? {
    // The nested preview and more-info blocks are read without null checks. The photo and the link
    // fall back to empty strings, and area and type are resolved through their enums' lookups by
    // name.
    return ActivityDetails(
        activityUuid = activityUuid,
        prescriptionUuid = prescriptionUuid,
        activityInternalName = activityInternalName,
        preview = Preview(
            name = preview.name,
            description = preview.description,
            icon = preview.icon,
            area = AreaType.fromName(preview.area?.name),
            type = ActivityType.fromValue(preview.type?.name),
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
            SessionVideo(
                dash = it.dash,
                duration = it.duration,
                hls = it.hls,
                mediaFormat = VideoOrientation.fromValue(it.mediaFormat)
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
            // Activity tracking and summary tracking are parsed separately, so each ends up with
            // at least one entry even when its string is missing.
            TrackingData(
                activity = parseActivityTrackingTypes(it.activity),
                summary = parseActivityTrackingTypes(it.summary),
                maximumHeartRate = it.maximumHeartRate
            )
        },
        intensityKey = intensityKey
    )
}

/**
 * The day's activities (GET v2/mind/activities) as the home's mind section draws them: the activities of each
 * typed area, in the areas' order, each keyed to its area by the area's place in the day. The daily goal is met
 * when every typed area has all its activities completed.
 */
fun MindActivitiesResponse.toFenriTixDay(isTodayDate: Boolean): FenriTixDay {
    val typedAreas = areas.filter { it.type != null }
    // The index counts only typed areas, so for areas [untyped, X, Y] the activities of X get
    // areaId "0" and those of Y get "1". An area with no activity list adds nothing.
    val activities = typedAreas.flatMapIndexed { index, area ->
        area.activities.orEmpty().map { activity ->
            FenriTixActivity(
                uuid = activity.uuid,
                type = activity.type ?: ActivityType.INVALID,
                icon = activity.icon.orEmpty(),
                name = activity.name,
                duration = activity.duration,
                durationCompleted = activity.durationCompleted,
                orderNumber = activity.orderNumber,
                areaId = index.toString(),
                activityArea = activity.activityArea ?: area.type ?: AreaType.OTHER,
                activityStatus = activity.activityStatus ?: ActivityStatus.INVALID,
                resultValue = activity.resultValue,
                isRepeatable = activity.isRepeatable,
                assessment = activity.assessment?.let { Assessment(it.formToken) }
            )
        }
    }
    // The result's areas field holds the flat activity list, copied into an ArrayList. When there
    // are no typed areas, all() is true and the goal counts as achieved.
    return FenriTixDay(
        info = Info(info.photo.orEmpty(), info.message),
        prescriptionUuid = prescriptionUuid,
        areas = ArrayList(activities),
        isTodayDate = isTodayDate,
        isDailyGoalAchieved = typedAreas.all { it.activitiesState == ActivitiesState.ALL_COMPLETED }
    )
}
