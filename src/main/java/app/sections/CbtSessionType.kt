/*
 * Pairs a type string with a name; equals and hashCode use both, so two instances built from the
 * same strings compare equal and hash the same.
 */
package app.sections

class CbtSessionType(
    val type: String,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbtSessionType) return false

        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CbtSessionType(type=$type, name=$name)"
    }
}
