package app.mapping

import hO.D_2

/**
 * Assumes payload is a WizardApi; any other payload throws ClassCastException.
 */
suspend fun ServiceEvent.markWizardSeenSuspend(): D_2<Unit> {
    return (payload as WizardApi).markWizardViewed()
}
