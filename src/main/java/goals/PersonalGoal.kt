/*
 * Holds one personal goal for display; withAchieved returns a copy differing only in the achieved
 * flag and leaves this instance unchanged.
 */
package goals

data class PersonalGoal(
    val id: String,
    val icon: String,
    val description: String,
    val descriptionPlaceholder: String?,
    val isAchieved: Boolean

) {
    fun withAchieved(isAchieved: Boolean): PersonalGoal {
        return this.copy(isAchieved = isAchieved)
    }
}
