/*
 * Uploads one date's sleep data for a member unit type. It reads the stored sessions and the stage
 * records that fall in each session's time span. Each timestamp is passed through
 * DateUtils2.reformatWithAmPm, from the yyyy-MM-dd HH:mm:ss pattern to a pattern with milliseconds
 * and a quoted Z. Everything is sent as one request body.
 */
package app.health.push

import app.actions2.DaoHolder
import app.booking.slot.DateUtils2
import app.ext.toResult
import app.result.Result2
import app.result.Result2.Success
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.health.logic.domain.SleepType
import sleep.SleepApiCall
import sleep.SleepSession
import sleep.SleepStage
import sleep.UpdateSleepRequestBody
import storage.sleep.SleepDao

class UpdateSleepUseCase(
    private val sleepDao: DaoHolder,
    private val apiClient: SleepApiCall
) {
    suspend operator fun invoke(memberUnitType: MemberUnitType, date: String): Result2<Unit> {
        // The holder's dao is cast here, so a holder carrying any other DAO type makes this call
        // throw.
        val sleepDao = this.sleepDao.dao as SleepDao
        // Stages are looked up with one query per session, using the stored start and end strings
        // before reformatting.
        val sessions = sleepDao.getSessionsByDate(date).map {
            SleepSession(
                startDate = DateUtils2.reformatWithAmPm(
                    originalDate = it.startAt,
                    originalFormat = "yyyy-MM-dd HH:mm:ss",
                    newFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                ),
                endDate = DateUtils2.reformatWithAmPm(
                    originalDate = it.endAt,
                    originalFormat = "yyyy-MM-dd HH:mm:ss",
                    newFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                ),
                stages = sleepDao.getSleepDetails(it.startAt, it.endAt).map { sd ->
                    SleepStage(
                        startDate = DateUtils2.reformatWithAmPm(
                            originalDate = sd.startAt,
                            originalFormat = "yyyy-MM-dd HH:mm:ss",
                            newFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        ),
                        endDate = DateUtils2.reformatWithAmPm(
                            originalDate = sd.endAt,
                            originalFormat = "yyyy-MM-dd HH:mm:ss",
                            newFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        ),
                        type = SleepType.fromValue(sd.sleepType).toString()
                    )
                },
                source = it.source
            )
        }
        // A date with no sessions reports Success without calling the API.
        if (sessions.isEmpty()) return Success(Unit)
        val body = sessions.let(::UpdateSleepRequestBody)
        // toResult turns the apiCall outcome into the Result2 returned to the caller.
        return apiClient.apiCall {
            apiClient.updateSleep(memberUnitType, body)
        }.toResult()
    }
}
