package app.ui.streak

import app.ext.toJson
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.encodePercentSafe
import app.util.ListUtils
import com.talratix.guarda.domain.streaks.StreaksInfo

fun createStreakItem(
    streaksInfo: StreaksInfo? = null,
    backDirection: NavDirection.NavigateToActivityDirection? = null,
    popCurrent: Boolean = false,
): NavDirection.NavigateToActivityDirection {
    // The JSON is percent-encoded before being passed as an argument; a null streaksInfo still
    // yields a one-element list, never an empty one.
    return NavDirection.NavigateToActivityDirection(
        2131960263,
        ListUtils.wrapInList(streaksInfo?.toJson()?.encodePercentSafe() ?: ""),
        null,
        null,
        null,
        popCurrent,
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        603979776,
        PageTransition.SlideInFromBottomTransition,
        backDirection,
        56,
    )
}
