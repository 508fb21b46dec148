/*
 * Sends the wizard-viewed PUT through the event's payload, cast to WizardApi.
 */
package app.mapping

import retrofit2.Response

suspend fun ServiceEvent.markWizardSeenSuspend(): Response<Unit> {
    return (payload as WizardApi).markWizardViewed()
}
