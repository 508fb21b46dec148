/*
 * Holds the screen state. It starts out loading and not submitting, with no action and no toast,
 * and EvsaBexFetcher replaces it through copy.
 */
package referral.program.details

import app.ui.components4.ToastDataConfig
import uistate.UiState
import app.referral.EvsaBex as ReferralInformationAction

data class ReferralProgramDetailsUiState(
  val isLoading: Boolean = true,
  val isSubmitting: Boolean = false,
  val action: ReferralInformationAction? = null,
  val toastDataConfig: ToastDataConfig? = null,
) : UiState()
