package app.storage.badges

import com.talratix.guarda.storage.database.tables.achievedbadges.AchievedBadgeEntity

/** The achieved_badges table: the badges the member earned, kept until they are shown. */
interface BadgeDao {
    /** True once the reminders badge (AssignBadgeManager's entry) is kept. */
    suspend fun hasRemindersBadge(): Boolean

    /** Keeps the badge, replacing one of the same name key. */
    suspend fun insert(badge: AchievedBadgeEntity)
}
