/*
 * Sends onboarding analytics events, prefixing each name with MA_ and attaching abTests, possibly
 * null, under ab_tests.
 */
package onboarding

import app.analytics6.AnalyticsTracker

class OnboardingTracker(val analytics: AnalyticsTracker) {
    fun trackOnboardingEvent(name: String, abTests: String?) {
        analytics.trackEvent(
            eventName = "MA_${name}",
            feature = "Onboarding",
            properties = hashMapOf("ab_tests" to abTests)
        )
    }
}
