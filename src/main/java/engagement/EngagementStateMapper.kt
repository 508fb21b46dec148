/*
 * Converts an EngagementResponse into EngagementWithAdditionalInfo, mapping each of the four
 * sections on its own. Week status gets a label picked by comparing completed with total sessions.
 * While sessions remain, it also gets a remaining-time message built from the start of the week
 * and the current clock, using sessionConfig strings. Badges become LastBadgeAchieved entries with
 * a formatted voucher value, and renravo and streak keys are turned into enums through fromKey.
 */
package engagement

import app.badges.BadgeMapper
import app.booking.slot.DateUtils2 as DateUtils
import app.badges2.BadgeResponse
import bloom.navigation.model.EngagementWithAdditionalInfo
import com.talratix.guarda.R
import com.talratix.guarda.domain.renravo.Renravo
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import com.talratix.guarda.domain.streaks.BackgroundType
import com.talratix.guarda.domain.streaks.StreakPage
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.domain.streaks.UrlType
import dashboard.session.SessionConfigHolder
import domain.badges.LastBadgeAchieved
import weekstatus.WeekStatus
import weekstatus.WeekStatusLabel
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Maps the network response to the UI model. An absent week status, renravo or streaks stays
 * null, and absent badges become an empty list.
 */
fun EngagementResponse.toEngagementState(weeklyGoalRemainingTimeProvider: SessionConfigHolder): EngagementWithAdditionalInfo {
    
    val mappedWeek = weekStatus?.let { weekResponse ->
        val total = weekResponse.totalSessions
        val completed = weekResponse.completedSessions
        val startOfWeek = weekResponse.startOfWeek
        
        // Branches are tried in order, so with total 4: completed 1 gives first-done with 3 visits
        // left, 4 gives successful, 3 gives last, and 0 or 2 fall through. With total 2 and
        // completed 1, the first branch wins over total - 1.
        val statusLabel = when (completed) {
            1 -> WeekStatusLabel(
                hoursToFinishString = R.string.activation_dashboard_bloom_first_done_subtitle,
                hoursRemaining = R.string.activation_dashboard_bloom_in_progress_subtitle,
                visitsRemaining = total - 1
            )
            total -> WeekStatusLabel(
                hoursToFinishString = R.string.activation_dashboard_bloom_successful_subtitle,
                hoursRemaining = R.string.activation_dashboard_bloom_done_subtitle,
                visitsRemaining = null
            )
            total - 1 -> WeekStatusLabel(
                hoursToFinishString = R.string.activation_dashboard_bloom_last_title,
                hoursRemaining = R.string.activation_dashboard_bloom_last_subtitle,
                visitsRemaining = null
            )
            else -> {
                // Reached only when completed isn't 1, total or total - 1. Above total picks the
                // finished strings; anything else, 0 included, counts the visits left.
                if (completed > total) {
                    WeekStatusLabel(
                        hoursToFinishString = R.string.activation_dashboard_bloom_hours_next_week_subtitle,
                        hoursRemaining = R.string.activation_dashboard_bloom_finished_subtitle,
                        visitsRemaining = null
                    )
                } else {
                    WeekStatusLabel(
                        hoursToFinishString = R.string.activation_dashboard_bloom_hours_left_title,
                        hoursRemaining = R.string.activation_dashboard_bloom_normal_subtitle,
                        visitsRemaining = total - completed
                    )
                }
            }
        }
        
        val timeRemainingMessage = run {
            // No message once completed reaches total, or when there is no start date.
            if (completed < total && startOfWeek != null) {
                // The local-date parse is tried first; if it yields null, calendarFromString
                // parses the same string in the default time zone.
                val startDate = DateUtils.parseLocalDate(
                    dateString = startOfWeek,
                    pattern = "yyyy-MM-dd'T'HH:mm:ss"
                )
                val calendar = startDate?.let {
                    Calendar.getInstance().apply {
                        time = it
                    }
                } ?: DateUtils.calendarFromString(
                    dateString = startOfWeek,
                    pattern = "yyyy-MM-dd'T'HH:mm:ss",
                    timezone = TimeZone.getDefault()
                )
                
                // End of the week: start plus seven days, minus one second.
                calendar.add(Calendar.DAY_OF_WEEK, 7)
                calendar.add(Calendar.SECOND, -1)
                // The hour difference is turned into an Int and then picks one of the three
                // strings below.
                val totalHoursRemaining = DateUtils.diffIn(
                    date1 = calendar.time,
                    date2 = Date(),
                    unit = TimeUnit.HOURS
                ).toInt()
                
                // Example: 50 hours gives 2 days and 2 hours, 24 gives 1 and 0, 5 uses the
                // single-number string, and 1, 0 or negative use the plain string.
                when  {
                    totalHoursRemaining >= 24 -> {
                        weeklyGoalRemainingTimeProvider.sessionConfig.getString(R.string.activation_dashboard_bloom_week_progress_subtitle, totalHoursRemaining / 24, totalHoursRemaining % 24)
                    }
                    totalHoursRemaining > 1 -> {
                        weeklyGoalRemainingTimeProvider.sessionConfig.getString(R.string.activation_dashboard_bloom_week_progress_subtitle_2, totalHoursRemaining)
                    }
                    else -> {
                        weeklyGoalRemainingTimeProvider.sessionConfig.getString(R.string.activation_dashboard_bloom_week_progress_subtitle_1)
                    }
                }
            } else {
                null
            }
        }
        
        // startOfWeek is passed on as the raw string, not the parsed date.
        WeekStatus(
            totalSessions = total,
            completedSessions = completed,
            startOfWeek = startOfWeek,
            label = statusLabel,
            statusMessage = timeRemainingMessage
        )
    }
    
    // Every badge is marked unlocked, and a missing image URL or translated description becomes an
    // empty string.
    val mappedBadges = (badges ?: emptyList<BadgeResponse>()).map { badge ->
        val currency = badge.getIncentive()?.getVoucher()?.getCurrency()
        val value = badge.getIncentive()?.getVoucher()?.getAmount()
        // Amount and currency are each null when the incentive or voucher is missing.
        val voucherValue = BadgeMapper.formatCurrency(
            value = value,
            currencyCode = currency
        )
        val storeUrl = badge.getIncentive()?.getVoucher()?.getStoreUrl()
        LastBadgeAchieved(
            id = badge.getId(),
            name = badge.getName(),
            nameTranslated = badge.getNameTranslated(),
            key = badge.getKey(),
            descriptionTranslated = badge.getImageUrl() ?: "",
            descriptionText = badge.getAnimationUrl(),
            unlocked = true,
            levelUrl = badge.getDescriptionTranslated() ?: "",
            progress = badge.getRank(),
            rewardCode = voucherValue,
            animationUrl = storeUrl,
            voucherClaimed = badge.getVoucherComplete()
        )
    }
    
    // The status key is resolved through RenravoStatusAvailability.fromKey; the id and due date
    // are copied as given.
    val mappedRenravo = reassessmentsResponse?.let { renravoResponse ->
        Renravo(
            id = renravoResponse.getSomeKey(),
            dueDate = renravoResponse.getSomeValue(),
            status = RenravoStatusAvailability.fromKey(renravoResponse.getStatusKey())
        )
    }
    
    // Pages keep their response order; url and background type keys go through fromKey, and the
    // last two StreakPage arguments are always null.
    val mappedStreaksInfo = streaksResponse?.let { rewardEarned ->
        StreaksInfo(
            screenTitle = rewardEarned.getScreenTitle(),
            pages = (rewardEarned.getPages() ?: emptyList()).map { page ->
                StreakPage(
                    page.getId(),
                    UrlType.fromKey(page.getUrlType()),
                    page.getUrl(),
                    page.getTitle(),
                    page.getSubtitle(),
                    BackgroundType.fromKey(page.getBackgroundType()),
                    page.getProgress(),
                    page.getGoal(),
                    null,
                    null
                )
            }
        )
    }
    // Sections are built independently, so a missing week status doesn't affect badges, renravo or
    // streaks.
    return EngagementWithAdditionalInfo(
        weekStatus = mappedWeek,
        badges = mappedBadges,
        renravo = mappedRenravo,
        rewardEarned = mappedStreaksInfo
    )
}
