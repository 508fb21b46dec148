/*
 * Fetches the FAQ list through the shared apiCall and toResult path. On success it caches a title
 * and description copy in DawnPreferences, then returns the same result it received. The caller
 * therefore gets the response objects, not the cached Faq copies.
 */
package onboarding.logic

import app.bodymass.ServiceEndpoint
import app.ext.toResult
import app.faq.Faq
import app.faq2.FaqsResponse
import app.faq2.getFaqsInvoke
import app.preferences2.DawnPreferences
import app.result.Result2 as DomainResult
import retrofit2.Response

/** Fetches the FAQs from the API, stores them in the preferences and returns the result. */
class GetFaqsUseCase(
    private val api: ServiceEndpoint,
    private val dawnPreferences: DawnPreferences,
) {
    suspend operator fun invoke(): DomainResult<Any> {
        @Suppress("UNCHECKED_CAST")
        val result = api.apiCall {
            api.getFaqsInvoke() as Response<Any>
        }.toResult()
        if (result is DomainResult.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val faqs = result.data as List<FaqsResponse>
            val uiFaqs = faqs.map { Faq(title = it.title, description = it.description) }
            dawnPreferences.updateFaqs(uiFaqs)
        }
        // On a non-success result the preferences are left as they were.
        return result
    }
}
