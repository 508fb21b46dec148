/*
 * Holds an optional name, photo and program; hasName is set once, when the object is built.
 */
package app.sections

data class PTInfo(
    val name: String? = null,
    val photo: String? = null,
    val program: String? = null
) {

    val hasName: Boolean = name != null
}
