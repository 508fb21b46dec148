/*
 * Maps an activity details response into the domain activity details model in one expression.
 * Scalar fields are copied as they are, while the optional tracking block and the audio options
 * list are rebuilt as domain types.
 */
package app.tracking2

import academy.activity.MonaLisaActivityDetails as ActivityDetails
import app.activity.MonaLisaActivityDetailsResponse
import app.activity3.AudioOption
import app.activity3.TrackingData
import mind.session.wearable.parseActivityTrackingTypes

/**
 * DTO -> domain mappers.
 */

fun MonaLisaActivityDetailsResponse.toDomain() = ActivityDetails(
    uuid = uuid,
    name = name,
    accountUuid = accountUuid,
    programUuid = programUuid,
    activityInternalName = activityInternalName,
    duration = duration,
    mediaAssetUrl = mediaAssetUrl,
    background = background,
    orientation = orientation,
    tracking = tracking?.let {
        // Runs only when tracking is present; activity and summary are parsed separately, and the
        // maximum heart rate is copied unchanged.
        TrackingData(
            activity = parseActivityTrackingTypes(it.activity),
            summary = parseActivityTrackingTypes(it.summary),
            maximumHeartRate = it.maximumHeartRate
        )
    },
    audioOptions = audioOptions?.map {
        // Every option becomes WithAudio. A null list stays null and
        // an empty list stays empty.
        AudioOption.WithAudio(
            id = it.id,
            duration = it.duration,
            title = it.title,
            group = it.group,
            imageUrl = it.imageUrl,
            audioUrl = it.audioUrl,
            watched = it.watched
        )
    }
)
