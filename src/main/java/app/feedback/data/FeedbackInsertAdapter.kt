package app.feedback.data

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity
import guarda.data.converters.Converters

class FeedbackInsertAdapter : EntityWriter() {
    /**
     * Returns the insert SQL. An existing row with the same id is replaced, so inserting again
     * overwrites it.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `feedback` (`id`,`challenging`,`msat`,`msatReasons`,`msatOtherDetails`) VALUES (?,?,?,?,?)"

    /**
     * Indices are 1-based and must follow the column order in the SQL above.
     */
    public override fun bind(statement: SQLiteStatement, value: Any) {
        val _item: FeedbackEntity = value as FeedbackEntity
        statement.bindText(parameterIndex = 1, value = _item.feedbackId)
        statement.bindLong(parameterIndex = 2, value = _item.challenging)
        statement.bindLong(parameterIndex = 3, value = _item.msat)
        // The reasons list is stored as one joined string column.
        statement.bindText(parameterIndex = 4, value = Converters.joinEquipments(_item.msatReasons))
        val _tmpMsatOtherDetails: String? = _item.msatOtherDetails
        // Only this column may be null. Null binds SQL NULL instead of a string.
        if (_tmpMsatOtherDetails == null) {
            statement.bindNull(parameterIndex = 5)
        } else {
            statement.bindText(parameterIndex = 5, value = _tmpMsatOtherDetails)
        }
    }
}
