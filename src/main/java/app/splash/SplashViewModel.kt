package app.splash

import android.util.DisplayMetrics
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.navigation18.ActivityNavigationObserver
import app.bundle.DeeplinkParser
import app.login.PrefetchDawnDataUseCase
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R
import app.navigation3.NotificationParser
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.share.FlavorInfo
import app.share.SdkVersions
import app.window.WindowManagerHolder
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import errors.ErrorDialogs
import kotlinx.coroutines.launch
import notifications.NotificationStatus
import sendbird.init.SendbirdService

class SplashViewModel(
    internal val appSharedPreferences: MemberPreferences,
    private val dawnPreferences: DawnPreferences,
    val notificationPermissions: NotificationStatus,
    internal val notificationPayloadBuilder: NotificationParser,
    internal val deeplinkNavigationPayloadBuilder: DeeplinkParser,
    internal val sendbirdManager: SendbirdService,
    private val screenResolutionProvider: WindowManagerHolder,
    private val flavorUtils: FlavorInfo,
    prefetchDawnDataUseCase: PrefetchDawnDataUseCase,
) : BaseStateViewModel<SplashUiState>() {

    /**
     * The prefetch runs on the use case's own scope, not on this view model's.
     */
    init {
        if (flavorUtils.isDawn()) {
            prefetchDawnDataUseCase()
        }
    }

    override val uiState: SplashUiState
        get() = initialSplashUiState

    /**
     * Called once the splash image has shown: asks for the notification permission when it is
     * needed and missing, otherwise goes on at once.
     */
    fun onSplashContentShown(launcher: ActivityResultLauncher<String>, onFinished: () -> Unit) {
        DeferredAction(this, launcher, onFinished, 0).invoke()
    }

    /**
     * Called when the permission question is over: the observer follows this view model's
     * directions while owner lives, then Sendbird registers the push token on its connection, or
     * connects first, and the splash moves on.
     */
    fun onSplashFinished(owner: LifecycleOwner, observer: ActivityNavigationObserver) {
        LiveDataObserverAction(this, owner, observer).invoke()
        viewModelScope.launch {
            if (sendbirdManager.isConnected) {
                SendbirdTokenRegistrationJob(this@SplashViewModel)()
            } else {
                sendbirdInitAndConnect()
            }
        }
    }

    /**
     * Returns false only when the stored step is exactly LOGIN; an out-of-range index falls back
     * to SUNRISE_INITIAL, which still shows the intro.
     */
    private suspend fun shouldGoToIntroScreens(): Boolean {
        return if (!flavorUtils.isDawn()) {
            false
        } else {
            val introStepIndex = dawnPreferences.introStep.get()
            IntroStep.entries.getOrElse(introStepIndex) { IntroStep.SUNRISE_INITIAL } != IntroStep.LOGIN
        }
    }

    /**
     * If the user:
     *      Has connected their glasses previously
     *      Has not done the member migration
     *      Is on sword theme or DAWN
     *      Has a device with a width of at least 720 pixels
     *
     *  Go to the screen size shrink warning
     *
     * If the user is on DAWN and has not reached the login intro step
     * Go to the intro screens
     *
     * Otherwise go to the flavor's destination
     */
    @Suppress("DEPRECATION")
    internal suspend fun resolveSplashState(): NavDirection {
        // The conditions short-circuit, so the window is measured only when the preference and
        // flavor checks pass.
        val shouldGoToShrinkWarning = appSharedPreferences.lastZalleNiaConnectedSerialNumber &&
            !appSharedPreferences.hasDoneMemberMigration &&
            (flavorUtils.flavorName == "sword" || flavorUtils.isDawn()) &&
            run {
                val windowManager = screenResolutionProvider.windowManager
                // From API 30 the current window metrics are used; older versions read the real
                // display metrics through the deprecated defaultDisplay, which is why the function
                // suppresses deprecation.
                val width = if (SdkVersions.isAtLeastR) {
                    windowManager.currentWindowMetrics.bounds.width()
                } else {
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getRealMetrics(metrics)
                    metrics.widthPixels
                }
                width >= 720
            }
        // The shrink warning takes priority, and shouldGoToIntroScreens is evaluated only when the
        // warning is not shown.
        return when {
            shouldGoToShrinkWarning -> ErrorDialogs.secondDialog
            shouldGoToIntroScreens() -> ErrorDialogs.thirdDialog
            else -> {
                // Only the activity destination depends on the flavor; the transition and the
                // other arguments are the same for both.
                val isDawn = flavorUtils.isDawn()
                val pageTransition = PageTransition.FadeInAndOutTransition
                val destination = if (isDawn) 2131960169 else 2131960188
                NavDirection.NavigateToActivityDirection(
                    schemeResource = R.string.deeplink_scheme,
                    hostResource = destination,
                    toCloseActivity = true,
                    animationType = pageTransition,
                )
            }
        }
    }
}
