/*
 * Wraps referral calls in callback-driven flows. Each suspend method calls one data source, checks
 * which Result2 variant came back and reports through the caller's lambdas. runEvsaBex loads
 * referral information. getReferralInformation picks a data source by referral type and turns
 * success into share navigation.
 */
package referral.program2

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.referral.usecases.ReferralInformationFetcher
import app.result.Result2
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import localization.LocalizedStrings
import app.referral.ReferralInformation
import repository.AlroRaRepository

/**
 * This class is responsible to handle all referral related actions/process.
 */

class ReferralProgramManager(
    val referralService: ReferralInformationFetcher,
    val referralInfoRepository: AlroRaRepository,
    val iterableApi: AlroRaRepository,
    val resources: LocalizedStrings

) {
    suspend fun runEvsaBex(
        onSuccess: suspend (ReferralInformation) -> Unit,
        onError: suspend () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Success and ErrorResult are checked separately, so a result that is neither reaches only
        // onDismiss.
        val referralResult = referralService.fetchReferralInformation()
        if (referralResult is Result2.Success) onSuccess.invoke(referralResult.data)
        if (referralResult is Result2.ErrorResult) onError.invoke()
        // Runs after either branch, so the caller can close its UI whatever the outcome.
        onDismiss()
    }

    suspend fun getReferralInformation(
        referralType: ReferralType?,
        triggerSource: String,
        onLoadingStarted: (Boolean) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onNavigate: (NavDirection) -> Unit
    ) {
        onLoadingStarted.invoke(true)
        // Only MULTIMODE calls createInvitation. Any other type, including null, asks for share
        // information with referralType?.value, which is null when no type is given.
        val response = if (referralType == ReferralType.MULTIMODE) {
            iterableApi.createInvitation(triggerSource)
        } else {
            referralInfoRepository.getReferralShareInformation(
                triggerSource,
                referralType?.value
            )
        }
        // The steps run in this order: confirm, clear loading, then navigate. The share message
        // falls back to an empty string when there is no default, and email may stay null.
        if (response is Result2.Success) {
            onConfirm.invoke()
            onLoadingStarted.invoke(false)
            onNavigate.invoke(
                NavDirection.NavigateToShareDirection(
                    resources.getString(R.string.share_referral_program),
                    response.data.messages?.default ?: "",
                    response.data.messages?.email
                )
            )
        }
        // On error, onDismiss is the only callback invoked.
        if (response is Result2.ErrorResult) onDismiss.invoke()
    }
}
