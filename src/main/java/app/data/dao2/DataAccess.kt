/*
 * Declares suspend lookups by key, returning either one optional Entry or a list.
 */
package app.data.dao2

interface DataAccess {

    suspend fun fetchEntry(key: String): Entry?

    suspend fun fetchEntries(key: String): List<Entry>
}
