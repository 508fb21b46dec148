/*
 * Forwards each goal call to the implementation chosen for the currently paired wearable. Every
 * call reads the paired device from preferences again, so a change of device takes effect on the
 * next call without rebuilding this object.
 */
package app.wearable.progress

import app.preferences2.WearablePreferences

class WearProgressImpl(
    private val dataSource: WearablePreferences,
    private val providerSelector: WearProgressProvider,
) : WearProgressApi {

    override suspend fun setNoStepsGoal() =
        get().setNoStepsGoal()

    override suspend fun setMoveActivities(stepsGoal: Int, caloriesGoal: Int) =
        get().setMoveActivities(stepsGoal, caloriesGoal)

    override suspend fun setStepsGoal(stepsGoal: Int) =
        get().setStepsGoal(stepsGoal)

    override suspend fun setNoMoveActivities() =
        get().setNoMoveActivities()

    /**
     * Reads the paired device, which may be null, and asks the selector for the matching
     * implementation.
     */
    private suspend fun get(): WearProgressApi {
        val wearable = dataSource.wearableInfo.readWearablePaired()
        return providerSelector.forDevice(wearable)
    }
}
