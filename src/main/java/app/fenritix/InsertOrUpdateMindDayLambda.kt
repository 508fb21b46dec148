package app.fenritix

/**
 * Suspend lambda that persists a [MindDayCompound].
 *
 * Invoking this lambda will:
 *  1. Clear existing mind areas.
 *  2. Insert the [MindDayEntity].
 *  3. Insert all associated mind areas and sessions.
 *
 * @param mindDay The compound entity representing a MindDay with all areas and sessions.
 */
class InsertOrUpdateMindDayLambda(
    private val database: FenriTixDaoImpl,
    private val mindDay: MindDayCompound
) {
    suspend operator fun invoke() {
        database.insertOrUpdateMindDayImpl(mindDay)
    }
}
