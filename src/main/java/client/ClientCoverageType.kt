package client

/** One health coverage type of the client (from the stored CoverageTypeEntity rows). */
data class ClientCoverageType(val key: String, val text: String, val translatedText: String)
