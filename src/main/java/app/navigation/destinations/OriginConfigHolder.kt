package app.navigation.destinations

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R
import com.talratix.guarda.contact.support.ui.Origin

object OriginConfigHolder {

    /**
     * A single shared instance built on first access to the object. Every user gets the same
     * direction with originConfig null.
     */
    val defaultConfig: NavDirection.NavigateToActivityForResultDirection =
        NavDirection.NavigateToActivityForResultDirection(
            alertOrigin = R.string.registration_age_title,
            routeConfig = listOf(Origin.ONBOARDING.value),
            originConfig = null,
            transition = PageTransition.SlideInFromBottomTransition.instance
        )
}
