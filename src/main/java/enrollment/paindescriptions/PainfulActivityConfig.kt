/*
 * Describes one painful-activity option: key, text, and the exclusive and freeText flags.
 */
package enrollment.painDescriptions

data class PainfulActivityConfig(
    val key: String,
    val exclusive: Boolean,
    val freeText: Boolean,
    val text: String
) {
    // Hashes and prints text right after key, ahead of the flags
    override fun hashCode(): Int {
        // The generated equals and this hashCode both use all four fields, so configs that are
        // equal still hash alike.
        var result = key.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + exclusive.hashCode()
        result = 31 * result + freeText.hashCode()
        return result
    }

    override fun toString(): String {
        return "PainfulActivityConfig(key=$key, text=$text, exclusive=$exclusive, freeText=$freeText)"
    }
}
