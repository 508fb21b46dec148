package app.health

import app.navigation18.NavDirection
import app.wearable.getPairFlowDirection
import com.talratix.guarda.domain.inappmessage.Action
import com.talratix.guarda.domain.inappmessage.ActionParameter

/**
 * Handles custom actions based on the InAppMessageActionHandler.
 * If they aren't handled, we perform local handling by ourselves:
 * - open device related page
 */
internal suspend fun MoveDiscoveryViewModel.onInAppMessageButtonClickCoroutine(inAppMessageAction: Action) {
    // A direction from the prescription source takes priority; local handling runs only when it
    // returns null.
    when (val navigationIntent = prescriptionSource.handleAction(inAppMessageAction)) {
        null -> {
            // custom navigation action action wasn't handled
        }
        else -> {
            navigateTo(navigationIntent)
            return
        }
    }

    val localIntent: NavDirection? = when (inAppMessageAction) {
        is Action.Navigate -> when (inAppMessageAction.parameter) {
            // Only a Navigate action with the DEVICE parameter has a local fallback, the pair
            // flow; any other unhandled action does nothing.
            ActionParameter.DEVICE -> getPairFlowDirection(demoSessionProvider)
            else -> null
        }
        else -> null
    }
    if (localIntent != null) {
        navigateTo(localIntent)
    }
}
