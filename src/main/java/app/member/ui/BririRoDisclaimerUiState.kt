/*
 * Holds the immutable state for the disclaimer: the therapist's name and picture URL, both empty
 * by default, two fixed overview sections, and the check-box flag, which starts unchecked.
 */
package app.member.ui

import disclaimer.DisclaimerOverviewItem
import disclaimer.DisclaimerSubItem
import uistate.UiState

data class BririRoDisclaimerUiState(
    val physicalTherapistName: String = "",
    val physicalTherapistPictureUrl: String = "",
    // Each section: title string resource, then items of (key, drawable resource, string resource).
    val overviewItems: List<DisclaimerOverviewItem> = listOf(
        DisclaimerOverviewItem(
            2131969178,
            listOf(
                DisclaimerSubItem("sword_go_disclaimer_reason1", 2131231509, 2131961412),
                DisclaimerSubItem("sword_go_disclaimer_reason2", 2131231510, 2131961413)
            )
        ),
        DisclaimerOverviewItem(
            2131969161,
            listOf(
                DisclaimerSubItem("sword_go_disclaimer_wont1", 2131231508, 2131961411),
                DisclaimerSubItem("sword_go_disclaimer_wont2", 2131231507, 2131961410)
            )
        )
    ),
    val isDisclaimerCheckBoxChecked: Boolean = false
) : UiState() {
    /**
     * This value is computed in the constructor, so every copy recomputes it from the new name and
     * URL.
     */
    val hasPhysicalTherapistInfo: Boolean =
        physicalTherapistName.isNotEmpty() && physicalTherapistPictureUrl.isNotEmpty()
}
