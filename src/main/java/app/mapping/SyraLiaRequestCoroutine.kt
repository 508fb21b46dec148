/*
 * Casts the provider's request to WizardApi and suspends on getWizard with the stored ids.
 */
package app.mapping

import app.account.programs.ServiceCodeProvider

class SyraLiaRequestCoroutine(val request: ServiceCodeProvider, val ids: List<String>) {
    suspend operator fun invoke(): Any? =
        (request.request as WizardApi).getWizard(ids)
}
