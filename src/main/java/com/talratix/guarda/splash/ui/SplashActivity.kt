/*
 * Launch activity. It installs the system splash screen, records whether this is the first
 * install, and shows a toast if chat initialization fails. It then routes the app to a deeplink
 * target, taken either from the launch intent or from a deferred link. A resolved link starts its
 * destination and finishes this activity. In onStart, a payload from the intent extras is copied
 * into shared preferences, either as a deeplink payload type or as a notification type plus its
 * content.
 */
package com.talratix.guarda.splash.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.compose.rememberNavController
import deeplink2.DeepLinkHandler
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.R
import com.talratix.guarda.chat.sendbird.manager.SendbirdInitState
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeeplinkManager
import javax.inject.Inject
import app.navigation18.toActivityObserver
import app.splash.ComponentActivityBase
import app.splash.SplashViewModel
import app.splash.SwordSplash

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : ComponentActivityBase() {
    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    private val viewModel: SplashViewModel by viewModels()

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        SwordSplash(
            launcher = toActivityObserver(navController),
            viewModel = viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // On first install both timestamps are equal. Any update moves lastUpdateTime, so the two
        // differ. If the package can't be found, this is treated as a first install.
        val isAppFirstInstall = try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }

        viewModel.appSharedPreferences.isAppFirstInstall = isAppFirstInstall
        // The observer is tied to this activity's lifecycle, so failure toasts only appear while
        // it is active.
        MemberApplication.sendbirdInitState.observe(this, ::observeSendbirdInitialization)

        val manager = deeplinkManager
        val launchIntent = intent
        // Finishing after startActivity keeps the splash screen out of the back stack once a link
        // resolves.
        val onDeeplinkResolved: (Intent) -> Unit = { destination ->
            startActivity(destination)
            finish()
        }
        // Without a deeplink in the launch intent, fall back to a deferred one
        if (launchIntent == null || launchIntent.data == null) {
            manager.handleDeferredDeeplink(onDeeplinkResolved)
        } else {
            // The manager processes the link only inside the callback given to DeepLinkHandler.
            DeepLinkHandler.handleIntent(launchIntent) {
                manager.processDeepLink(launchIntent, onDeeplinkResolved)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // When the intent has no extras, nothing is stored.
        intent.extras?.let { bundle ->
            val appPreferences = viewModel.appSharedPreferences

            // getBoolean returns false for a missing key, so bundles without this flag take the
            // notification path.
            if (bundle.getBoolean("comingFromDeeplinkNavigation")) {
                viewModel.deeplinkNavigationPayloadBuilder.parseBundle(bundle)?.let {
                    appPreferences.pushNotificationPayloadType = it
                }
            } else {
                viewModel.notificationPayloadBuilder.parse(bundle)?.let {
                    // Stores the simple class name of the payload's type object. For example, a
                    // type of class Chat is stored as "Chat".
                    val notificationType = it.type.javaClass.simpleName
                    appPreferences.pushNotificationPayloadType = notificationType
                    appPreferences.pushNotificationPayloadContent = it.content
                }
            }
        }
    }

    override fun shouldHandleBack() = false

    private fun observeSendbirdInitialization(state: SendbirdInitState) {
        when (state) {
            // Only FAILED shows the short retry toast. Every other state does nothing.
            SendbirdInitState.FAILED ->
                Toast.makeText(this, getString(R.string.retry_later), Toast.LENGTH_SHORT).show()
            SendbirdInitState.SUCCEED -> Unit
            else -> Unit
        }
    }
}
