/*
 * A function reference that sends its single argument to one of three handlers picked by variant.
 * Variant 0 treats the argument as an index into an EngagementViewModel's item list and either
 * opens the item's deep link or logs a collection event and navigates to the collection screen.
 * Variant 1 tracks which tab of an UnplannedActivityViewModel was clicked. Other variants store a
 * FocusVisibilityTracker in an AcademySearchViewModel's state. The bound receiver must match the
 * variant's view-model type, since each branch casts it.
 */
package app.nav2

import androidx.compose.runtime.MutableState
import android.net.Uri
import app.academy.ui.AcademySearchState
import academy.search.ui.AcademySearchViewModel
import app.analytics6.AnalyticsTracker
import app.engagement3.EngagementUiState
import app.engagement3.EngagementViewModel
import app.focus.FocusVisibilityTracker
import app.links.LinkChecks
import app.navigation.NavigationEvent
import app.progress.UnplannedActivityViewModel
import com.talratix.guarda.bloom.navigation.BloomNavigation
import kotlin.jvm.internal.FunctionReferenceImpl

class TabClickHandler : FunctionReferenceImpl, Function1<Any?, Any?> {
    val variant: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.variant = variant
    }

    override fun invoke(obj: Any?): Any? {
        when (this.variant) {
            0 -> {
                val index = (obj as Number).toInt()
                val viewModel = this.receiver as EngagementViewModel
                val analytics = viewModel.analytics
                // Cancels any pending action before the clicked item is handled.
                if (viewModel.hasPendingAction) {
                    viewModel.pendingAction.cancel()
                }
                // The index must lie inside the current items list, or the list access throws.
                val item = (viewModel.uiState.value as EngagementUiState).items[index]

                val hasLink = item.hasDeepLink
                val link = item.deepLink

                // The deep link is used only when the item flags one and LinkChecks.isSupported
                // accepts it; every other case takes the collection path.
                if (hasLink && LinkChecks.isSupported(link)) {
                    analytics.trackItemClick(item.id, "bloom_session")
                    val uri = Uri.parse(link ?: "")
                    viewModel.navigate(NavigationEvent.OpenUri(uri))
                } else {
                    // Logs a fixed gamification event and category through the tracker, with the
                    // optional arguments left null.
                    AnalyticsTracker.logEvent(
                        analytics.tracker,
                        "MA_gamification_see_collection",
                        "Gamification",
                        null,
                        null,
                        null,
                        28
                    )
                    viewModel.navigate(BloomNavigation.collectionDestination)
                }
            }
            1 -> {
                val index = (obj as Number).toInt()
                val tabAnalytics = (this.receiver as UnplannedActivityViewModel).tabAnalytics
                // Index 0 tracks the activities menu and index 1 the favorites menu; any other
                // index tracks nothing.
                if (index != 0) {
                    if (index == 1) {
                        tabAnalytics.trackTab("favorites_menu")
                    }
                } else {
                    tabAnalytics.trackTab("activities_menu")
                }
            }
            else -> {
                val selected = obj as FocusVisibilityTracker
                val viewModel = this.receiver as AcademySearchViewModel
                val lazyState = viewModel.lazyState
                // The state is read twice: once as a writable MutableState, and once for the
                // current AcademySearchState, which is copied with only navigationEvent replaced.
                val state = lazyState.value as MutableState<Any?>
                val current = (lazyState.value as MutableState<*>).value as AcademySearchState
                state.value = current.copy(
                    navigationEvent = selected
                )
            }
        }

        // Returns Unit for every variant.
        return Unit
    }

    /**
     * Builds the onTabClick reference on UnplannedActivityViewModel directly, fixing arity 1, the
     * method signature and variant 1.
     */
    constructor(boundReceiver: Any?) : super(
        1,
        boundReceiver,
        UnplannedActivityViewModel::class.java,
        "onTabClick",
        "onTabClick(I)V",
        0
    ) {
        variant = 1
    }
}
