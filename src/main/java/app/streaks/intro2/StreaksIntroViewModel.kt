package app.streaks.intro2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.booking.slot.DateUtils2 as DateUtils
import app.extensions.orZero
import app.mind.session.FenriTixRepository
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.share.PausableCountdown
import app.streaks3.StreaksIntroRoute
import app.streaks3.StreaksIntroRouteParams
import com.talratix.guarda.domain.member.MemberUnitType
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.isBloomUnit
import storage.sharedpreferences.ext.isDptGoUnit
import storage.sharedpreferences.ext.isDptUnit

class StreaksIntroViewModel @Inject constructor(
    private val appSharedPreferences: MemberPreferences,
    countdown: PausableCountdown,
    private val serverTimeSource: FenriTixRepository,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<StreaksIntroUiState>() {
    /**
     * Set five seconds before construction. The fallback branch formats this property, not the
     * activation's target.
     */
    private val targetDate: Date = Date(System.currentTimeMillis() -5000)

    init {
        val screenData = savedStateHandle
            .toRoute<StreaksIntroRoute>(StreaksIntroRouteParams.typeMap)
            .params

        // If the route has no activation, no countdown starts and the state stays initial.
        screenData.streaksActivation?.let {
            // Without target_date, the target is now plus hours_before hours, and a missing
            // hours_before counts as zero. For example, 24 puts the target one day ahead, while 0
            // puts it at now.
            val targetDate = it.target_date ?: run {
                    // This runs in the background, and the countdown below does not wait for it.
                    viewModelScope.launch {
                        val tz = TimeZone.getTimeZone("UTC")
                        val date =
                            DateUtils.formatDate(targetDate, pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", timeZone = tz, timestampMs = 2)
                        serverTimeSource.loadConnectionStatus(date)

                    }
                    val now = Instant.now()
                    val hours = it.hours_before.orZero().toLong()
                    Date.from(now.plus(hours, ChronoUnit.HOURS))
                }

            // Remaining time in milliseconds. A target 90 minutes ahead gives 5,400,000, and a
            // target already past gives a negative value.
            val countdownMs = targetDate.time - Date().time
            // Stops any countdown already running before starting the new one.
            countdown.cancel()

            countdown.start(
                millis = countdownMs,
                countDownInterval = 1000L,
                onTick = ::onTimerTick,
                onFinish = ::onTimerFinish,
            )
            // The unit is the first match in the order bloom, DPT, DPT Go, or null if none match.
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

    override val uiState: StreaksIntroUiState get() {
        return StreaksIntroUiState()
    }
}
