/*
 * Declares the suspend insert and lookup operations for calories rows.
 */
package calories

import com.talratix.guarda.storage.database.tables.calories.CaloriesEntity

interface CaloriesDao {

    suspend fun insertAll(list: ArrayList<CaloriesEntity>)

    suspend fun queryBySource(source: String): Any?
}
