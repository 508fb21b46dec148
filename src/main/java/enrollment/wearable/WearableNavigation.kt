package enrollment.wearable

import app.navigation.NavigationDirection.NavigateToComposeRouteDirection
import app.navigation.toDirection
import enrollment.step.EnrollmentEvent

/**
 * key is passed as the first argument of WearableStep, the platformId that createKeyDestination
 * sets by name.
 */
internal fun createDestination(destination: String? = null, type: String? = null, key: String): NavigateToComposeRouteDirection {
    return EnrollmentEvent.WearableStep(key, destination, type).toDirection()
}

internal fun createKeyDestination(key: String): NavigateToComposeRouteDirection {
    return EnrollmentEvent.WearableStep(platformId = key, type = null).toDirection()
}
