/*
 * Drives the streaks intro. Init reads the activation from the route, works out when its countdown
 * ends, starts a one-second countdown and records the member's unit. The tick and finish callbacks
 * rewrite countdownState, onCleared stops the countdown, and goToHome emits the dashboard
 * navigation.
 */
package app.streaks.intro2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.booking.slot.DateUtils2 as DateUtils
import android.content.Context
import android.content.Intent
import extensions.orZero
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.navigation18.NavDirection
import app.share.PausableCountdown
import app.streaks3.StreaksIntroRoute
import app.streaks3.StreaksIntroRouteParams
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import countdown.CountdownState
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.isBloomUnit
import storage.sharedpreferences.ext.isDptGoUnit
import storage.sharedpreferences.ext.isDptUnit
import streaks.StreaksRepository

class StreaksIntroViewModel @Inject constructor(
    private val appSharedPreferences: MemberPreferences,
    private val countdown: PausableCountdown,
    private val serverTimeSource: StreaksRepository,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<StreaksIntroUiState>() {
    private val targetDate: Date = Date(System.currentTimeMillis() -5000)

    init {
        val screenData = savedStateHandle
            .toRoute<StreaksIntroRoute>(StreaksIntroRouteParams.navTypes)
            .params

        screenData.streaksActivation?.let {
            // Without an endDate, the countdown ends timeConfig hours from now, so 24 gives now
            // plus 24 hours; in that case a timestamp formatted with the UTC pattern is also sent
            // to startCountdown in a coroutine that is not awaited here.
            val targetDate = it.endDate ?: run {
                    viewModelScope.launch {
                        val tz = TimeZone.getTimeZone("UTC")
                        val date =
                            DateUtils.formatDate(targetDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", tz)
                        serverTimeSource.startCountdown(date)

                    }
                    val now = Instant.now()
                    val hours = it.timeConfig.orZero().toLong()
                    Date.from(now.plus(hours, ChronoUnit.HOURS))
                }

            // Milliseconds left until the target: 90 minutes ahead gives 5,400,000, and a past
            // endDate gives a negative value that is passed on as is.
            val countdownMs = targetDate.time - Date().time
            // Stops any run of this countdown before starting the new one.
            countdown.cancel()

            // Ticks every 1000 ms, and onTimerTick and onTimerFinish write the results into
            // countdownState.
            countdown.start(
                countdownMs,
                1000L,
                ::onTimerTick,
                ::onTimerFinish,
            )
            // Bloom is checked first, so it wins if several unit flags are set; with none set, the
            // unit stays null.
            state.value = state.value.copy(
                unit = when {
                    appSharedPreferences.isBloomUnit() -> MemberUnitType.BLOOM
                    appSharedPreferences.isDptUnit() -> MemberUnitType.DPT
                    appSharedPreferences.isDptGoUnit() -> MemberUnitType.DPT_GO
                    else -> null
                },
                streaksActivation = it
            )
        }
    }

    /**
     * Returns a new default state on every read.
     */
    override val uiState: StreaksIntroUiState get() {
        return StreaksIntroUiState()
    }

    /**
     * Stops the countdown once the view model is cleared.
     */
    override fun onCleared() {
        countdown.cancel()
        super.onCleared()
    }

    /** The time left, shown as hours, minutes and seconds. */
    fun onTimerTick(remainingMillis: Long) {
        // Only whole seconds count: 3,723,500 ms gives 3723 s, shown as 1 h, 2 min and 3 s, and
        // hours never wrap, so 100 hours shows as 100.
        val seconds = remainingMillis / 1000
        state.value = state.value.copy(countdownState = CountdownState(seconds / 3600, seconds / 60 % 60, seconds % 60))
    }

    /** The countdown is over: it shows zero and no longer runs. */
    fun onTimerFinish() {
        // Only isEnabled is set here; the digits take CountdownState's defaults.
        state.value = state.value.copy(countdownState = CountdownState(isEnabled = false))
    }

    /** Back to the dashboard the intro was opened over, closing the intro. */
    fun goToHome(context: Context, config: IntroNavConfig, finish: Boolean) {
        // Opens the dashboard deep link with the clear-top and single-top flags, so a running
        // dashboard is reused rather than a new one stacked.
        navigateTo(NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = R.string.deeplink_host_dashboard,
            toCloseActivity = true,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
        ))
    }
}

/** How the intro leaves for the home. */
data class IntroNavConfig(val hasPremiumGroups: Boolean)
