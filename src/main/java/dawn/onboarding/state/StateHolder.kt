/*
 * Wraps an AnalyticsTracker, exposing it read-only as the state property.
 */
package dawn.onboarding.state

import app.analytics6.AnalyticsTracker

class StateHolder(val state: AnalyticsTracker)
