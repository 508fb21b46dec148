package app.summary

import app.analytics6.AnalyticsTracker

// Simple class to hold analytics instance
class AnalyticsHolder(val analytics: AnalyticsTracker)
