/*
 * Provides the package-wide event logger, tagged "HealthConnect", that the wrapper uses for its
 * permission warnings.
 */
package app.healthconnect

import app.chipper2.EventLogger

internal val HealthConnectLog =  EventLogger.create("HealthConnect")
