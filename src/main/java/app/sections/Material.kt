/*
 * Plain icon-and-text pair with the same fields as MaterialResponse, but not Parcelable.
 */
package app.sections

data class Material(
    val icon: String,
    val text: String,
)
