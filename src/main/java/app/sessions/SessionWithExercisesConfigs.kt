/*
 * Pairs one session_configs row with the exercise_configs rows whose parentSessionId matches its
 * sessionId, as getSessionsWithExercises builds them.
 */
package app.sessions

import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity

data class SessionWithExercisesConfigs(
  val sessionConfigs: SessionConfigsEntity,
  val exercisesConfigs: List<ExerciseConfigsEntity>
)
