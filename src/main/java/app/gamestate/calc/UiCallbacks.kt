/*
 * Holds a payload captured at construction, and kind picks how invoke combines it with the
 * argument. The branches cover metric building, focus, analytics logging, membership and settings
 * checks, offset updates, badge click handling, right-to-left placement and session details
 * enrichment. Each branch casts both payload and argument to its own types, so a mismatched kind
 * fails with ClassCastException at call time. Branches that act by side effect return Unit.
 */
package app.gamestate.calc

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import android.net.Uri
import androidx.compose.ui.unit.LayoutDirection
import app.dashboard.sections.GetHomeDashboardUseCase
import app.lib.threadsafe.runBlockingToList
import app.navigation18.NavDirection
import app.pair.isValidUrl
import app.session.event.SessionEventWindow
import app.session.ui3.SessionDetailsUiState
import app.session.ui3.SessionDetailsViewModel
import app.settings.SettingsStore
import badges.ui.BadgesViewModel
import badges.ui.LastAchievedBadgesUIState
import linearequation.Statistics
import storage.sharedpreferences.ext.isDptGoUnit
import storage.sharedpreferences.ext.isProgramFinished

class UiCallbacks(
    val payload: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val events = runBlockingToList((p1 as SessionEventWindow).getEvents())
            // Works like PercentileMetric kind 0, but over pressure values at 0.95, with payload
            // as the metric name.
            MetricRecord(payload as String, "v1", value = Statistics.percentile(events.map { it.pressure }, 0.95))
        }
        1 -> {
            (payload as FocusManager).y(false)
            Unit
        }
        2 -> {
            (payload as GetHomeDashboardUseCase).logHomeEvent(p1 as Int?, "21")
            Unit
        }

        // Looks the argument up in the captured collection; a null argument is looked up like any
        // other element.
        3 -> (payload as Collection<*>).contains(p1)
        4 -> {
            payload as MutableState<Offset>

            // Writing value replaces the stored offset, and Compose readers of this state see the
            // new value.
            payload.value = p1 as Offset
            Unit
        }
        // Clicking on each badge card should redirect user based on the card's data (voucher or not)
        5 -> {
            (payload as BadgesViewModel).run {
                // position indexes the list directly, so an out-of-range index throws from get. A
                // null list skips navigation.
                val position = p1 as Int

                val state = state.value
                val badges = (state as LastAchievedBadgesUIState).lastAchievedBadgesList
                badges?.get(position)?.let { badge ->
                    val voucherUrl = badge.voucherStoreUrl

                    // A badge with no voucher or an invalid URL leads to the collection screen.
                    // Otherwise the store URL opens first and then the activity finishes.
                    // sendBadgesEvent runs on either path, and also when the list is null.
                    if (!badge.hasVoucher || !voucherUrl.isValidUrl()) {
                        analytics.tracker.trackEvent("MA_gamification_see_collection", "Gamification")
                        navigateTo(collectionNavigation)
                    } else {
                        analytics.emitOpenStoreClicked(badge.key, "congrats_page")
                        navigateTo(NavDirection.NavigateToUrl(Uri.parse(voucherUrl.orEmpty())))
                        navigateTo(NavDirection.FinishActivity)
                    }
                }

                sendBadgesEvent()
            }
            Unit
        }
        // True only when the argument is not yet a key in the store.
        6 -> !(payload as SettingsStore).keys().contains(p1 as String)
        // mirrors the x position in right-to-left layouts
        7 -> {
            val placeable = payload as Placeable
            val scope = p1 as Placeable.PlacementScope
            // Mirroring happens only when the scope's direction is not Ltr and scope.u() is
            // nonzero; mirroredX is scope.u() minus placeable.a_7.
            if (scope.n() != LayoutDirection.Ltr && scope.u() != 0) {
                val mirroredX = scope.u() - placeable.a_7
                val origin = 0
                Placeable.PlacementScope.b(scope, placeable)
                // The long packs mirroredX - origin into the upper 32 bits and origin into the
                // lower 32 bits; the mask keeps the lower half from spilling into the upper half.
                // With scope.u() = 300 and placeable.a_7 = 100, the upper half holds 200.
                placeable.L0(0f, a2.j_2.d((origin.toLong() and 0xffffffffL) or ((mirroredX - origin).toLong() shl 32), placeable.r), null)
            } else {
                Placeable.PlacementScope.b(scope, placeable)
                // In left-to-right layouts, or when scope.u() is zero, both packed halves are 0.
                placeable.L0(0f, a2.j_2.d(0L, placeable.r), null)
            }
            Unit
        }
        else -> {
            (payload as SessionDetailsViewModel).run {
                // Returns a copy with four flags refreshed from preferences, the remote toggle and
                // the saved arguments. The upcoming-details flag needs both the toggle and a
                // deep-link entry, and fromDeepLink is read only when the toggle is on.
                val sessionDetails = p1 as SessionDetailsUiState
                sessionDetails.copy(
                    isDptGoMemberUnit = isDptGoUnit(appSharedPreferences),
                    isInformationCardAvailable = appSharedPreferences.sessionDetailsInformationCard,
                    isUpcomingSessionDetailsEnabled = remoteFeatureToggle.isEnabled() && savedSessionArgs.fromDeepLink,
                    isToShowSessionHistory = isProgramFinished(appSharedPreferences),
                )
            }
        }
    }
}
