package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

/**
 * The login graph's action to the client selection, with the client, region and whether a deep
 * link chose them.
 */
data class ActionToClientSelection(
    val clientId: String,
    val region: String,
    val isFromDeeplinkSelection: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_to_client_selection

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("clientId", clientId)
            putString("region", region)
            putBoolean("isFromDeeplinkSelection", isFromDeeplinkSelection)
        }
}

fun actionToClientSelection(clientId: String, region: String, isFromDeeplinkSelection: Boolean): NavDirections =
    ActionToClientSelection(clientId, region, isFromDeeplinkSelection)
