package app.kit

import app.analytics6.AnalyticsTracker

/** The analytics of the kit return (the pickup's calendar and address steps). */
class KitReturnTracker(val analytics: AnalyticsTracker)
