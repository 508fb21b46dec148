/*
 * Runs one of thirteen unrelated screen, camera and queue actions, chosen by the integer kind and
 * applied to a payload that each branch casts to the type it expects. Both fields are fixed at
 * construction, so a caller must pair each kind with a payload of the matching type; a mismatch
 * throws ClassCastException. Some branches return a computed value, while the others only change
 * state and return Unit.
 */
package app.jobs

import androidx.compose.runtime.MutableState
import android.content.pm.PackageManager
import app.garteza.ExecutionEvent
import app.ext.decodeBase64
import app.home.viewmodel.HomeViewModel
import app.navigation18.NavDirection
import com.talratix.guarda.common.Queue
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import com.talratix.guarda.streaks.ui.StreaksActivity
import dashboard.home.datafactory.ConfigHolder
import game.viewmodel.GameViewModel
import kotlin.reflect.KFunction1
import app.animation.l_2
import pt.pelranor.algorithmsvision.exercise.execution.OverRomExecution
import pt.pelranor.algorithmsvision.exerciseanalytics.CVSessionMetricsProcessor
import renravo.ui.RenravoViewModel
import session.intro.EvveVioViewModel
import x0.k0_2

/**
 * Kinds 0 to 12 have their own branches, and any other kind casts the payload to k0_2.
 */
class ActionDispatchTask(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Only the repository's context is read here.
            val context = (payload as CalibrationRepository2).context
            val packageInfo = try {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SERVICES or PackageManager.GET_META_DATA
                )
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // Null when the package info can't be read; false when no service declares the provider key.
            val hasProvider = packageInfo?.let { info ->
                info.services?.any { service ->
                    service.metaData
                        ?.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY") != null
                } ?: false
            }
            // True only when the package info was read and no service carries the key. For
            // example, two services without the key give false here and true as the result, while
            // unreadable info gives null here and false as the result.
            hasProvider == false
        }
        // The cast is unchecked because of erasure, so a function with a different parameter type
        // fails only when it is called.
        1 -> (payload as KFunction1<ExecutionEvent, Unit>)(ExecutionEvent.Skip)
        2 -> (payload as EvveVioViewModel).onNavigateToSession()
        3 -> {
            val execution = payload as OverRomExecution
            // Both conditions must hold, so an execution that is not in progress yields false even
            // with a correction pending.
            execution.isInProgress() && execution.hasPendingRomCorrection
        }

        4 -> {
            val homeViewModel = payload as HomeViewModel
            // The invitation item is switched off before the pending flag is cleared.
            homeViewModel.changeItemState(ReferralType.MEMBER_INVITATION, false)
            homeViewModel.setReferralPending(false)
        }
        5 -> {
            val renravoViewModel = payload as RenravoViewModel
            // Assigning a copied state replaces the whole value, so observers see one change that
            // touches only isMoveUnit.
            renravoViewModel.state.value =
                renravoViewModel.state.value.copy(isMoveUnit = false)
        }
        6 -> {
            (payload as MutableState<Boolean>).value = true
        }
        // Builds the message from the processor's toString and returns it without logging it.
        7 -> "Resuming exercise cv metrics: \n" + (payload as CVSessionMetricsProcessor)
        8 -> Queue.dequeue(payload as Queue)
        // Picks the modal type with the lowest ordinal, or null when there is none.
        9 -> (payload as ConfigHolder).let { h ->
            h.readOnlyState.value = h.modalTypes.minByOrNull(ModalComponentType::ordinal)
        }

        10 -> {
            (payload as l_2).s = false
        }
        11 -> {
            val activity = payload as StreaksActivity
            // Yields null when the intent has no data URI or no redirect parameter, and otherwise
            // the parameter decoded from base64 into a direction.
            activity.intent.data?.getQueryParameter("redirect")
                ?.decodeBase64<NavDirection.NavigateToActivityDirection>()
        }
        12 -> {
            val gameViewModel = payload as GameViewModel
            // Progress is set to full before the interstitial tagged "secondStateStart" is shown.
            gameViewModel.updateProgress(1f)
            gameViewModel.showInterstitial("secondStateStart")
        }
        else -> (payload as k0_2).d.b()
    }
}
