/*
 * Immutable state for the move home screen. The defaults describe an empty, not-loading screen
 * with no plan. Update functions produce new instances with copy, each replacing a few fields such
 * as referralActions, stars, achievedBadges or weekOverview.
 */
package move.home

import androidx.annotation.StringRes
import app.badges3.Badge
import app.domain.activity.WeekDayHelper
import app.kit2.RaltaRen
import app.schedule.DailyActiveTime
import app.schedule.WeekOverview
import app.trainer.model.Trainer
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.R
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.domain.inappmessage.InAppMessage
import domain.badges.LastBadgeAchieved
import goals.PriroVel
import heartrate.model.DailyHeartRateRange
import kit.delivery.BelreVel
import kickoff.UnlockKitCardConfig
import pending.actions.PendingActions
import app.report.weekly.SyteNixAvailability
import referral.program2.ReferralProgramActionUI as EvsaBexUi
import app.referral.ReferralInformation
import uistate.UiState
import java.util.Calendar
import java.util.Locale

/**
 * Default arguments are evaluated in order, so selectedWeekDay defaults to the today of the same
 * call, including a today the caller passed in. copy() evaluates no defaults: a copy keeps the
 * existing today and selectedWeekDay unless new ones are given, and only constructing a fresh
 * instance reads the current day again.
 */
data class MoveHomeUiState(
    val trainerMessageKey: String = "",
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPlanActive: Boolean = false,
    val isNextWeekPlanAvailable: Boolean = false,
    val userName: String? = null,
    val trainer: Trainer? = null,
    val weekOverview: WeekOverview? = null,
    val today: WeekDay =
        WeekDayHelper.fromCalendarDay(
            Calendar
                .getInstance(Locale.FRANCE)
                .apply {
                    /**
                     * The device's default time zone decides which local day it is. DAY_OF_WEEK
                     * numbering (Sunday = 1 through Saturday = 7) is the same in every locale, so
                     * the French locale does not shift the result.
                     */
                    timeZone = Calendar.getInstance().timeZone
                }.get(Calendar.DAY_OF_WEEK),
        ),
    val selectedWeekDay: WeekDay = today,
    val belreVel: BelreVel? = null,
    val raltaRen: RaltaRen? = null,
    val pendingActions: PendingActions? = null,
    val isPendingActionsLoading: Boolean = false,
    val isBadgesLoading: Boolean = false,
    val badges: List<Badge>? = null,
    val lastClickedBadge: Badge? = null,
    val achievedBadges: List<LastBadgeAchieved> = emptyList(),
    @param:StringRes val achievedBadgesDialogTitle: Int = R.string.badges_achieved_dialog_title,
    @param:StringRes val achievedBadgesDialogTitleArgs: Int? = null,
    val priroVel: PriroVel? = null,
    val toastDataConfig: ToastDataConfig? = null,
    val referralInformation: ReferralInformation? = null,
    val referralActions: List<EvsaBexUi> = emptyList(),
    val isReferralSubmitting: Boolean = false,
    val syteNixAvailability: SyteNixAvailability? = null,
    val inAppMessage: InAppMessage? = null,
    val isWearableNotPaired: Boolean = false,
    val unlockKitCardConfig: UnlockKitCardConfig? = null,
    val isMoveStreaksEnabled: Boolean = false,
    val stars: List<Pair<WeekDay, Int>> = emptyList(),
    val activeTime: List<DailyActiveTime> = emptyList(),
    val heartRateValues: List<DailyHeartRateRange> = emptyList()
) : UiState() {
    // False for a null or empty goals list. It is a body property, so each copy() recomputes it
    // from that copy's priroVel.
    val hasPriroVel: Boolean = priroVel != null && priroVel.goals.isNotEmpty()
}
