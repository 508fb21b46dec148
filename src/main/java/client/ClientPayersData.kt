package client

/** The client's payers and whether the payer field is enabled and required (PayersDataContinuation). */
data class ClientPayersData(
    val payers: List<ClientPayer>,
    val isEnabled: Boolean,
    val isRequired: Boolean,
)
