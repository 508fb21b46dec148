/*
 * Runs the referral action and acts only on success. It then navigates to the referral details
 * screen with the given source and code. It also schedules the referral splash screen 500 ms later
 * through runAfterDelay, owned by this view model. Any other result is ignored without feedback.
 */
package app.home.viewmodel

import app.referral.options.ReferralOptions
import referral2.ReferralInformationAction
import app.result.Result2
import app.utils.ViewModelUtils
import com.talratix.guarda.referral.program.logic.domain.ReferralType

internal suspend fun HomeViewModel.referralProgramDetailsContinuation(
    action: ReferralInformationAction,
    source: ReferralType,
    referrerCode: String,
) {
    when (
        referralProgram.execute(
            action = action,
        )
    ) {
        is Result2.Success -> {
            navigateTo(
                appNavigationCommand =
                    ReferralOptions.details(
                        source = source,
                        code = referrerCode,
                    ),
            )
            // The splash is scheduled, not awaited; it fires 500 ms after the navigation command
            // is issued.
            ViewModelUtils.runAfterDelay(
                owner = this,
                delayMs = 500L,
                block = {
                    triggerReferralSplashScreen(
                        source = source,
                    )
                },
            )
        }
        else -> Unit
    }
}
