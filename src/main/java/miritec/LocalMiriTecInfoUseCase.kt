package miritec

import app.analytics6.AnalyticsTracker

/** The holder of the analytics its view models log with: [source] is the app's tracker. */
class LocalMiriTecInfoUseCase(val source: AnalyticsTracker)
