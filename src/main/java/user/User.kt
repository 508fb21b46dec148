/*
 * Plain user record in which every field is required except the nullable profile picture.
 */
package user

data class User(
    val id: String,
    val firstName: String,
    val lastName: String,
    val profilePicture: String?,
    val type: String
)
