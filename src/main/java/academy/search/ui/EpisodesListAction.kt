/*
 * Navigation directions that open an episode list for one series. The constructor takes the series
 * id, the title and an optional media origin, and init fixes every other argument to a default. A
 * navigator reads actionId and arguments, and arguments builds a new Bundle on each access.
 * equals, hashCode and toString cover the same set of fields, so instances can be compared and
 * logged.
 */
package academy.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

public class EpisodesListAction(
    seriesId: Int,
    seriesTitle: String,
    public val mediaOrigin: com.talratix.guarda.domain.academy.MediaOrigin?
) : NavDirections {
    private val seriesId: Int

    private val seriesTitle: String

    /**
     * Always -1, because init never receives an episode id.
     */
    private val episodeId: Int

    private val isToOpenFullScreenPlayer: Boolean

    private val isFromDeeplink: Boolean

    private val isFromActivationJourneyGetStarted: Boolean

    private val isFromAcademyHome: Boolean

    /**
     * Always -1, set the same way as episodeId.
     */
    private val pendingActionId: Int

    /**
     * Always null, so the Bundle holds a null origin string.
     */
    private val origin: String?

    private val isFromPushNotification: Boolean

    /**
     * A constant resource id that is the same for every instance.
     */
    public override val actionId: Int
        get() {
            return 2131362113
        }

    /**
     * Stores the constructor values and fixes the rest: both ids are -1, origin is null and all
     * five flags are false.
     */
    init {
        this.seriesId = seriesId
        this.seriesTitle = seriesTitle
        this.episodeId = -1
        this.isToOpenFullScreenPlayer = false
        this.isFromDeeplink = false
        this.isFromActivationJourneyGetStarted = false
        this.isFromAcademyHome = false
        this.pendingActionId = -1
        this.origin = null
        this.isFromPushNotification = false
    }

    public override val arguments: Bundle
        get() {
            // A new Bundle on each read, so a caller that edits it cannot change this object's
            // arguments.
            var result: Bundle = android.os.Bundle()
            result.putInt("seriesId", this.seriesId)
            result.putInt("episodeId", this.episodeId)
            result.putString("seriesTitle", this.seriesTitle)
            result.putBoolean("isToOpenFullScreenPlayer", this.isToOpenFullScreenPlayer)
            result.putBoolean("isFromDeeplink", this.isFromDeeplink)
            result.putBoolean("isFromActivationJourneyGetStarted", this.isFromActivationJourneyGetStarted)
            result.putBoolean("isFromAcademyHome", this.isFromAcademyHome)
            result.putInt("pendingActionId", this.pendingActionId)
            result.putString("origin", this.origin)
            // The MediaOrigin class decides how the value is stored: Parcelable is tried first,
            // then Serializable. If it is neither, no mediaOrigin key is written. A null
            // mediaOrigin is still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(com.talratix.guarda.domain.academy.MediaOrigin::class.java)) {
                result.putParcelable(
                    "mediaOrigin",
                    this.mediaOrigin as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(com.talratix.guarda.domain.academy.MediaOrigin::class.java)) {
                result.putSerializable(
                    "mediaOrigin",
                    this.mediaOrigin as Serializable?
                )
            }
            result.putBoolean("isFromPushNotification", this.isFromPushNotification)
            return result
        }

    public operator override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, so a subclass instance never equals this one.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as EpisodesListAction
        if (this.seriesId != other.seriesId) return false
        if (this.seriesTitle != other.seriesTitle) return false
        if (this.episodeId != other.episodeId) return false
        if (this.isToOpenFullScreenPlayer != other.isToOpenFullScreenPlayer) return false
        if (this.isFromDeeplink != other.isFromDeeplink) return false
        if (this.isFromActivationJourneyGetStarted != other.isFromActivationJourneyGetStarted) return false
        if (this.isFromAcademyHome != other.isFromAcademyHome) return false
        if (this.pendingActionId != other.pendingActionId) return false
        // Null-safe check: a null origin matches only null, and a non-null origin is compared with
        // equals.
        if (if (this.origin == null) {
                that.origin != null
            } else {
                this.origin != that.origin
            }
        ) return false
        // mediaOrigin is matched by identity (!==), so two distinct but equal origins make the
        // actions unequal.
        if (if (this.mediaOrigin == null) {
                that.mediaOrigin != null
            } else {
                this.mediaOrigin !== that.mediaOrigin
            }
        ) return false
        if (this.isFromPushNotification != other.isFromPushNotification) return false
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = this.seriesId
        result = 31 * result + this.seriesTitle.hashCode()
        result = 31 * result + this.episodeId
        // The five flags are hashed as literal false. This matches init, which always sets them
        // false, so equal actions still get equal hashes.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + this.pendingActionId
        // A null field adds 0 to the hash.
        result = 31 * result + (if (this.origin != null) this.origin.hashCode() else 0)
        result =
            31 * result + if (this.mediaOrigin != null) this.mediaOrigin.hashCode() else 0
        result = 31 * result + false.hashCode()
        return result
    }

    public override fun toString(): String {
        // The flags are printed as literal false, matching their fixed values.
        return "EpisodesListAction(" +
            "seriesId=" + this.seriesId + ", " +
            "seriesTitle=" + this.seriesTitle + ", " +
            "episodeId=" + this.episodeId + ", " +
            "isToOpenFullScreenPlayer=" + false + ", " +
            "isFromDeeplink=" + false + ", " +
            "isFromActivationJourneyGetStarted=" + false + ", " +
            "isFromAcademyHome=" + false + ", " +
            "pendingActionId=" + this.pendingActionId + ", " +
            "origin=" + this.origin + ", " +
            "mediaOrigin=" + this.mediaOrigin + ", " +
            "isFromPushNotification=" + false + ")"
    }
}
