/*
 * Holds one AnalyticsTracker instance, exposed read-only as model.
 */
package app.holder3

import app.analytics6.AnalyticsTracker

class ModelHolder(val model: AnalyticsTracker)
