/*
 * Groups twelve callbacks selected by id. They include state reducers that return modified copies
 * of UI state, a connection-state predicate, an overscroll factory built from composition locals,
 * and small value converters. No case reads any field other than id, so instances with the same id
 * behave alike.
 */
package app.hub

import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import chat.ui.ChatUiState
import app.db.Statement
import app.enrollment5.EnrollmentUiState
import app.authentication2.InsertOtpUiState
import app.overscroll.EdgeEffectOverscrollFactory
import app.overscroll.LocalOverscrollConfig
import app.mind.session2.PhoenixAudioChatUiState
import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.chat.ui.components.header.HeaderState

/** Holds several small lambdas; [id] selects which one [invoke] runs. */
class ComposeStateLambda(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.id) {
            0 -> {
                return (p1 as HubUiState).copy(showBottomSheet = false)
            }
            1 -> {
                // Ids 1 and 3 do nothing and return Unit.
                return Unit
            }
            2 -> {
                val state = p1 as ConnectionChangeState?
                val isConnected = state == ConnectionChangeState.CONNECTED || state == ConnectionChangeState.CONNECTED_CHECKING_DATA || state == ConnectionChangeState.CONNECTED_DATA_CHECKED
                return isConnected
            }
            3 -> {
                return Unit
            }
            4 -> {
                val chatState = p1 as ChatUiState
                return chatState.copy(
                    isHeaderVisible = true,
                    headerState = HeaderState.HEADER
                )
            }
            5 -> {
                val enrollmentState = p1 as EnrollmentUiState
                return enrollmentState.copy(errorMessage = null)
            }
            6 -> {
                val audioChatState = p1 as PhoenixAudioChatUiState
                return audioChatState.copy(isPlaying = false)
            }
            7 -> {
                // Reads the context, density and overscroll config from the current composition
                // locals; without an overscroll config no factory is created and null is returned.
                with(p1 as CompositionLocalAccessorScope) {
                    val context = LocalContext.currentValue
                    val density = LocalDensity.currentValue
                    val config = LocalOverscrollConfig.currentValue
                    return if (config == null) null else EdgeEffectOverscrollFactory(context, density, config.color, config.padding)
                }
            }
            8 -> {
                val b = p1 as Byte
                // Formats the byte as two lowercase hex digits, then uppercases them: 10 becomes
                // 0A, and a negative byte such as -1 becomes FF because Formatter treats a Byte as
                // unsigned for %x.
                return String.format("%02x", b).uppercase()
            }
            9 -> {
                val statement = p1 as Statement
                return statement.execute()
            }
            10 -> {
                val match = p1 as MatchResult
                return match.value
            }
            else -> {
                // Fallback for every id not listed above, including negative ones.
                val otpState = p1 as InsertOtpUiState
                return otpState.copy(isLoading = false)
            }
        }
    }
}
