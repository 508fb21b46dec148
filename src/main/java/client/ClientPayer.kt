package client

/** One insurance payer of the client (from the stored PayerEntity rows). */
data class ClientPayer(val key: String, val name: String)
