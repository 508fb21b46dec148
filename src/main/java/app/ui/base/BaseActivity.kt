/*
 * Base activity that locks portrait orientation, draws edge to edge, watches connectivity while
 * started and connects a Navigation graph to an optional toolbar. Subclasses supply getNavHostId,
 * assign networkMonitor before the activity starts, then call setupNavigation. That call assigns
 * navController and registers two destination listeners that share backCallback and toolbar with
 * this class. The home item and finish both route through here, so up navigation closes the
 * activity once no up destination remains.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import app.navigation18.IntPair
import app.textfield.semantics.ActivityTransitionBroadcaster
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network.monitor.NetworkMonitor
import text.lookup.TextLookup

abstract class BaseActivity : AppCompatActivity() {
    lateinit var appComponent: TextLookup
    lateinit var networkMonitor: NetworkMonitor
    lateinit var navController: NavController
    var toolbar: Toolbar? = null

    /**
     * Both default to zero, and finish applies a custom transition only when at least one of them
     * is nonzero.
     */
    open val enterAnimation: Int
        get() = 0
    open val exitAnimation: Int
        get() = 0

    // Drawable resource used as the toolbar's up indicator.
    val homeIndicatorRes: Int = 2131231197
    val defaultTopLevelIds: List<Int> = emptyList<Int>()

    val viewHidingListener = ViewHidingListener(activity = this)

    // Starts disabled; while enabled it swallows back presses.
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }
    /**
     * Read on every destination change, so a subclass override takes effect; with the empty
     * default the back callback stays enabled on all destinations.
     */
    open val topLevelIds: List<Int> = defaultTopLevelIds
    val toolbarVisibilityListener = ToolbarVisibilityListener(activity = this)

    /**
     * Throws UninitializedPropertyAccessException until setupNavigation has assigned
     * navController.
     */
    fun requireNavController(): NavController = navController

    @SuppressLint("SourceLockedOrientationActivity", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        // While at least started, reports each loss of connectivity.
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and starts again on each start, so
            // networkMonitor must be assigned by then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkMonitor.connected
                    .onEach { isConnected ->
                        if (!isConnected) onConnectionLost()
                    }
                    .launchIn(this)
            }
        }
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        // navigateUp returns false when there is no up destination, for example at the graph's
        // start, and the activity then finishes; either way the home item is consumed.
        if (!requireNavController().navigateUp()) {
            finish()
        }
        return true
    }

    final override fun finish() {
        super.finish()
        if (enterAnimation == 0 && exitAnimation == 0) {
            return
        }
        // API 34 and above go through ActivityTransitionBroadcaster; older versions fall back to
        // the deprecated overridePendingTransition with the same pair of animations.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionBroadcaster.overrideActivityTransitionExit(
                this,
                enterAnimation,
                exitAnimation,
            )
            return
        }
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnimation, exitAnimation)
    }

    abstract fun getNavHostId(): Int

    open fun onNavItemSelected(itemId: String) {}

    open fun onConnectivityChanged(isConnected: Boolean) {}

    open fun onConnectionLost() {}

    open fun setupNavigation(
        toolbar: Toolbar? = null,
        graphResAndStartDest: IntPair,
        savedInstanceState: Bundle? = null,
    ) {
        val navHostFragment = supportFragmentManager.findFragmentById(getNavHostId())
        // The cast throws if getNavHostId does not name a NavHostFragment in
        // supportFragmentManager, so the content view must be set before this call.
        navController = (navHostFragment as NavHostFragment).navController
        val navGraph = requireNavController().navInflater
        // graphResAndStartDest.first is inflated as the graph resource and .second replaces its
        // start destination before setGraph, which restores the back stack from savedInstanceState
        // when one is given.
        val inflatedNavGraph = navGraph.inflate(graphResAndStartDest.first)
        inflatedNavGraph.setStartDestination(graphResAndStartDest.second)
        requireNavController().setGraph(
            inflatedNavGraph,
            savedInstanceState
        )
        val startDestGraph = requireNavController().graph
        startDestGraph.let { destinationState ->
            // Id of the graph's start destination; built here but not kept.
            val topIds = HashSet<Any>()
            topIds.add(
                destinationState.findStartDestination().id
            )
        }
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.let { supportActionBar ->
            supportActionBar.setHomeAsUpIndicator(homeIndicatorRes)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.show()
        }
        // Added after setGraph, so each listener is called at once for the current destination and
        // then again on every change.
        requireNavController().addOnDestinationChangedListener(toolbarVisibilityListener)
        requireNavController().addOnDestinationChangedListener(viewHidingListener)
    }
}
