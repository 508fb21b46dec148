/*
 * Builds an `AchievementsMoment` from optional celebration data, the session history and the
 * member context. The history is read first, then the celebration is converted, then the member
 * context is fetched. The assembled moment is wrapped with `h_2.c_2`, and any exception returns
 * `m_2.d` instead.
 */
package app.achievements.moments

import Qf.h_2
import Qf.m_2
import app.move.celebration.CelebrationData
import celebration.CelebrationType.ActivityCelebration
import celebration.CelebrationType.StepsCelebration
import celebration.toCelebrationType
import com.talratix.guarda.loki.moments.AchievementsMoment
import com.talratix.guarda.loki.moments.CurrentSession
import repository.MemberContextRepository
import repository.SessionHistoryRepository

/**
 * Provides the [AchievementsMoment] model
 */

class GetAchievementsMomentUseCase(
    private val repository: MemberContextRepository,
    private val dispatchers: SessionHistoryRepository
) {
    /**
     * With null `celebrationData`, both achievement fields are null and `prescriptionUuid` can
     * only come from history.
     */
    suspend operator fun invoke(celebrationData: CelebrationData?): h_2<AchievementsMoment> {
        // Exceptions from either repository call or from the conversion are all caught here.
        return try {
            val celebrationType = celebrationData?.toCelebrationType()

            val history = dispatchers()
            // An empty history gives null here, so `currentSession` is also null.
            val firstHistory = history.firstOrNull()

            // Each value stays null unless `celebrationType` is of that kind, so a step
            // celebration leaves the activity field null.
            val activityCelebration = (celebrationType as? ActivityCelebration)?.toActivityAchievement()
            val stepsCelebration = (celebrationType as? StepsCelebration)?.toStepsAchievement()

            val memberContext = repository()

            // `sessionIndex` is the history count, e.g. three entries give 3, while the program
            // and session key come from the first entry.
            val currentSession = firstHistory?.let {
                CurrentSession(
                    programUuid = it.prescriptionUuid,
                    sessionKey = it.sessionKey,
                    sessionIndex = history.size
                )
            }

            // The celebration's prescriptionId wins; without it the first history entry's
            // prescriptionUuid is used.
            val prescriptionUuid = celebrationData?.prescriptionId ?: firstHistory?.prescriptionUuid

            // The activity result fills `dailyGoalAchievement` and the steps result fills
            // `programMilestone`.
            val moment = AchievementsMoment(
                memberContext = memberContext,
                currentSession = currentSession,
                achievementData = AchievementsMoment.AchievementData(
                    prescriptionUuid = prescriptionUuid,
                    dailyGoalAchievement = activityCelebration,
                    programMilestone = stepsCelebration
                )
            )
            h_2.c_2(moment)
        } catch (e: Exception) {
            m_2.d
        }
    }
}
