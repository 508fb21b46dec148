/*
 * Immutable UI state for the weekly progress report screens, deriving a title resource id from the
 * report and the current screen index when constructed.
 */
package weekly.report

import uistate.UiState
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNix
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixActionType
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage

data class SyteNixUiState(
    val syteNix: SyteNix? = null,
    val isLoading: Boolean = true,
    val startDestination: String? = null,
    val isAnimationEnding: Boolean = false,
    val screenIndex: Int = 0,
    val isSubmittingAction: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val showEarnedStars: Boolean = false
) : UiState() {

    /**
     * Computed once in init from constructor values; copy runs the constructor again, so a copy
     * with a new screenIndex gets a recomputed title.
     */
    val titleResId: Int

    init {
        // A null report or a screenIndex outside availablePages yields null here, which keeps the
        // default id.
        val currentPage = syteNix
            ?.let { report -> report.availablePages.getOrNull(screenIndex) }
            ?.let { page -> SyteNixPage.fromOrder(page.order) }
        var resId = 2131969922
        // The action page title depends on the type of the report's action
        if (currentPage == SyteNixPage.ACTION_PAGE) {
            val action = syteNix?.action
            when (action?.type) {
                SyteNixActionType.RENRAVO -> resId = 2131967124
                SyteNixActionType.RATE_EXPERIENCE -> resId = 2131967120
                SyteNixActionType.REFERRAL -> resId = 2131967125
                SyteNixActionType.SHARE_TESTIMONIAL -> resId = 2131969281
                else -> {}
            }
        }
        titleResId = resId
    }
}
