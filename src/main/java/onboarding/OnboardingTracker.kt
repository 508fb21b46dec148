package onboarding

import app.analytics6.AnalyticsTracker

class OnboardingTracker(val analytics: AnalyticsTracker) {
    fun trackOnboardingEvent(name: String, abTests: String?) {
        // The event name gets an MA_ prefix. abTests may be null.
        analytics.logEvent(
            event = "MA_${name}",
            categoryName = "Onboarding",
            properties = hashMapOf("ab_tests" to abTests)
        )
    }
}
