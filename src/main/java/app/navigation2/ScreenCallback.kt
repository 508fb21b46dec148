/*
 * Turns a single-argument callback into an update on one of four screen view models. The update is
 * chosen by caseId, not by the reflection data given to the function-reference base class. Each
 * branch casts both the argument and the bound receiver to the types its case expects, so a caseId
 * paired with the wrong receiver throws a ClassCastException. Most branches read the current state
 * from the view model's holder and write a modified copy back into the MutableState it wraps.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import academy.intro.AcademyIntroHelpers
import app.auth.login.LoginCodeDigit
import authentication.LoginOnDTAuthenticationUiState
import authentication.LoginOnDTAuthenticationViewModel
import chat.ui.MappingFunction
import pod.slippingtip.PodSlippingTipsUiState
import app.game.ui.PodSlippingTipsViewModel
import app.navigation18.NavDirection
import app.navigation18.NavigateToComposeRouteDirection
import app.navigation6.NavDestinations
import app.pair.StringUrlKt
import app.setup.ui.SetupUiState
import app.setup.ui.SetupViewModel
import app.streaks.intro2.StreaksIntroUiState
import app.streaks.intro2.StreaksIntroViewModel
import app.util.ListUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Instances are handed to screens as plain Function1 callbacks; name, signature and flags describe
 * the reference but do not affect which branch runs.
 */
public class ScreenCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The argument is the new checkbox value, and the audio cue plays before the state
                // is replaced.
                val checked = p1 as Boolean
                val viewModel = receiver as PodSlippingTipsViewModel
                viewModel.gameAudioPlayer.play()
                val stateHolder = viewModel.state
                val currentState = stateHolder.value.value
                // The tips list is carried over unchanged, so only the checked flag differs in the
                // new state.
                val tips = (currentState as PodSlippingTipsUiState).podSlippingTips
                (stateHolder.value as MutableState<PodSlippingTipsUiState>).value = PodSlippingTipsUiState(
                    tips,
                    checked
                )
            }
            1 -> {
                val url = p1 as String?
                val viewModel = receiver as SetupViewModel
                var finalUrl: String? = null
                // An invalid URL does nothing: there is no navigation and no state change.
                if (StringUrlKt.isValidUrl(url)) {
                    if (url != null) {
                        finalUrl = StringUrlKt.urlDecode(url)
                    }
                    val effectiveUrl = finalUrl ?: ""
                    val action = NavDestinations.exitDestination
                    val navigation = NavigateToComposeRouteDirection(
                        2131960278,
                        ListUtils.pairAsList(effectiveUrl, true, true),
                        null,
                        NavDirection.bundle,
                        8
                    )
                    // Navigation is requested before the state copy is written, so the direction
                    // goes out while the old setup state is still current.
                    viewModel.navigateTo(navigation)
                    val stateHolder = viewModel.state
                    val currentState = stateHolder.value.value
                    (stateHolder.value as MutableState<SetupUiState>).value = SetupUiState.copy(currentState as SetupUiState, null, null, false, false, false, null, 123)
                }
            }
            2 -> {
                val digit = (p1 as Number).toInt()
                val viewModel = receiver as LoginOnDTAuthenticationViewModel
                val stateHolder = viewModel.state
                // attempts counts the digits already entered and is also the index of the next
                // slot to fill; for example, it is 2 after two presses.
                val listener = viewModel.attempts
                // The code has four digits; further presses only reset the state
                if (listener >= 4) {
                    (stateHolder.value as MutableState<LoginOnDTAuthenticationUiState>).value = LoginOnDTAuthenticationUiState.copy(
                        stateHolder.value.value,
                        false,
                        null,
                        false,
                        false,
                        11
                    )
                } else {
                    val loginCode = (viewModel.uiState.value as LoginOnDTAuthenticationUiState).loginCode
                    // getOrNull keeps a short code list from throwing; when there is no slot at
                    // that index, the state and attempts are left untouched.
                    val loginCodeDigit = loginCode.getOrNull(listener)
                    if (loginCodeDigit != null) {
                        val updatedList = (viewModel.uiState.value as LoginOnDTAuthenticationUiState).loginCode?.toMutableList() ?: ArrayList()
                        // The slot is found again by equality in a mutable copy, so the first
                        // digit equal to it is the one that gets replaced.
                        val index = updatedList.indexOf(loginCodeDigit)
                        val nextIndex = index + 1
                        if (index >= 0) {
                            val newDigit = LoginCodeDigit.create(digit.toString(), false)
                            updatedList[index] = newDigit
                        }
                        // Trace: with four slots and attempts 1, pressing 7 writes "7"
                        // unhighlighted into slot 1 and highlights slot 2; on the last slot
                        // nextIndex is 4 and nothing is highlighted.
                        if (nextIndex <= updatedList.size - 1) {
                            val nextDigit = updatedList[nextIndex]
                            val highlightedNextDigit = LoginCodeDigit.create(nextDigit.value, true)
                            updatedList[nextIndex] = highlightedNextDigit
                        }
                        (stateHolder.value as MutableState<LoginOnDTAuthenticationUiState>).value = LoginOnDTAuthenticationUiState.copy(
                            stateHolder.value.value,
                            false,
                            updatedList,
                            false,
                            false,
                            13
                        )
                        // The counter advances only after the state is written, so reaching 4
                        // means the fourth digit is already in the list read below.
                        viewModel.attempts++
                        if (viewModel.attempts == 4) {
                            val loginCodeString = (viewModel.uiState.value as LoginOnDTAuthenticationUiState).loginCode
                            // Each digit is mapped by MappingFunction(3) and joined with no
                            // separator into the code that is submitted.
                            val codeString = loginCodeString.joinToString(
                                separator = "",
                                transform = MappingFunction(3)
                            )
                            viewModel.loginOnDTAuthentication(null, codeString, 1)
                        }
                    }
                }
            }
            else -> {
                // Every caseId other than 0, 1 and 2 lands here and treats the argument as a time
                // in milliseconds.
                val timeMs = (p1 as Number).toLong()
                val viewModel = receiver as StreaksIntroViewModel
                val stateHolder = viewModel.state
                val timeParts = AcademyIntroHelpers.toTimeParts(timeMs)
                (stateHolder.value as MutableState<StreaksIntroUiState>).value = StreaksIntroUiState.copy(
                    stateHolder.value.value,
                    null, null, timeParts,3
                )
            }
        }
    }

    /**
     * Binds the receiver as onDigitPressed, taking one Int, and fixes caseId to 2.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        LoginOnDTAuthenticationViewModel::class.java,
        "onDigitPressed",
        "onDigitPressed(I)V",
        0,
        2
    )
}
