/*
 * Suspending operations that set or clear step and move goals on a wearable.
 */
package app.wearable.progress

interface WearProgressApi {
    suspend fun setNoStepsGoal()
    suspend fun setMoveActivities(stepsGoal: Int, caloriesGoal: Int)
    suspend fun setStepsGoal(stepsGoal: Int)
    suspend fun setNoMoveActivities()
}
