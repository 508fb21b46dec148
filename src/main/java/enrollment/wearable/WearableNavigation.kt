/*
 * Builds navigation directions to the wearable step. One takes a key with an optional destination
 * and type, and the other passes only the key as platformId with no type.
 */
package enrollment.wearable

import app.navigation18.NavDirection.NavigateToComposeRouteDirection
import app.navigation18.create
import enrollment.step.EnrollmentEvent

internal fun createDestination(destination: String? = null, type: String? = null, key: String): NavigateToComposeRouteDirection {
    return EnrollmentEvent.WearableStep(key, destination, type).create()
}

internal fun createKeyDestination(key: String): NavigateToComposeRouteDirection {
    return EnrollmentEvent.WearableStep(platformId = key, type = null).create()
}
