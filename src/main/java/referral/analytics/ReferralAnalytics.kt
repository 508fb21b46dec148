/*
 * Sends referral-program analytics events through the injected AnalyticsTracker. Each event goes
 * to AnalyticsTracker.trackProviders with a string map of properties. Creation events pass through
 * a private helper that sets both location and condition to the PROFILE value. Dismissal and
 * share-completed events are logged directly with the caller's condition. Event names and property
 * keys are string literals, so renaming one changes what downstream reports receive.
 */
package referral.analytics

import app.analytics6.AnalyticsTracker

class ReferralAnalytics(
    private val analytics: AnalyticsTracker
) {
    fun trackReferralCreated(
        referralType: String
    ) {
        // Location and condition both receive "profile", so every creation event logged from here
        // carries that same value in both properties.
        trackReferral(
            referralType = referralType,
            location = PROFILE,
            condition = PROFILE
        )
    }

    private fun trackReferral(
        referralType: String,
        location: String,
        condition: String
    ) {
        analytics.logEvent(
            eventName = "Referral Created",
            providers = AnalyticsTracker.trackProviders,
            data = hashMapOf(
                "referral_type" to referralType,
                "location" to location,
                "condition" to condition
            )
        )
    }

    fun trackProgramDismissed(
        condition: String
    ) {
        analytics.logEvent(
            eventName = "Referral Program Dismissed",
            providers = AnalyticsTracker.trackProviders,
            data = hashMapOf(
                "condition" to condition
            )
        )
    }

    fun trackShareCompleted(
        condition: String,
        externalAppBundleId: String,
        referralType: String
    ) {
        analytics.logEvent(
            eventName = "Referral Program Share Completed",
            providers = AnalyticsTracker.trackProviders,
            data = hashMapOf(
                "condition" to condition,
                "external_app_bundle_id" to externalAppBundleId,
                "referral_type" to referralType
            )
        )
    }

    companion object {
        const val PROFILE = "profile"
    }
}
