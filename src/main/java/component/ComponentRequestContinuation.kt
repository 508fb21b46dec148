package component

import app.onboarding.ServiceCodeSource
import app.wearable.healthsetup.ProgramComponentApi

// Fetches the program component with the given id from the endpoint.
class ComponentRequestContinuation(private val deps: ServiceCodeSource, private val componentId: String) {

    /**
     * Throws ClassCastException when the endpoint does not implement ProgramComponentApi.
     */
    suspend operator fun invoke() = (deps.endpoint as ProgramComponentApi).getProgramComponent(componentId)

}
