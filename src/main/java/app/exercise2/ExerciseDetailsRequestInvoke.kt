/*
 * Makes an ExerciseDetailsRequest callable, forwarding both identifiers in order to
 * getSessionExercise.
 */
package app.exercise2

suspend operator fun ExerciseDetailsRequest.invoke(
    sessionId: String,
    sessionExerciseId: String,
): ExerciseDetailsResponse = repository.getSessionExercise(
    sessionId,
    sessionExerciseId
)
