/*
 * Converts session network responses into the app's session models. toSessionDetail splits on
 * member unit type: BLOOM members get a flat per-exercise view with resource names and images,
 * while every other type, null included, gets grouped exercise sets with reps, scores and a
 * session result. groupByExercise folds runs of consecutive same-code exercises into numbered
 * groups and sets. Both the non-BLOOM detail path and toUpcomingSession rely on it, and it calls
 * toExerciseDetail for each exercise. Nullable fields mostly get defaults via or0, empty strings
 * or false.
 */
package session.mapping

import sessions.AllSessionsResponse
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.session.FatigueLevel
import com.talratix.guarda.domain.session.PainLevel
import com.talratix.guarda.session.logic.domain.SessionType
import com.talratix.guarda.session.logic.sessiondetails.SessionTypeResponse
import exercise.info.ExerciseInfoItemsFactory
import extensions.orZero as or0
import java.util.Date
import kotlin.math.roundToInt
import app.model4.ExerciseResponse
import app.model4.PainResponse
import app.model4.SessionDetailsResponse
import exercise.results.ExerciseResults2
import exercise.results.ExerciseResultsSet
import exercise.results.SessionDetails
import exercise.results.SessionInfo
import exercise.results.SessionResult
import exercise.results.SessionsContainer
import exercise.results.Stars
import exercise.results.UpcomingSessionDetails
import app.session.dto.FatigueValue
import app.session.dto.PainValue
import app.sessiondetails.upcoming.UpcomingSessionDetailsResponse

fun PainResponse.toPainLevelEntry(): PainValue {
    // The key must equal a PainLevel name exactly, case included. An unknown or null key maps to
    // NONE.
    val painLevel = PainLevel.entries.find { it.name == key } ?: PainLevel.NONE

    return PainValue(value = value.or0(), painLevel = painLevel)
}

fun SessionDetailsResponse.toSessionDetail(unitType: MemberUnitType?): SessionDetails {
    // The two branches fill different SessionDetails fields, so a consumer must read the set that
    // matches the unit type.
    return if (unitType == MemberUnitType.BLOOM) {
        val performedExercises = this.executedExercises.or0()
        val prescribedExercises = this.prescribedExercises.or0()
        // POD sessions use the server's performance value. Other sessions derive it from executed
        // over prescribed exercises.
        val calculatedPerformance = if (this.type == SessionTypeResponse.POD) {
            this.performance.or0().roundToInt()
        } else {
            // For example, 3 executed of 4 prescribed gives 0.75 * 100 = 75. If either count is
            // zero, the result is 0 rather than a division by zero.
            if (performedExercises != 0 && prescribedExercises != 0) {
                performedExercises.toFloat().div(prescribedExercises) * 100
            } else {
                0f
            }.roundToInt()
        }

        SessionDetails(
            id = this.id,
            executedExercises = performedExercises,
            prescribedExercises = prescribedExercises,
            performance = calculatedPerformance,
            achievedStars = this.achievedStars,
            reportSymptoms = this.reportSymptoms.or0(),
            reportFatigue = this.reportFatigue.or0(),
            durationInSeconds = this.durationInSeconds?.roundToInt().or0(),
            exercisesResults = this.exercises.filter { (it.resources?.name?.length ?: 0) > 0 }
                .map { it.toExerciseDetail(unitType = MemberUnitType.BLOOM) },
            sessionType = if (this.type == SessionTypeResponse.POD) {
                SessionType.POD
            } else {
                SessionType.NO_POD
            }
        )
    } else {
        // This is the same ratio as the BLOOM path, but it uses exercisesPerformed over
        // totalExercises. For example, 2 of 5 gives 40.
        var sessionPerformance = 0f
        val performedExercises = this.exercisesPerformed.or0()
        val totalExercises = this.totalExercises.or0()
        if (performedExercises != 0 && totalExercises != 0) {
            sessionPerformance = performedExercises.toFloat().div(totalExercises) * 100
        }

        val groupedExercises = this.exercises.groupByExercise()
        // Only groups that have sets are rewritten. Their summary row gets summed reps, an
        // averaged score and a warning flag if any set has one. For example, set scores 80 and 91
        // average 85.5, which rounds to 86.
        groupedExercises.forEach { exercise ->
            if (exercise.setList.isNotEmpty()) {
                val groupResult = exercise.exerciseResults
                exercise.exerciseResults = groupResult.copy(
                    name = groupResult.name,
                    repsPrescribed = exercise.setList.sumOf { it.repsPrescribed },
                    repsCompleted = exercise.setList.sumOf { it.repsCompleted },
                    scorePercentage = exercise.setList.map { it.scorePercentage }.average()
                        .takeUnless { it.isNaN() }?.roundToInt().or0(),
                    imageUrl = groupResult.imageUrl,
                    number = groupResult.number,
                    exerciseCode = groupResult.exerciseCode,
                    hasWarnings = exercise.setList.any { it.hasWarnings },
                    sessionExerciseId = groupResult.sessionExerciseId
                )
            }
        }

        SessionDetails(
            name = this.name ?: "",
            sessionNumber = this.sessionNumber.or0(),
            totalExercises = totalExercises,
            exercisesPercentage = sessionPerformance.roundToInt(),
            exercisesPerformed = performedExercises,
            trainingTime = this.trainingTime?.toInt().or0(),
            startTime = if (this.startTimestamp != null) {
                // The timestamp is in seconds and Date expects milliseconds, so 60 becomes 60,000.
                // A null timestamp falls back to the epoch, Date(0).
                Date(this.startTimestamp * 1000L)
            } else {
                Date(0L)
            },
            result = this.results?.run {
                SessionResult(
                    fatigue = this@run.fatigue?.run {
                        // Unknown fatigue keys fall back to NONE, matching how pain keys are
                        // resolved.
                        val fatigueLevel = FatigueLevel.entries.find { it.name == key } ?: FatigueLevel.NONE
                        FatigueValue(value = value.or0(), fatigueLevel = fatigueLevel)
                    },
                    pain = this@run.pain?.run { this.toPainLevelEntry() },
                    stars = this@run.stars?.run {
                        // The max comes from the response field maxStarts.
                        Stars(value = this.value.or0(), max = this.maxStarts.or0())
                    }
                )
            },
            origin = this.origin,
            isBririRoAvailable = this.isBririRoAvailable ?: false,
            hasProvidedReasonBririRo = this.hasProvidedReasonBririRo ?: false,
            isTrialSession = this.isTrialSession ?: false,
            exerciseResultsSetList = groupedExercises,
            durationInSeconds = this.durationInSeconds?.roundToInt(),
            id = this.id
        )
    }
}

fun AllSessionsResponse.toSessionResults(): SessionsContainer {
    return SessionsContainer(
        sessionInfoList = this.sessions.mapTo(ArrayList()) { session ->
            SessionInfo(
                sessionId = session.sessionId.or0(),
                sessionNumber = session.sessionNumber.or0(),
                id = session.id ?: "",
                sessionGroup = session.sessionGroup ?: "",
                sessionName = session.sessionName.or0(),
                sessionOrigin = session.sessionOrigin ?: "",
                sessionDate = session.sessionDate ?: "",
                date = session.date ?: ""
            )
        }
    )
}

fun UpcomingSessionDetailsResponse.toUpcomingSession(): UpcomingSessionDetails {
    return UpcomingSessionDetails(
        id = id,
        goal = goal,
        durationInSeconds = durationInSeconds,
        totalExercises = totalExercises,
        newExercises = newExercises.or0(),
        materials = materials,
        exerciseResultsSetList = ArrayList(exercises.groupByExercise()),
        isBririRoAvailable = this.isBririRoAvailable ?: false,
        hasProvidedReasonBririRo = this.hasProvidedReasonBririRo ?: false
    )
}

// Consecutive exercises sharing the same exercise code are collected as sets of one group.
fun List<ExerciseResponse>.groupByExercise(): List<ExerciseResultsSet> {
    // The list is built in place while iterating, so each step looks only at the last group added.
    val groupedExercises = mutableListOf<ExerciseResultsSet>()
    forEachIndexed { exerciseIndex, exerciseResponse ->
        if (exerciseIndex == 0) {
            // The first exercise always opens group 1 with an empty set list.
            groupedExercises.add(
                ExerciseResultsSet(exerciseResults = exerciseResponse.toExerciseDetail(setNumber = 1))
            )
        } else {
            val values = if (groupedExercises.isNotEmpty()) {
                val lastGroup = groupedExercises.last()
                // Codes are compared as strings: the group's Int code is rendered with toString
                // and checked against the raw response code.
                if (lastGroup.exerciseResults.exerciseCode.toString() == exerciseResponse.exerciseCode) {
                    lastGroup
                } else {
                    null
                }
            } else {
                null
            }

            values?.let {
                it.setList.run {
                    if (this.isEmpty()) {
                        // When the second matching exercise arrives, the group's own first
                        // exercise is copied in as set 1. The new exercise then becomes set 2,
                        // because the list size is 1 and inc makes it 2. For example, codes 5, 5,
                        // 7 give group 1 with sets 1 and 2, then group 2.
                        this.add(groupedExercises.last().exerciseResults.copy(number = 1))
                    }
                    this.add(exerciseResponse.toExerciseDetail(setNumber = this.size.inc()))
                }
            } ?: groupedExercises.add(
                ExerciseResultsSet(
                    exerciseResults = exerciseResponse.toExerciseDetail(setNumber = groupedExercises.size.inc())
                )
            )
        }
    }

    // Groups with sets get their summary repsPrescribed replaced by the sum over the sets. Single
    // exercises are left as they are.
    return groupedExercises.map { exerciseResultSet ->
        if (exerciseResultSet.setList.isNotEmpty()) {
            ExerciseResultsSet(
                exerciseResults = exerciseResultSet.exerciseResults.copy(
                    repsPrescribed = exerciseResultSet.setList.sumOf { it.repsPrescribed }
                ),
                setList = exerciseResultSet.setList
            )
        } else {
            exerciseResultSet
        }
    }.toMutableList()
}

/**
 * With the defaults, null unit type and setNumber 0, the non-BLOOM branch runs with number 0. The
 * BLOOM branch ignores setNumber entirely.
 */
fun ExerciseResponse.toExerciseDetail(
    unitType: MemberUnitType? = null,
    setNumber: Int = 0
): ExerciseResults2 {
    return if (unitType == MemberUnitType.BLOOM) {
        // "STRENGTH".lowercase() is "strength", so the code must match that lowercase text.
        // Strength exercises report reps, and all others report rounded duration.
        val isStrengthExercise = this.exerciseCode == "STRENGTH".lowercase()
        ExerciseResults2(
            isStrengthExercise = isStrengthExercise,
            result = if (isStrengthExercise) {
                this.reps
            } else {
                this.duration?.roundToInt()
            }.or0(),
            nameRes = this.resources?.name ?: "",
            imageRes = this.resources?.image ?: "",
            additionalInfoItems = ExerciseInfoItemsFactory.createInfoItems(
                uiType = this.uiType,
                currentHurdles = this.level?.reps.or0()
            ),
        )
    } else {
        ExerciseResults2(
            name = this.name ?: "",
            repsPrescribed = this.repsPrescribed.or0(),
            repsCompleted = this.repsCompleted.or0(),
            scorePercentage = this.scorePercentage.or0(),
            imageUrl = this.imageUrl ?: "",
            number = setNumber,
            exerciseCode = this.exerciseCode.toInt(),
            hasWarnings = this.hasWarnings == true,
            sessionExerciseId = this.sessionExerciseId.or0(),
            resultId = this.resultId.or0(),
            isNew = this.isNew ?: false,
            labelPatient = this.label ?: this.name ?: "",
            resistance = this.resistance == true
        )
    }
}
