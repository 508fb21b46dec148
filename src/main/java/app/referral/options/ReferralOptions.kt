package app.referral.options

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.referral.program.logic.domain.ReferralType

object ReferralOptions {
    /**
     * The "ForResult" directions slide in from the bottom, and the plain ones slide in from the
     * right with a fade.
     */
    val defaultOption: NavDirection.NavigateToActivityForResultDirection =
        NavDirection.NavigateToActivityForResultDirection(
            titleResId = 2131960280,
            transition = PageTransition.SlideInFromBottomTransition
        )

    val errorOption: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            titleResId = 2131960227,
            transition = PageTransition.SlideInFromRightFadedTransition
        )

    val retryOption: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            titleResId = 2131960157,
            transition = PageTransition.SlideInFromRightFadedTransition
        )

    /**
     * A null text is still passed through as the single positional param.
     */
    fun textOption(text: String?): NavDirection.NavigateToActivityDirection {
        return NavDirection.NavigateToActivityDirection(
            titleResId = 2131960151,
            params = listOf(text),
            transition = PageTransition.SlideInFromRightFadedTransition
        )
    }

    fun booleanOption(parameter: Boolean): NavDirection.NavigateToActivityForResultDirection {
        // The params are positional: the caller's flag always sits second, between a fixed true
        // and a fixed false.
        return NavDirection.NavigateToActivityForResultDirection(
            titleResId = 2131960243,
            params = listOf(true, parameter, false),
            transition = PageTransition.SlideInFromBottomTransition
        )
    }

    /**
     * condition may be null and is sent as the query value unchanged, together with type.value.
     */
    fun referralTypeOption(type: ReferralType, condition: String?): NavDirection.NavigateToActivityForResultDirection {
        return NavDirection.NavigateToActivityForResultDirection(
            titleResId = 2131960247,
            queryParams = listOf(
                Pair("type", type.value),
                Pair("condition", condition)
            ),
            transition = PageTransition.SlideInFromBottomTransition
        )
    }
}
