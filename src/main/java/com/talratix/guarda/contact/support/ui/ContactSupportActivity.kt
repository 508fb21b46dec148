package com.talratix.guarda.contact.support.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import contact.InjectableContactActivity
import journey.ContactSupportJourney
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class ContactSupportActivity : InjectableContactActivity() {

    @Composable
    override fun Content() {
        // The nav controller is remembered, so it survives recomposition.
        val navigator = rememberNavController()
        // last argument is a string resource id
        ContactSupportJourney(navigator, toActivityObserver(this, navigator), true, 2131960165)
    }

    /**
     * Enter and exit both come from the default page transition, not screen-specific resources.
     */
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
