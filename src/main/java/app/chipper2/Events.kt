/*
 * Row shape of a stored event; every field except id is nullable.
 */
package app.chipper2

data class Events(
    val id: String,
    val type: String?,
    val event: String?,
    val timestamp: Long?,
    val uploaded: Long?,
    val created_at: Long?,
)
