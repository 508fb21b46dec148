/*
 * One program page with title, description, image and items; id, type and itemsTitle are nullable.
 */
package wizard

data class MiriTecProgramPage(
    val id: String?,
    val title: String,
    val description: String,
    val image: String,
    val type: String?,
    val itemsTitle: String?,
    val items: List<String>
)
