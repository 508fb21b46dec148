/*
 * Fetches wizard pages by casting the request's api to WizardPagesApi; any other api type throws
 * ClassCastException.
 */
package app.wizard.data

import network.GetRequest

import retrofit2.Response

internal class MiriTecInfoRequest {

    suspend operator fun invoke(
        request: GetRequest<*>,
    ): Response<MiriTecResponse> {
        return (request.api as WizardPagesApi).fetchWizardPages()
    }
}
