/*
 * Grants the reminders badge when a user's reminder count qualifies. It first checks local badge
 * storage and the gamification flag, then asks the badge use case to assign the key remotely, and
 * on success stores a local AchievedBadgeEntity and sets a preference flag. Both DAO-backed
 * collaborators are cast to BadgeDao, so each must hold one.
 */
package badges.assign

import app.ext.logger
import app.featureflags.RemoteFeatureToggle
import app.logging.error
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.storage.badges.BadgeDao
import badges.usecases.AssignBadgeUseCase
import com.talratix.guarda.storage.database.tables.achievedbadges.AchievedBadgeEntity
import profile.usecases.ProfileDataSource
import profile.usecases.ProfileLoader

class AssignBadgeManager(
    private val badgeRepository: AssignBadgeUseCase,
    private val badgeStore: ProfileLoader,
    private val reminderScheduler: ProfileDataSource,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val appSharedPreferences: MemberPreferences
) {

    suspend fun assignRemindersBadgeIfNeeded(
        totalUserReminders: Int,
        minReminders: Int
    ): Result2<Boolean> {
        val hasRemindersBadge = (reminderScheduler.dao as BadgeDao).hasRemindersBadge()
        // Returns ApiResultFallback when the total exceeds the minimum, the badge already exists,
        // or gamification is off; for example, min 3 with 5 reminders skips, while 3 reminders
        // proceeds.
        if (
            minReminders < totalUserReminders ||
            hasRemindersBadge ||
            !remoteFeatureToggle.isGamificationEnabled
        ) {
            return ApiResultFallback
        }

        // Runs outside the try, so exceptions from this call propagate; only the mapping and
        // insert below fall back on failure.
        val achievedBadge = badgeRepository.assignBadge("reminders_scheduled")

        return try {
            when (achievedBadge) {
                is Result2.Success -> {
                    // drawable resource id stored as the badge image
                    val badgeImage = 2131231006.toString()
                    (badgeStore.dao as BadgeDao).insert(
                        AchievedBadgeEntity(
                            nameKey = "home_card_badge_reminders_scheduled",
                            key = "",
                            imageKey = badgeImage,
                            imageUrl = "",
                            animationUrl = "",
                            nameTranslated = "",
                            isToShow = true
                        )
                    )
                    // Set only after a successful insert; error and loading results are returned
                    // unchanged and leave it untouched.
                    appSharedPreferences.hasCheckedReminderBadgeAssignment = true
                    Result2.Success(true)
                }
                is Result2.ErrorResult,
                is Result2.Loading -> achievedBadge
            }
        } catch (exception: Exception) {
            logger.error("failed to map result: ${exception.message}")
            ApiResultFallback
        }
    }
}
