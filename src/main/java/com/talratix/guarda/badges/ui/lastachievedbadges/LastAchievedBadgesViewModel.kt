/*
 * Holds the last achieved badges state, a deeplink config that opens the badges screen with a back
 * button, and an analytics call that reports counts from whatever badge list the state currently
 * holds.
 */
package com.talratix.guarda.badges.ui.lastachievedbadges

import badgesanalytics.BadgesEvents
import base.BaseViewModel
import com.talratix.guarda.R
import extensions.orZero
import lastbadgesstate.LastAchievedBadgesState
import navigation.NavigationTarget
import navigation.OppositeButton
import notifications.NotificationPayloadHolder
import app.preferences2.MemberPreferences as AppSharedPreferences

class LastAchievedBadgesViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val dataSource: NotificationPayloadHolder,
    private val badgesEvents: BadgesEvents,
) : BaseViewModel<LastAchievedBadgesState>() {

    override fun initialState(): LastAchievedBadgesState {
        return LastAchievedBadgesState(true)
    }

    val badgeListConfig = NavigationTarget.DeeplinkConfig(
        deeplinkSchemeResId = R.string.deeplink_scheme,
        deeplinkPathResId = R.string.deeplink_host_my_badges,
        showBack = true,
        oppositeButton = OppositeButton.Default
    )

    fun trackAchievedBadges() {
        // The achieved total is the size of the whole list and the locked total the number with
        // isLocked set: 5 badges with 2 locked reports 5 and 2, and a null list reports 0 for both
        // through orZero.
        val totalAchievedBadges = state.value.badges?.size.orZero()
        val totalLockedBadges = state.value.badges?.filter { it.isLocked }?.size.orZero()

        // The section is the fixed value external_badges on every call.
        badgesEvents.trackBadgesViewed(
            totalLockedBadges = totalLockedBadges,
            totalAchievedBadges = totalAchievedBadges,
            section = "external_badges"
        )
    }
}
