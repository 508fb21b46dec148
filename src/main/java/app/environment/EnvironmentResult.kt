/*
 * Bundles an environment name and required endpoint with optional extra endpoints and keys.
 */
package app.environment

data class EnvironmentResult(
    val environment: String,
    val endpoint: String,
    val endpointMember: String?,
    val endpointAi: String?,
    val endpointChat: String?,
    val endpointLogging: String?,
    val segmentKey: String?,
    val revenueCatKey: String?,
)
