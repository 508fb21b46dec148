/*
 * Decides whether migration should run, based on which expected keys the preferences still lack.
 */
package app.storage.migration

class ShouldRunMigrationCheck(
    private val excludedKeys: Set<String>
) {

    suspend operator fun invoke(preferences: MigrationContext): Boolean {
        val preferenceKeys = preferences.asMap().keys.map { it.name }
        // This is an identity check, so a different empty set falls through, and any() on an empty
        // set returns false.
        return if (excludedKeys === MigrationKeys.emptyKeys) {
            true
        } else {
            excludedKeys.any { !preferenceKeys.contains(it) }
        }
    }
}
