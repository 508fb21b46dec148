/*
 * Loads the records ProgramDao returns for a given read date and maps each into a
 * BandNotificationItem, reformatting its read time between two date patterns. A small label
 * wrapper sits alongside.
 */
package notification.band

import api.ApiResult
import app.logging.error
import app.booking.slot.DateUtils2
import app.chipper2.EventLogger
import app.ext.logger
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.storage.dao3.ProgramDao
import app.ui.helpers.ErrorMapper
import mapping.toSessionModel
import sessions.SessionServiceRequest

class GetAllBandNotificationsAfterUseCase(private val bandNotificationDao: ProgramDao) {
    suspend fun getAllAfter(readDate: String): List<BandNotificationItem> {
        return bandNotificationDao.findProgram(readDate).map {
            // readAt is reformatted between the two patterns given and becomes readDate; the other
            // fields copy across unchanged.
            BandNotificationItem(
                it.type,
                DateUtils2.reformatWithAmPm(
                    it.readAt,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                ),
                it.utcOffset,
                it.source
            )
        }
    }
}

class BracketedLabel(private val label: String) {
    /**
     * For example, the label "x" prints as "<x>".
     */
    override fun toString(): String {
        return "<$label>"
    }
}
