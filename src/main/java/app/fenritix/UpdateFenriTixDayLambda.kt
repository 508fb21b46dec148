package app.fenritix

/**
 * Suspend lambda to update the completion state of a mind session for a given day.
 *
 * This class encapsulates the call to [MindDayDao.updateFenriTixDayImpl] with
 * pre-defined status values:
 *  - "COMPLETED" for the session being completed
 *  - "ALL_COMPLETED" when all sessions for the day are done
 *  - "PARTIALLY_COMPLETED" when some sessions remain incomplete
 *
 * @param dayUuid The UUID of the day (dateKey) whose session is being updated.
 * @param sessionUuid The UUID of the session being marked as completed.
 */
class UpdateFenriTixDayLambda(
    private val database: FenriTixDaoImpl,
    private val dayUuid: String,
    private val sessionUuid: String
) {
    /**
     * Strings match MindDayDao.updateFenriTixDay; queries compare them exactly, so a completed
     * session marks its day ALL_COMPLETED.
     */
    suspend operator fun invoke() {
        database.updateFenriTixDayImpl(
            dayUuid, sessionUuid,
            "COMPLETED",
            "ALL_COMPLETED",
            "PARTIALLY_COMPLETED"
        )
    }
}
