/*
 * Holds badge display data, including voucher details, that can be serialized with kotlinx and
 * passed as a Parcelable; the companion yields a copy with animation switched off.
 */
package domain.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.domain.badges.LastBadgeAchieved")
@Parcelize
data class LastBadgeAchieved(
    val id: Int?,
    val name: String,
    val nameTranslated: String,
    val key: String,
    val description: String?,
    val imageUrl: String,
    val imageKey: String? = null,
    val animationUrl: String?,
    val achieved: Boolean = false,
    val rank: Int?,
    var hasSeen: Boolean = false,
    val hasVoucher: Boolean = false,
    val voucherAmountFormatted: String,
    val voucherStoreUrl: String?,
    val shouldAnimate: Boolean
) : Parcelable {
    companion object {
        /**
         * Copies every field as it stands, including the mutable hasSeen, and forces only
         * shouldAnimate to false; the original instance is left unchanged.
         */
        fun copyWithoutAnimation(badge: LastBadgeAchieved): LastBadgeAchieved {
            return LastBadgeAchieved(
                id = badge.id,
                name = badge.name,
                nameTranslated = badge.nameTranslated,
                key = badge.key,
                description = badge.description,
                imageUrl = badge.imageUrl,
                imageKey = badge.imageKey,
                animationUrl = badge.animationUrl,
                achieved = badge.achieved,
                rank = badge.rank,
                hasSeen = badge.hasSeen,
                hasVoucher = badge.hasVoucher,
                voucherAmountFormatted = badge.voucherAmountFormatted,
                voucherStoreUrl = badge.voucherStoreUrl,
                shouldAnimate = false
            )
        }
    }
}
