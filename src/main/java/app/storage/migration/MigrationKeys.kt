/*
 * Holds one shared empty set that ShouldRunMigrationCheck recognises by reference, not by
 * contents.
 */
package app.storage.migration

object MigrationKeys {
    val emptyKeys: MutableSet<String> = mutableSetOf()
}
