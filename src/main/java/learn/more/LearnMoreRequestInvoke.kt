/*
 * Invoking this object casts the provider's service to LearnMoreApi and fetches the learn-more
 * content for the stored unit.
 */
package learn.more

internal class LearnMoreRequestParams(private val serviceCodeProvider: ServiceCodeProvider, private val unit: String) {

    suspend operator fun invoke() = (serviceCodeProvider.service as LearnMoreApi).fetchLearnMore(unit)
}
