package app.util

import app.activity3.TrackingData
import com.talratix.guarda.mind.session.logic.domain.ActivityTrackingDataType

// Moved out of AppUtilsKt (the R8-merged utilities, not built), as the activity analytics call it.
/**
 * True when at least one entry has a type other than NO_TRACKING_DATA's. Entries are compared by
 * their type field, not by identity. An empty list gives false.
 */
fun hasTrackedData(trackingDataList: List<ActivityTrackingDataType>): Boolean {
    return if (trackingDataList.isNotEmpty()) {
        return trackingDataList.any { it.type != ActivityTrackingDataType.NO_TRACKING_DATA.type }
    } else {
        false
    }
}

/**
 * True if either the activity list or the summary list holds tracked data.
 */
fun TrackingData.hasAnyTrackedData(): Boolean =
    hasTrackedData(activity) || hasTrackedData(summary)
