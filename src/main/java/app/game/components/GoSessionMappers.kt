package app.game.components

import app.workout.WorkoutExercise
import app.workout.WorkoutExercisesResponse
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity

// The PT session's exercises as the Go session's rows (moved out of the unbuilt SessionUtils.kt, whose R8 names
// are the entities' and the exercise's fields in order).

fun WorkoutExercisesResponse.toSessionEntity(group: String, sessionType: String): GoSessionEntity {
    return GoSessionEntity(
        group = group,
        id = this.session.id,
        equipmentsList = this.session.exercises
            .flatMap { it.materials ?: emptyList() }
            .toList(),
        sessionType = sessionType
    )
}

fun WorkoutExercise.toExerciseEntity(sessionId: Int, videoDuration: Long?, audioDuration: Long?): GoSessionExerciseEntity {
    return GoSessionExerciseEntity(
        0,
        this.id,
        sessionId,
        this.code,
        this.sessionExerciseId,
        this.series,
        this.repeats,
        this.repeatsIncrement,
        this.prescribedSeries,
        this.name ?: "",
        this.materials?.map { it } ?: emptyList(),
        this.videoUrl,
        videoDuration,
        this.audioUrl,
        audioDuration,
        this.order,
        this.sequence
    )
}
