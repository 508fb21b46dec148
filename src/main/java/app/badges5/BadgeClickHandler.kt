package app.badges5

import android.net.Uri
import app.badges3.Badge
import app.dialogs.buildQueryParams
import app.dialogs.createDialog
import app.gamification.analytics.GamificationAnalytics
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.isValidUrl
import badges.logic2.BadgeChecks
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import modal.ModalComponentState

/**
 * Handles badge click interactions and navigation logic.
 */
class BadgeClickHandler(val badgesEvents: GamificationAnalytics) {
    
    /**
     * Handles badge click interaction based on badge type and state.
     * 
     * @param badge The badge that was clicked
     * @param renravoId Renravo identifier
     * @param source Analytics source identifier
     * @param modalComponentState State for managing modal visibility
     * @param onNavigate Callback for navigation actions
     */
    fun handleBadgeClick(
        badge: Badge?,
        renravoId: String,
        source: String,
        modalComponentState: ModalComponentState,
        onNavigate: (NavDirection) -> Unit
    ) {
        // Branch order matters: a badge that passes both checks is handled as empty and opens the
        // store. Every branch hides the modal.
        when {
            BadgeChecks.isEmpty(badge) -> {
                // A null badge is tracked with an empty key.
                badgesEvents.trackOpenStore(badge?.key.orEmpty(), source)
                modalComponentState.updateVisibility(false)
                val storeUrl = badge?.incentive?.voucher?.storeUrl
                // Navigation happens only when isValidUrl accepts the store URL; otherwise the
                // modal simply closes.
                if (storeUrl.isValidUrl()) {
                    onNavigate(NavDirection.NavigateToUrl(Uri.parse(storeUrl.orEmpty())))
                }
            }
            BadgeChecks.isRenravo(badge) -> {
                // A missing deep link becomes an empty string rather than skipping the dialog.
                val deepLink = badge?.cta?.data?.token.orEmpty()
                modalComponentState.updateVisibility(false)
                badgesEvents.trackRenravoOpen(renravoId)
                
                // Navigate to renravo dialog
                val queryParams = buildQueryParams(
                    deepLink = deepLink,
                    statusAvailability = RenravoStatusAvailability.AVAILABLE.value
                )
                // The dialog always receives AVAILABLE status and slides in from the bottom.
                onNavigate(createDialog(queryParams, PageTransition.SlideInFromBottomTransition))
            }
            else -> {
                modalComponentState.updateVisibility(false)
            }
        }
    }
}
