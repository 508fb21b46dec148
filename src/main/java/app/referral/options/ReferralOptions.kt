/*
 * Builds fixed navigation directions for referral screens, each pairing a resource id with a page
 * transition. Directions opened for a result slide in from the bottom. Plain activity directions
 * slide in from the right with a fade. Some options also carry data, either as positional paths or
 * as named arguments.
 */
package app.referral.options

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.referral.program.logic.domain.ReferralType

object ReferralOptions {
    /**
     * Created once with the object and shared by every caller; it carries no paths or arguments.
     */
    val defaultOption: NavDirection.NavigateToActivityForResultDirection =
        NavDirection.NavigateToActivityForResultDirection(
            hostResource = 2131960280,
            animationType = PageTransition.SlideInFromBottomTransition.instance
        )

    /**
     * Differs from retryOption only in its resource id.
     */
    val errorOption: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            hostResource = 2131960227,
            animationType = PageTransition.SlideInFromRightFadedTransition.instance
        )

    val retryOption: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            hostResource = 2131960157,
            animationType = PageTransition.SlideInFromRightFadedTransition.instance
        )

    /**
     * A null text is passed as an empty path.
     */
    fun textOption(text: String?): NavDirection.NavigateToActivityDirection {
        return NavDirection.NavigateToActivityDirection(
            hostResource = 2131960151,
            paths = listOf(text.orEmpty()),
            animationType = PageTransition.SlideInFromRightFadedTransition.instance
        )
    }

    fun booleanOption(parameter: Boolean): NavDirection.NavigateToActivityForResultDirection {
        // The paths hold three values in a fixed order, with the caller's flag between a constant
        // true and a constant false. For example, parameter false gives [true, false, false].
        return NavDirection.NavigateToActivityForResultDirection(
            hostResource = 2131960243,
            paths = listOf(true, parameter, false),
            animationType = PageTransition.SlideInFromBottomTransition.instance
        )
    }

    /**
     * condition may be null and is sent as an empty argument, together with type.value.
     */
    fun referralTypeOption(type: ReferralType, condition: String?): NavDirection.NavigateToActivityForResultDirection {
        // Arguments are passed as key/value pairs, so the receiving screen looks them up by the
        // "type" and "condition" keys, not by position.
        return NavDirection.NavigateToActivityForResultDirection(
            hostResource = 2131960247,
            arguments = listOf(
                Pair("type", type.value),
                Pair("condition", condition.orEmpty())
            ),
            animationType = PageTransition.SlideInFromBottomTransition.instance
        )
    }
}
