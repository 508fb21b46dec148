package com.talratix.guarda.contact.support.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.ui.base.BaseComposeActivity
import journey.ContactSupportJourney
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class ContactSupportActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        // The nav controller is remembered, so it survives recomposition.
        val navigator = rememberNavController()
        // last argument is a string resource id
        ContactSupportJourney(navigator, toActivityObserver(this, navigator), true, 2131960165)
    }

    /**
     * Title and subtitle both come from the default page transition style, not screen-specific
     * resources.
     */
    override fun getTitleRes(): Int = PageTransition.Style.DEFAULT.titleRes
    override fun getSubtitleRes(): Int = PageTransition.Style.DEFAULT.subtitleRes
}
