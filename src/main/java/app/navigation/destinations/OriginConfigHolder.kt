package app.navigation.destinations

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R
import com.talratix.guarda.contact.support.ui.Origin

object OriginConfigHolder {

    /**
     * A single shared instance built on first access to the object. Every user gets the same
     * direction.
     */
    val defaultConfig: NavDirection.NavigateToActivityForResultDirection =
        NavDirection.NavigateToActivityForResultDirection(
            hostResource = R.string.registration_age_title,
            paths = listOf(Origin.ONBOARDING.value),
            animationType = PageTransition.SlideInFromBottomTransition.instance
        )
}
