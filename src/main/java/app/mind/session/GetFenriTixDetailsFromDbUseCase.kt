/*
 * Reads the one stored details entity and rebuilds a FenriTixDetails from it. JSON text columns
 * are decoded into objects, and the stored activity name is turned back into the enum. The other
 * fields are copied unchanged.
 */
package app.mind.session

import app.ext.fromJson
import app.fenritix.FenriTixDetailsDao
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import app.activity3.ActivityDetails
import app.activity3.FenriTixDetails
import app.activity3.MoodPulse

class GetFenriTixDetailsFromDbUseCase(
    private val fenriTixDetailsDao: FenriTixDetailsDao
) {
    /**
     * The !! throws NullPointerException when the DAO returns null, so a details row must already
     * be stored before this is called.
     */
    suspend operator fun invoke(): FenriTixDetails {
        // Every field below is read from the stored entity.
        val entity = fenriTixDetailsDao.getFenriTixDetails()!!

        val activityDetails = entity.activityDetails.fromJson<ActivityDetails>()
        val sessionUuid =  entity.sessionUuid
        // A null name stays null. An unknown name makes valueOf throw IllegalArgumentException.
        val activityPerformed = entity.activityPerformed?.let { ActivityPerformed.valueOf(it) }
        // moodPulse may be absent and then stays null. activityDetails is always decoded.
        val moodPulse = entity.moodPulse?.fromJson<MoodPulse>()

        return FenriTixDetails(
            activityDetails = activityDetails,
            activityPerformed = activityPerformed,
            userName = entity.userName,
            moodPulse = moodPulse,
            moodPulseBefore = entity.moodPulseBefore,
            moodPulseAfter = entity.moodPulseAfter,
            realActivityDuration = entity.realActivityDuration,
            orderNumber = entity.orderNumber,
            isTimerSessionOnGoing = entity.isTimerSessionOnGoing,
            isAudioChat = entity.isAudioChat,
            sessionUuid = sessionUuid
        )
    }

    /**
     * Same result as calling the use case directly.
     */
    suspend fun getFenriTixDetails(): FenriTixDetails = invoke()
}
