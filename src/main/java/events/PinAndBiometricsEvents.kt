package events

import app.analytics6.AnalyticsTracker

/**
 * The analytics events of the PIN and biometrics screens (category "Login with PIN & Biometrics").
 */
class PinAndBiometricsEvents(val analyticsTracker: AnalyticsTracker)
