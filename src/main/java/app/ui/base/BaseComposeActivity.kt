/*
 * Base of the app's Compose activities: onCreate registers a result launcher, may lock the
 * orientation, turns on edge-to-edge and a back callback, then sets the subclass's Content. While
 * the activity is started it collects the network monitor's connected flow; each true value calls
 * onBackHandled, and a false one, in the workout activity only, opens the deep-link screen its
 * direction names. RenderNavHost hands a view model's directions to a NavController for as long as
 * the call stays in the composition. finish then applies the subclass's close animations.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.holder.SourceHolder
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.buildViewIntent
import com.talratix.guarda.R
import app.navigation18.toActivityObserver
import app.session.holder.SessionHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network.monitor.NetworkMonitor
import sessionsetup.toBundle
import text.lookup.TextLookup

abstract class BaseComposeActivity : AppCompatActivity() {

    @Inject
    lateinit var unitProvider: SourceHolder

    @Inject
    lateinit var sessionTracker: SessionHolder

    /**
     * onCreate uses this only after checking isInitialized, so an activity where injection left it
     * unset watches no connectivity.
     */
    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var featureFlags: TextLookup

    /**
     * Both default to NO_TRANSITION, so finish overrides the transition only when a subclass
     * returns a non-zero animation.
     */
    open fun getEnterAnimation(): Int = NO_TRANSITION
    open fun getExitAnimation(): Int = NO_TRANSITION
    open fun getDefaultOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    open fun shouldLockOrientation() = true
    open fun shouldHandleBack() = true

    /**
     * Lazy, so shouldHandleBack is read when onCreate first uses the callback, after the subclass
     * is constructed.
     */
    private val backCallback by lazy {
        BackPressCallback(shouldHandleBack())
    }

    @SuppressLint("SourceLockedOrientationActivity", "ResourceType")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Registered in onCreate because a launcher must be registered before the activity is
        // started.
        activityLauncher =
            registerForActivityResult(StartActivityForResult(), ::handleLauncherResult)

        if (shouldLockOrientation()) {
            // Set before super.onCreate, with the edge-to-edge setup below, so the first layout
            // already uses them.
            requestedOrientation = getDefaultOrientation()
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (shouldHandleBack()) {
            // Tied to this activity's lifecycle; while enabled it takes every back press, so
            // system back leaves the screen open.
            onBackPressedDispatcher.addCallback(this, backCallback)
        }

        // Reacts to connectivity changes while the activity is at least started
        if (::networkMonitor.isInitialized) {
            lifecycleScope.launch {
                // The collection is cancelled when the activity drops below STARTED and begins
                // again when it starts.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    networkMonitor.connected.onEach { connected ->
                        if (connected) {
                            onBackHandled()
                        } else {
                            if (isWorkout()) {
                                val direction = NavDirection.NavigateToActivityDirection(
                                    schemeResource = R.string.deeplink_scheme,
                                    hostResource = 2131960230
                                )
                                // The direction carries only its scheme and host, so its arguments
                                // and other fields are its defaults.
                                val bundle = direction.arguments.toBundle()
                                startActivity(
                                    buildViewIntent(
                                        direction.schemeResource,
                                        direction.hostResource,
                                        bundle,
                                        direction.paths,
                                        direction.pathsResources,
                                        direction.queries,
                                        direction.flags,
                                        direction.redirect
                                    )
                                )
                                // The workout activity closes only when the direction asks for it.
                                if (direction.toCloseActivity) {
                                    finish()
                                }
                            }
                        }
                    }.launchIn(this)
                }
            }
        }
        setContent {
            // Content runs inside setContent, after the setup above.
            Content()
        }
    }

    // Compared by name, so this base does not need the screen classes that extend it.
    open fun isNoInternet() = javaClass.name == "com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity"

    @Composable
    abstract fun Content()

    /**
     * Runs each time the monitor reports a connection; does nothing unless overridden.
     */
    open fun onBackHandled() {}
    /**
     * Receives every result of activityLauncher; ignores it unless overridden.
     */
    open fun handleLauncherResult(result: ActivityResult) {
    }

    /**
     * Compared by name, as isNoInternet is; only this activity leaves when the connection is lost.
     */
    open fun isWorkout() = javaClass.name == "com.talratix.guarda.workout.ui.WorkoutActivity"

    @Composable
    fun RenderNavHost(
        viewModel: BaseStateViewModel<*>,
        navController: NavHostController
    ) {
        // The observer is bound to the composition's lifecycle owner, added once per key set, and
        // removed when this call leaves the composition or that owner is destroyed.
        val lifecycleOwner = LocalLifecycleOwner.current
        // A change of view model, controller or owner disposes the old observer and adds a new
        // one.
        DisposableEffect(viewModel, navController, lifecycleOwner) {
            viewModel.direction.observe(
                lifecycleOwner,
                toActivityObserver(navController)
            )
            onDispose {
                // This owner's observers are removed.
                viewModel.direction.removeObservers(lifecycleOwner)
            }
        }
    }

    @Composable
    fun RenderScreen(viewModel: BaseStateViewModel<*>) {
        // The controller is remembered, so recompositions keep the same one.
        RenderNavHost(viewModel, rememberNavController())
    }

    final override fun finish() {
        // The close animation is set after super.finish, which the platform needs to replace the
        // default one.
        super.finish()

        val enterAnim = getEnterAnimation()
        val exitAnim = getExitAnimation()
        if (enterAnim != NO_TRANSITION || exitAnim != NO_TRANSITION) {
            // From API 34 the close transition is set through overrideActivityTransition; older
            // versions use the deprecated call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    enterAnim,
                    exitAnim
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(enterAnim, exitAnim)
            }
        }
    }

    companion object {
        const val NO_TRANSITION = 0
    }

    /**
     * Final and only delegating, so subclasses cannot handle keys here.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    // Consumes back presses without navigating
    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        /**
         * Since the enabled callback consumes the press, the dispatcher never falls back to
         * finishing the activity.
         */
        override fun handleOnBackPressed() {
            // Do nothing
        }
    }
}
