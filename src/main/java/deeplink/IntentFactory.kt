package deeplink

import android.content.Context
import android.content.Intent

/**
 * Turns a deep-link destination into the intent that starts the app with it: the splash, with no
 * data, carrying the route in the extras that SplashActivity.onStart stores for routing after
 * login ("tab", "action", "screen" and their "attributes"). The splash is named by its class name, as
 * the manifest names it.
 */
class IntentFactory {

    fun buildIntent(context: Context, destination: Destination): Intent {
        val intent = Intent().setClassName(context, SPLASH_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("comingFromDeeplinkNavigation", true)
        when (destination) {
            is Destination.Tab -> intent.putExtra("tab", destination.tab).putExtra("attributes", destination.params)
            is Destination.TabWithAction -> intent.putExtra("tab", destination.tab)
                .putExtra("action", destination.action)
                .putExtra("attributes", destination.params)
            is Destination.Action -> intent.putExtra("action", destination.action).putExtra("attributes", destination.params)
            is Destination.Screen -> intent.putExtra("screen", destination.screen).putExtra("attributes", destination.params)
            Destination.OpenApp, Destination.Default -> Unit
        }
        return intent
    }

    private companion object {
        const val SPLASH_ACTIVITY = "com.talratix.guarda.splash.ui.SplashActivity"
    }
}
