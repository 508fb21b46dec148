/*
 * Wraps one AnalyticsTracker in a private property and exposes nothing else.
 */
package app.storage2

import app.analytics6.AnalyticsTracker

class SecureStorageHolder(
    private val storage: AnalyticsTracker
)
