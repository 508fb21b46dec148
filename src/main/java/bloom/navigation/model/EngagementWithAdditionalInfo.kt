/*
 * Bundles a week status, achieved badges, a renravo and streak info into one screen argument that
 * can travel through Android navigation either as a Parcel or as a JSON string. Two display flags
 * are computed at construction from those fields. writeToParcel and CREATOR form a matched pair
 * that must agree on field order. navTypes maps this type to a NavType that applies base64Encode
 * to the JSON on the way out and passes incoming strings through FeedbackIdFormatter.decode before
 * JSON decoding.
 */
package bloom.navigation.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import app.formatting.FeedbackIdFormatter
import app.pair.base64Encode
import domain.badges.LastBadgeAchieved
import com.talratix.guarda.domain.renravo.Renravo
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import com.talratix.guarda.domain.streaks.StreaksInfo
import engagement2.WeekStatus
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.talratix.guarda.bloom.navigation.model.EngagementWithAdditionalInfo")
data class EngagementWithAdditionalInfo(
    val weekStatus: WeekStatus? = null,
    val badges: List<LastBadgeAchieved> = emptyList(),
    val renravo: Renravo? = null,
    val streaksInfo: StreaksInfo? = null
) : Parcelable {
    /**
     * True when any engagement part is present; renravo alone does not count, so an instance with
     * only renravo set gives false.
     */
    val showEngagement: Boolean = weekStatus != null || badges.isNotEmpty() || streaksInfo != null

    /**
     * With no renravo, fromValue receives null.
     */
    val showRenravo: Boolean =
        RenravoStatusAvailability.fromValue(renravo?.statusAvailability?.value)
            .isAvailableOrPartiallySubmitted

    override fun describeContents() = 0

    /**
     * Fields must be written in the same order that createFromParcel reads them: weekStatus, badge
     * count, each badge, renravo, then streaksInfo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records null values, so a missing weekStatus, renravo or streaksInfo
        // reads back as null.
        parcel.writeParcelable(weekStatus, flags)
        // The count goes first so createFromParcel can size the list and knows how many badge
        // entries follow.
        parcel.writeInt(badges.size)
        for (badge in badges) {
            parcel.writeParcelable(badge, flags)
        }
        parcel.writeParcelable(renravo, flags)
        parcel.writeParcelable(streaksInfo, flags)
    }

    companion object {
        // Navigation argument type that carries this class as JSON.
        @JvmField
        val navTypes: Map<KType, NavType<EngagementWithAdditionalInfo>> = mapOf(
            typeOf<EngagementWithAdditionalInfo>() to object : NavType<EngagementWithAdditionalInfo>(false) {
                override fun get(bundle: Bundle, key: String): EngagementWithAdditionalInfo? {
                    val value = bundle.getString(key) ?: return null
                    // This follows the same decode path as parseValue, so both entry points accept
                    // the string that put or serializeAsValue produced.
                    return Json.decodeFromString(EngagementWithAdditionalInfo.serializer(), FeedbackIdFormatter.decode(value, Json))
                }

                override fun parseValue(value: String): EngagementWithAdditionalInfo =
                    Json.decodeFromString(EngagementWithAdditionalInfo.serializer(), FeedbackIdFormatter.decode(value, Json))

                override fun put(bundle: Bundle, key: String, value: EngagementWithAdditionalInfo) {
                    // put and serializeAsValue build the same encoded string, so a value stored
                    // either way reads back through get or parseValue.
                    bundle.putString(key, Json.encodeToString(EngagementWithAdditionalInfo.serializer(), value).base64Encode())
                }

                override fun serializeAsValue(value: EngagementWithAdditionalInfo): String =
                    Json.encodeToString(EngagementWithAdditionalInfo.serializer(), value).base64Encode()
            }
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<EngagementWithAdditionalInfo> {
            override fun createFromParcel(parcel: Parcel): EngagementWithAdditionalInfo {
                // This loader resolves the concrete Parcelable classes that writeParcelable
                // recorded for each field.
                val classLoader = EngagementWithAdditionalInfo::class.java.classLoader
                val weekStatus = parcel.readParcelable<WeekStatus>(classLoader)
                val size = parcel.readInt()
                val badges = ArrayList<LastBadgeAchieved>(size)
                for (index in 0 until size) {
                    // Each badge was written from a non-null list element, so a null here means
                    // the parcel is out of step, and the !! throws.
                    badges.add(parcel.readParcelable<LastBadgeAchieved>(classLoader)!!)
                }
                val renravo = parcel.readParcelable<Renravo>(classLoader)
                val streaksInfo = parcel.readParcelable<StreaksInfo>(classLoader)
                return EngagementWithAdditionalInfo(
                    weekStatus = weekStatus,
                    badges = badges,
                    renravo = renravo,
                    streaksInfo = streaksInfo,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EngagementWithAdditionalInfo>(size)
        }
    }
}
