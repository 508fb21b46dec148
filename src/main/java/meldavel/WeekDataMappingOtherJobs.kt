package meldavel

// The local-session merge of the week data mapping (WeekDataMapping.kt), moved out unchanged: the DAO's
// observeSessionCount, its session-with-stars rows and the flow helpers (toFlow, mapEmissions, withBackground) stand
// nowhere in the tree. This file is not on the build list.

import activity.WeekData
import app.ext.withBackground
import app.flows.mapEmissions
import app.flows.toFlow
import app.model3.Stars
import app.numbers.orZero
import app.result.Result2 as Result
import app.schedule.MoveSession
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Merges the API week data with the locally stored workout sessions of the
 * prescription week, keeping one entry per session id.
 */
fun mapToIncludeLocalSessions(
    workoutSessionDao: WorkoutSessionDao,
    weekData: WeekData
): Flow<Result<WeekData>> {

    // Without a prescription there is no year, week or patient to query, so the API data is
    // emitted once, unchanged.
    val prescription = weekData.prescription
        ?: return flowOf(Result.Success(weekData))

    return workoutSessionDao.observeSessionCount(
        year = prescription.startYear,
        week = prescription.startWeek,
        patientId = prescription.patientId
    )
        .toFlow()
        .mapEmissions { localSessions ->
            val sessionsToAppend = localSessions
                .map { workoutSessionCompound ->

                    val session = workoutSessionCompound.entity
                    val stars = workoutSessionCompound.stars

                    MoveSession(
                        prescription = session.prescription,
                        startedAt = session.startedAt,
                        endedAt = session.endedAt!!,
                        internalName = session.internalName,
                        durationInSeconds = session.durationInSeconds.orZero(),
                        completed = session.completed,
                        sessionId = session.sessionId,
                        schedulerDay = session.day,
                        stars = stars
                            ?.let { dbStars ->
                                Stars(
                                    maxStars = dbStars.maxStars,
                                    achievedStars = dbStars.achievedStars,
                                )
                            },
                    )
                }

            // API sessions come first, so when a local session has the same sessionId, distinctBy
            // keeps the API copy and drops the local one.
            val updatedSessions = (weekData.sessions + sessionsToAppend)
                .distinctBy { it.sessionId }

            Result.Success(
                weekData
                    .copy(
                        sessions = updatedSessions
                    )
            )
        }
        .withBackground()
}
