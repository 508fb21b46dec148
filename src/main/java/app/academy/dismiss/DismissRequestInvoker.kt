/*
 * Sends one dismiss request for a content item by casting the provider's endpoint to the dismiss
 * API and returning the raw response.
 */
package app.academy.dismiss

import academy3.AcademyItem
import app.signup.registration.ServiceCodeProvider
import retrofit2.Response

internal class DismissRequestInvoker(
    private val request: ServiceCodeProvider,
    private val item: UnfinishedContentItemDismissBody,
) {
    suspend operator fun invoke(): Response<List<AcademyItem>> {
        return (request.endpoint as UnfinishedContentApi).dismissContent(item)
    }
}
