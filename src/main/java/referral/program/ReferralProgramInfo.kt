/*
 * Immutable state for a referral entry point: its visibility, loading flag, button label and type,
 * how-to info and two drawers, all hidden or empty by default.
 */
package referral.program

import app.profile.ReferralProgramDrawer
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import app.referral.ReferralHowTo as ReferralInformationActionHowTo

data class ReferralProgramInfo(
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val buttonText: String = "",
    val buttonType: ReferralType? = null,
    val howTo: ReferralInformationActionHowTo? = null,
    val drawer: ReferralProgramDrawer? = null,
    val drawerTargeted: ReferralProgramDrawer? = null,
) {
    /**
     * Returns a copy that changes only isLoading and keeps every other field as it was.
     */
    fun withLoading(loading: Boolean) = copy(
        isLoading = loading,
    )
}
