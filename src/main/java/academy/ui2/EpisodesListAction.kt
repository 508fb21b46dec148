/*
 * Describes navigation to the episodes screen as a NavDirections whose arguments come from the
 * constructor fields. Every read of arguments builds a fresh Bundle with the same keys.
 */
package academy.ui2

import com.talratix.guarda.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.domain.academy.MediaOrigin
import java.io.Serializable

data class EpisodesListAction(
    val seriesId: Int,
    val seriesTitle: String,
    val episodeId: Int,
    val isToOpenFullScreenPlayer: Boolean,
    val isFromDeeplink: Boolean,
    val isFromActivationJourneyGetStarted: Boolean,
    val pendingActionId: Int,
    val origin: String?,
    val mediaOrigin: MediaOrigin?,
    val isFromPushNotification : Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_episodesFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("seriesId", seriesId)
            bundle.putInt("episodeId", episodeId)
            bundle.putString("seriesTitle", seriesTitle)
            bundle.putBoolean("isToOpenFullScreenPlayer", isToOpenFullScreenPlayer)
            bundle.putBoolean("isFromDeeplink", isFromDeeplink)
            bundle.putBoolean("isFromActivationJourneyGetStarted", isFromActivationJourneyGetStarted)
            // This is a constant rather than a field, so every navigation made through this action
            // is marked as coming from academy home.
            bundle.putBoolean("isFromAcademyHome", true)
            bundle.putInt("pendingActionId", pendingActionId)
            bundle.putString("origin", origin)
            // The check looks at the MediaOrigin class, not the value, so the branch is the same
            // on every call. A null mediaOrigin is stored as null under the key. If the class is
            // neither Parcelable nor Serializable, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(MediaOrigin::class.java)) {
                bundle.putParcelable("mediaOrigin", mediaOrigin as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaOrigin::class.java)) {
                bundle.putSerializable("mediaOrigin", mediaOrigin as Serializable?)
            }
            bundle.putBoolean("isFromPushNotification", isFromPushNotification)
            return bundle
        }
}
