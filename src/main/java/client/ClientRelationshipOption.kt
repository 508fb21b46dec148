package client

/** One relationship option of the health coverage form (from the stored RelationshipOptionEntity rows). */
data class ClientRelationshipOption(val key: String, val translatedText: String, val text: String)
