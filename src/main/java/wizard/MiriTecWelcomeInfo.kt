/*
 * Welcome content made of a title, an image and an optional description.
 */
package wizard

data class MiriTecWelcomeInfo(
    val title: String,
    val description: String?,
    val image: String
)
