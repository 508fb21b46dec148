/*
 * Reads session details from the launching intent in onCreate, then in Content picks the first
 * screen of a Compose navigation graph. It passes that screen, those values and a finish callback
 * to NavHost. Content reads the fields, so onCreate must fill them before composition starts. The
 * start screen depends on the session type, a flag from shared preferences and whether a reason
 * was already given.
 */
package com.talratix.guarda.bririro.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.navigation5.Destination
import app.navigation5.NavHost
import app.journey.createJourneyNavController
import storage.sharedpreferences.ext.isDptGoUnit
import wearable.utils.AppPreferencesSource
import wearable.utils.BaseBririRoActivity

class BririRoIntroActivity : BaseBririRoActivity() {
    /**
     * Set only from intent extras; stays false when the intent carries no extras.
     */
    private var hasProvidedReason: Boolean = false
    private var sessionId: Int? = null
    private var sessionNumber: Int? = null
    private var sessionGroup: String? = null
    /**
     * Kept non-null so the comparison in Content needs no null check; a missing extra also becomes
     * empty.
     */
    private var sessionType: String = ""
    private val viewModel: AppPreferencesSource by viewModels()

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        val accountInfo = viewModel.appSharedPreferences
        // True only when the stored preference flag is set and the account is not a DPT Go unit.
        val shouldShowChatBot: Boolean =
            accountInfo.getTemporaryTherapistLastName && !accountInfo.isDptGoUnit()
        // Example: sessionType "default_session" goes straight to the rotate-phone screen whatever
        // the flags. Any other value, including empty, goes to the disclaimer if the chat-bot flag
        // is true, else to motivation if no reason was given, else to rotate phone.
        val navGraphStartDestination =
            if (sessionType == "default_session") {
                Destination.BririRoRotatePhoneDestination.instance
            } else {
                when {
                    shouldShowChatBot -> Destination.BririRoDisclaimerDestination.instance
                    !hasProvidedReason -> Destination.BririRoMotivationDestination.instance
                    else -> Destination.BririRoRotatePhoneDestination.instance
                }
            }
        // The trailing lambda lets screens in the graph close this activity.
        NavHost(
            navController = navController,
            navigationObserver = toActivityObserver(navController = navController),
            navGraphStartDestination,
            hasProvidedReason,
            sessionId,
            sessionNumber,
            sessionGroup,
            sessionType,
            { finish() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            hasProvidedReason = it.getBoolean("hasProvidedReasonBririRo")
            // Bundle.getInt returns 0 for an absent key, so whenever extras exist these nullable
            // fields become 0 rather than null; they stay null only without extras.
            sessionId = it.getInt("sessionId")
            sessionGroup = it.getString("sessionGroup")
            sessionNumber = it.getInt("sessionNumber")
            sessionType = it.getString("sessionType").orEmpty()
        }
    }
}
