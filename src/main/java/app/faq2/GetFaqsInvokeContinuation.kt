/*
 * Calls getFaqs on the endpoint's target cast to OnboardingApi; any other target type throws
 * ClassCastException.
 */
package app.faq2

import app.onboarding5.OnboardingApi
import app.bodymass.ServiceEndpoint

suspend fun ServiceEndpoint.getFaqsInvoke(): Any? {
    return (target as OnboardingApi).getFaqs()
}
