/*
 * Converts streaks network responses into domain models. The three screen mappers share one shape:
 * they take a nullable wrapper's title and pages, map each page through toStreakItem, and fall
 * back to an empty page list when the wrapper or its pages are missing. toStreakActivation
 * replaces missing strings with empty text and a missing timeConfig with 0. It also parses the
 * start and end timestamps in UTC.
 */
package app.streaks.mapping

import app.booking.slot.DateUtils2.parseDateInZone
import app.streaks.intro.StreaksIntroResponse
import com.talratix.guarda.domain.streaks.BackgroundType
import com.talratix.guarda.domain.streaks.StreakPage
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.domain.streaks.UrlType
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import streaks.contentflows.StreaksContentFlowsResponse
import streaks.rewardearned.StreakPageResponse
import streaks.rewardearned.StreaksRewardEarnedResponse
import streaks3.StreaksLostResponse
import java.util.TimeZone

/**
 * Copies the fields directly; the raw type and backgroundType keys are resolved through each
 * enum's fromKey.
 */
fun StreakPageResponse.toStreakItem(): StreakPage {
    return StreakPage(
        id = id,
        type = UrlType.fromKey(type),
        url = url,
        title = title,
        subtitle = subtitle,
        backgroundType = BackgroundType.fromKey(backgroundType),
        streakCounter = streakCounter,
        longestStreak = longestStreak,
        ctaCopy = ctaCopy,
        nextBadge = nextBadge,
    )
}

fun StreaksContentFlowsResponse.toStreakGroup(): StreaksInfo {
    return StreaksInfo(
        screenTitle = data?.screenTitle,
        pages = data?.pages?.map { it.toStreakItem() } ?: emptyList()
    )
}

fun StreaksLostResponse.toStreakPage(): StreaksInfo {
    return StreaksInfo(
        screenTitle = streakLost?.screenTitle,
        pages = streakLost?.pages?.map { it.toStreakItem() } ?: emptyList()
    )
}

fun StreaksRewardEarnedResponse.toStreakSummary(): StreaksInfo {
    return StreaksInfo(
        screenTitle = rewardEarned?.screenTitle,
        pages = rewardEarned?.pages?.map { it.toStreakItem() } ?: emptyList()
    )
}

fun StreaksIntroResponse.toStreakActivation(): StreaksActivation {
    return StreaksActivation(
        type = StreaksActivationType.fromValue(type.orEmpty()),
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        startDate = startDate?.let {
            // The quoted 'Z' is matched as literal text rather than read as an offset, so UTC is
            // passed explicitly to interpret the time as UTC.
            it.parseDateInZone("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
        },
        endDate = endDate?.let {
            // Same format and zone as startDate; a null endDate stays null.
            it.parseDateInZone("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))
        },
        description = description.orEmpty(),
        timeConfig = timeConfig ?: 0,
        titleSuffix = titleSuffix.orEmpty()
    )
}
