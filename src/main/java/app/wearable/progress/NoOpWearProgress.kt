package app.wearable.progress

/**
 * Chosen when no device is paired or its OS lacks progress support. Every call returns without
 * effect.
 */
class NoOpWearProgress : WearProgressApi {
    override suspend fun setNoStepsGoal() {
        // do nothing here
    }

    override suspend fun setMoveActivities(stepsGoal: Int, caloriesGoal: Int) {
        // do nothing here
    }

    override suspend fun setStepsGoal(stepsGoal: Int) {
        // do nothing here
    }

    override suspend fun setNoMoveActivities() {
        // do nothing here
    }
}
