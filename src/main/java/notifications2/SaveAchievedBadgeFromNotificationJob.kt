/*
 * Parses badge JSON carried by a push notification and, when it yields a badge, stores it as a new
 * achieved badge through the service's badge DAO.
 */
package notifications2

import app.badges2.BadgeResponse
import app.navigation3.AppBadgePayload
import app.notification.BadgesNotification
import app.storage.badges.BadgeDao
import com.google.gson.Gson
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.storage.database.tables.achievedbadges.AchievedBadgeEntity

class SaveAchievedBadgeFromNotificationJob(
    private val payload: BadgesNotification,
    private val service: MemberAppMessagingService,
) {
    suspend fun run() {
        // Any parse or wrapping failure gives null, so a malformed payload saves nothing instead
        // of throwing.
        val badge = try {
            val deserializedPayload = Gson().fromJson(payload.badges, BadgeResponse::class.java) as BadgeResponse
            AppBadgePayload(deserializedPayload)
        } catch (e: Exception) {
            null
        }

        // The stored image is left empty while its URLs are kept, a missing animation URL becomes
        // an empty string, and isNew is set to true.
        badge?.badge?.let { safeBadge ->
            val achievedBadgeEntity = AchievedBadgeEntity(
                name = safeBadge.name,
                key = safeBadge.key,
                image = "",
                imageUrl = safeBadge.imageUrl,
                animationUrl = safeBadge.animationUrl.orEmpty(),
                name_translated = safeBadge.nameTranslated,
                isNew = true,
            )
            val dao = service.saveAchievedBadgeUseCase.source as BadgeDao
            dao.insertBadge(achievedBadgeEntity)
        }
    }
}
