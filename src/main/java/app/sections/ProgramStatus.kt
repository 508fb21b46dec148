/*
 * UI model of member name and therapist image; hasMemberName is computed once, at construction.
 */
package app.sections

data class ProgramStatus(
    val memberName: String?,
    val physicalTherapistImage: String?
) {
    val hasMemberName = memberName != null

    constructor() : this(null, null)
}
