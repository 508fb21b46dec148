/*
 * Reads light_uv rows whose readAt sorts after the given key as text, in ascending readAt order,
 * and maps each row to a LightUvEntity. Because it is a Function1 over SQLiteConnection, it can be
 * passed anywhere a block taking a connection is expected, and the caller chooses the connection
 * and any transaction.
 */
package signup.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.light.LightUvEntity

class SignupFormQuery(
  private val key: String
) : Function1<SQLiteConnection, List<LightUvEntity>> {
  override fun invoke(connection: SQLiteConnection): List<LightUvEntity> {
    val statement = connection.prepare(
      """
        SELECT * 
        FROM light_uv 
        WHERE 
            readAt > ? 
        ORDER BY readAt ASC
    """
    )

    try {
      // The value 1 is the bind position of the single placeholder. Result columns are looked up
      // by name below.
      val columnIndex = 1
      statement.bindText(columnIndex, key)
      val readAtIndex =
        getColumnIndexOrThrow(statement, "readAt")
      val uvIndex =
        getColumnIndexOrThrow(statement, "uv")
      val sourceIndex =
        getColumnIndexOrThrow(statement, "source")
      val utcOffsetIndex =
        getColumnIndexOrThrow(statement, "utcOffset")
      val result = mutableListOf<LightUvEntity>()
      while (statement.step()) {
        val item = LightUvEntity(
          readAt = statement.getText(readAtIndex),
          uv = statement.getDouble(uvIndex).toFloat(),
          source = statement.getText(sourceIndex),
          utcOffset = statement.getText(utcOffsetIndex)
        )
        result.add(item)
      }
      return result
    } finally {
      statement.close()
    }
  }
}
