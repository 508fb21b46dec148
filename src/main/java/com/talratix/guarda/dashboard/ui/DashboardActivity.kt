/*
 * Hosts the dashboard screen. It inflates the main layout and builds a bottom navigation bar from
 * the view model's tab configuration, then binds that bar to the navigation controller and draws a
 * Compose language sheet. The view model's observables drive the view: current and selected tab,
 * session, call and assessment events, chat badge and directions. Lifecycle callbacks and new
 * intents send work back to the view model. The bottom menu is built only once, on the first tab
 * configuration that arrives while the menu is empty. It also reports the on-screen centre of some
 * tab items for walkthrough highlights.
 */
package com.talratix.guarda.dashboard.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ui.setupWithNavController
import app.navigation18.IntPair
import app.navigation18.buildViewIntent
import sessionsetup.toBundle
import app.callbacks3.SyncCallback
import com.talratix.guarda.R
import com.talratix.guarda.locale.AppLocaleResolver
import com.talratix.guarda.locale.AppLocale
import app.ui.confirm.showLanguageSheet
import app.dashboard.ui.DashboardDestinationListener
import app.dashboard.ui.DashboardLayoutListener
import app.dashboard.ui.DashboardViewModel
import app.dashboard.ui.InjectableActivity
import app.databinding.MainLayoutBinding
import app.injection.fragments.ToolbarFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lifecycle2.Refreshable
import metrics.MetricsProvider
import dashboard.config.DashboardConfigs
import app.member.ui.isTabMissing
import app.home.nav.HomeNavItems
import app.preferences2.MemberPreferences
import storage.sharedpreferences.ext.isMindUnit
import utils.navigationIcon
import app.walkthrough2.Highlight
import app.compose.screen.ThemeLocals

/**
 * Implements SyncCallback by asking the view model to sync. Implements MetricsProvider by
 * measuring bottom bar items.
 */
class DashboardActivity : InjectableActivity(), SyncCallback, MetricsProvider {

    /**
     * Read for the mind-unit icon variant and for the current app language shown in the language
     * sheet.
     */
    @Inject
    lateinit var appSharedPreferences: MemberPreferences

    @Inject
    lateinit var localeManager: AppLocaleResolver

    /**
     * Refreshed on every onStart, before the unread count is fetched.
     */
    @Inject
    lateinit var foregroundMessageSender: Refreshable

    /**
     * Scoped to this activity, so it outlives configuration changes and owns the coroutines
     * launched in the lifecycle callbacks.
     */
    internal val viewModel: DashboardViewModel by viewModels()

    /**
     * Not synchronized, so it must be touched only on the main thread. The first access in
     * onCreate inflates the layout.
     */
    internal val binding: MainLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainLayoutBinding.inflate(layoutInflater)
    }

    val fragmentContainerId: Int = R.id.fragment_container
    override fun getNavHostId(): Int = fragmentContainerId
    override val topLevelIds: List<Int> = listOf(R.id.assessmentNavHostFragment, R.id.trainingFragment, R.id.homeFragment, R.id.academyFragment, R.id.programFragment, R.id.messageFragment, R.id.membershipFragment, R.id.reminderFragment, R.id.gamifiedHostFragment, R.id.moreFragment, R.id.discoverFragment, R.id.protocolsMaterialsFragment, R.id.trainingHistoryFragment, R.id.consultationsHostFragment, R.id.faceScanFragment)

    // Updates the icon and content description of the bottom navigation item bound to the given tab.
    fun updateMenuItemIcon(tag: String?, hasBadge: Boolean) {
        // An unknown or null tag returns without changing anything.
        val item = HomeNavItems.sections.firstOrNull { it.sectionName == tag } ?: return
        val icon = navigationIcon(item, hasBadge, appSharedPreferences.isMindUnit())
        // The dot description is used only when a badge is shown and that section defines one.
        // Otherwise the plain description is used.
        val contentDescription = getString(
                (if (hasBadge) item.dotContentDescriptionResId else null) ?: item.contentDescriptionResId
        )
        // findItem returns null when the tab was not added to the menu, or before the menu is
        // built. In that case the update is skipped.
        val menuItem = binding.bottomNavigation.menu.findItem(item.id)
        if (menuItem != null) {
            menuItem.setIcon(icon)
            menuItem.contentDescription = contentDescription
        }
    }

    /**
     * Adds one item per active tab, in HomeNavItems' order (icons and descriptions come from
     * updateMenuItemIcon), then starts the tab graph on the first item.
     */
    private fun buildBottomMenu(config: DashboardConfigs) {
        val menu = binding.bottomNavigation.menu
        // Every item gets order 0 and an empty title, so items appear in insertion order and carry
        // no text label.
        HomeNavItems.sections.filter { !config.isTabMissing(it.sectionName) }.forEach { menu.add(0, it.id, 0, "") }
        // If every tab is missing, no navigation is set up at all. Otherwise the graph starts at
        // the first added item's id.
        if (menu.size() > 0) setupNavigation(null, IntPair(R.navigation.dashboard_navigation, menu.getItem(0).itemId), null)
    }

    override fun onComplete() {
        viewModel.requestSync()
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // The container is visible only while disconnected.
        binding.container.visibility = if (isConnected) View.GONE else View.VISIBLE

        viewModel.isConnected.value = isConnected
    }

    override fun setupNavigation(
        toolbar: Toolbar?,
        navOptions: IntPair,
        extras: Bundle?,
    ) {
        super.setupNavigation(toolbar, navOptions, extras)
        // Each call adds another listener. buildBottomMenu calls this only once, because the menu
        // is no longer empty afterwards.
        navController.addOnDestinationChangedListener(DashboardDestinationListener(this))

        val bottomNav = binding.bottomNavigation
        bottomNav.setupWithNavController(navController)

        bottomNav.visibility = View.VISIBLE
        // A null tint keeps each icon's own colours, so badge dots and state icons are not
        // recoloured.
        bottomNav.itemIconTintList = null
    }

    override fun getMetrics(): Map<String, Highlight> {
        // Until the view model emits a current tab, no highlights are reported.
        val navEntry = viewModel.currentTab.value
        if (navEntry != null) {
            val tabs = navEntry.activeTabs
            val bottomNav = binding.bottomNavigation
            val map = LinkedHashMap<String, Highlight>()
            for (tab in tabs) {
                // Walkthrough highlight key for each supported tab
                val key =
                        when (tab.id) {
                            "academy" -> "academy"
                            "profile" -> "reminder"
                            "sword_chat",
                            "chat" -> "chat"
                            else -> null
                        }
                                ?: continue

                // A tab is skipped when no section has its id, or when that section's item is not
                // in the menu.
                val menuItem =
                        bottomNav.menu.findItem(
                                HomeNavItems.sections.firstOrNull { it.sectionName == tab.id }?.id
                                        ?: continue
                        )
                                ?: continue
                // The item view is looked up by its menu item id. If no view is found, the tab
                // gets no highlight.
                val menuItemView = bottomNav.findViewById<View>(menuItem.itemId)
                if (menuItemView != null) {
                    val iArr = IntArray(2)
                    menuItemView.getLocationOnScreen(iArr)
                    // The highlight x is the item's screen left plus half its width, using integer
                    // division. For example, left 100 and width 81 gives 140.0.
                    map[key] =
                            Highlight.BottomNavigationMenuHighlight(
                                    iArr.first().toFloat() + (menuItemView.width / 2)
                            )
                }
            }
            return map
        }
        return emptyMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Bottom padding follows the navigation bar inset. The insets are returned unconsumed, so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // On every tab change, active tabs are reset to their unbadged icons. The chat badge is
        // reapplied by chatBadgeVisible.
        viewModel.currentTab.observe(this) { tab ->
            if (binding.bottomNavigation.menu.size() == 0) buildBottomMenu(tab)
            // This runs after any menu build, so the first emission both builds the menu and
            // resets its icons. Later emissions never rebuild the menu, even if the active tabs
            // change.
            tab.activeTabs.forEach { updateMenuItemIcon(it.id, false) }
        }
        // A push payload kept from the launch is routed once the dashboard is first laid out.
        binding.contentContainer.viewTreeObserver.addOnGlobalLayoutListener(DashboardLayoutListener(this))
        // A tab the view model selects (a link or push after login; the app's tab ids R.id.nav_*, or the tab's
        // destination id) opens as a tap on its bottom item would.
        viewModel.selectedTab.observe(this) { tabRes ->
            binding.bottomNavigation.selectedItemId = when (tabRes) {
                R.id.nav_home -> R.id.homeFragment
                R.id.nav_hub_move -> R.id.home_protocol
                R.id.nav_discovery -> R.id.discovery
                R.id.nav_academy -> R.id.academyNavHostFragment
                R.id.nav_chat -> R.id.chatFragment
                R.id.nav_sword_chat -> R.id.swordChatFragment
                R.id.nav_hub -> R.id.hub
                R.id.nav_sword_on_call -> R.id.on_call
                R.id.nav_profile -> R.id.profileFragment
                else -> tabRes
            }
        }
        // Session and assessment events both navigate through the same controller.
        viewModel.sessionEvents.observe(this) { direction ->
            navController.navigate(direction)
        }
        // Each call event starts the activity described by its intent.
        viewModel.callEvents.observe(this) { callIntent ->
            startActivity(callIntent)
        }
        viewModel.assessmentEvents.observe(this) { direction ->
            navController.navigate(direction)
        }
        // Only the "chat" tag is badged. An unknown tag makes updateMenuItemIcon a no-op.
        viewModel.chatBadgeVisible.observe(this) { hasUnreadMessages ->
            updateMenuItemIcon("chat", hasUnreadMessages)
        }
        // The view model's own directions (the language sheet's "Go to settings"): an activity opened by its deep
        // link, as BaseComposeActivity starts one.
        viewModel.direction.observe(this) { direction ->
            if (direction is app.navigation18.NavDirection.NavigateToActivityDirection) {
                // Other direction types are ignored here.
                startActivity(buildViewIntent(direction.schemeResource, direction.hostResource,
                    direction.arguments.toBundle(), direction.paths, direction.pathsResources,
                    direction.queries, direction.flags, direction.redirect))
                // finish runs after startActivity, so the new activity is launched before this one
                // closes.
                if (direction.toCloseActivity) finish()
            }
        }

        binding.composeView.setContent {
            // The flow is collected only while the lifecycle is at least STARTED.
            val showLanguagePicker by viewModel.showLanguagePicker.collectAsStateWithLifecycle()

            ThemeLocals.AppTheme {
                GuardaMainScaffold {
                    // Shows the stored language's display name next to the locale the resolver
                    // picks, with country. The three view model handlers answer the sheet's
                    // actions.
                    showLanguageSheet(
                            showLanguagePicker,
                            AppLocale.fromCode(appSharedPreferences.currentAppLanguage).displayLanguage,
                            localeManager.resolveAppLocale().displayLanguageWithCountry,
                            viewModel::onSwitchLanguageGoToSettings,
                            viewModel::onSwitchLanguageSetLanguage,
                            viewModel::onSwitchLanguageDismiss
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The intent is forwarded to each ToolbarFragment inside the nav host. If that host
        // fragment is absent, nothing is forwarded.
        supportFragmentManager.findFragmentById(fragmentContainerId)
                ?.childFragmentManager
                ?.fragments
                ?.filterIsInstance<ToolbarFragment>()
                ?.forEach { fragment ->
                    fragment.onNewIntent(intent)
                }

        with(viewModel) {
            // The extra defaults to false. When true, the chat tab is selected and the session
            // state is not handled on this intent.
            if (intent.getBooleanExtra("openChat", false)) {
                selectTab("chat", R.id.chatFragment)
            } else {
                handleSessionState()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Pending actions are handled synchronously, before the sync coroutine is launched.
        viewModel.also { viewModel ->
            viewModel.pendingActions?.let { actions ->
                viewModel.handlePendingActions(actions)
            }
            // Launched in viewModelScope, so the sync is not cancelled when the activity pauses.
            // It ends only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.sync() }
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.also { viewModel ->
            viewModel.viewModelScope.launch { viewModel.onStart() }
            // Called directly between the two launches, without waiting for onStart's coroutine.
            foregroundMessageSender.refresh()
            viewModel.viewModelScope.launch { viewModel.fetchUnreadMessageCount() }
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.also { viewModel ->
            viewModel.viewModelScope.launch { viewModel.onStop() }
        }
    }

    override fun onNavItemSelected(itemId: String) {
        // These ids select their items directly. Any other id is ignored.
        when (itemId) {
            "academy" -> binding.bottomNavigation.selectedItemId = R.id.academyNavHostFragment
            "profile" -> binding.bottomNavigation.selectedItemId = R.id.profileFragment
            "sword_chat" -> binding.bottomNavigation.selectedItemId = R.id.swordChatFragment
            "chat" -> binding.bottomNavigation.selectedItemId = R.id.chatFragment
        }
    }
}
