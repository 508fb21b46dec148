package client

/** The coverage types and relationship options of the health coverage form (HealthCoverageMapContinuation). */
data class ClientHealthCoverageData(
    val coverageTypes: List<ClientCoverageType>,
    val relationshipOptions: List<ClientRelationshipOption>,
    val showRelationshipField: Boolean,
)
