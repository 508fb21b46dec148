/*
 * Holds the discovery screen's state as one immutable value that callers replace through copy.
 */
package app.health

import app.schedule.Prescription
import com.talratix.guarda.domain.inappmessage.InAppMessage
import kit.delivery.BelreVel
import uistate.UiState

data class MoveDiscoveryUiState(
    val prescription: Prescription? = null,
    val memberName: String = "",
    val trainerName: String = "",
    val trainerThumbnailUrl: String? = null,
    val trainerHypeVideoUrl: String? = null,
    val isVideoModalVisible: Boolean = false,
    val isLoading: Boolean = false,
    val introActivityLoaded: Boolean = false,
    val trainerLoaded: Boolean = false,
    val isRefreshing: Boolean = false,
    val belreVel: BelreVel? = null,
    val highlightedItem: DiscoveryItem? = null,
    val whatsNextSectionItems: List<DiscoveryItem> = emptyList(),
    val inAppMessage: InAppMessage? = null,
    val belreVelLoaded: Boolean = false
) : UiState() {
    /**
     * Flattens every day's activities across all weeks. A null prescription, week list or day plan
     * adds nothing, so the result is empty, never null.
     */
    val prescriptionItems = prescription?.weekDefinition?.flatMap {
        it.dayPlan?.activities.orEmpty()
    }.orEmpty()
    /**
     * Body values are rebuilt on each copy but ignored by data-class equals; false when there are
     * no activities.
     */
    val hasCompletedItem = prescriptionItems.any { it.isComplete }
    /**
     * Null when no activity exists.
     */
    val prescriptionSummary = prescriptionItems.firstOrNull()
    val hasHighlightedItem: Boolean = highlightedItem != null
    /**
     * True only once both the intro activity and the trainer have loaded, in either order.
     */
    val introAndTrainerLoaded = introActivityLoaded && trainerLoaded
}
