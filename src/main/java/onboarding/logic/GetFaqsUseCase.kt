package onboarding.logic

import app.bodymass.ServiceEndpoint
import app.ext.toResult
import app.faq.Faq
import app.faq2.FaqItem
import app.preferences2.DawnPreferences
import app.result.DomainResult

/** Fetches the FAQs from the API, stores them in the preferences and returns the result. */
class GetFaqsUseCase(
    private val api: ServiceEndpoint,
    private val dawnPreferences: DawnPreferences,
) {
    /**
     * Only a success overwrites the stored FAQs. A failure is returned unchanged and leaves the
     * stored FAQs as they were.
     */
    suspend operator fun invoke(): DomainResult {
        val result = api.apiCall {
            api.faqs()
        }.toResult()
        if (result is DomainResult.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val faqs = result.data as List<FaqItem>
            val uiFaqs = faqs.map { Faq(title = it.title, description = it.description) }
            dawnPreferences.updateFaqs(uiFaqs)
        }
        return result
    }
}
