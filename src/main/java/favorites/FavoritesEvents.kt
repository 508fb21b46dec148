package favorites

import app.analytics6.AnalyticsTracker

/**
 * The academy favourites' analytics: their screen logs its events through [analytics].
 */
class FavoritesEvents(val analytics: AnalyticsTracker)
