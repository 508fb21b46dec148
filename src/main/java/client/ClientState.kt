package client

/** One state of the client's state picker (from the stored StateEntity rows). */
data class ClientState(
    val code: String,
    val hieSkipEnabled: Boolean,
    val wheelEnabled: Boolean,
    val name: String,
)
