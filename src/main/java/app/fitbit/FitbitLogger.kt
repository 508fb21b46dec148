/*
 * Top-level logger tagged "Fitbit", created lazily on first access and then shared.
 */
package app.fitbit

import logging.Logger

val logger: Logger by lazy { Logger("Fitbit") }
