/*
 * Plain value pair of a non-null title and description, with equality, hashing and text form
 * derived from both fields in that order.
 */
package app.sections

class Step(
    val title: String,
    val description: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Step) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Step(title=$title, description=$description)"
    }
}
