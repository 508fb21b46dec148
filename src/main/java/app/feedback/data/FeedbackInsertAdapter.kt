package app.feedback.data

import app.database.DbStatement
import app.session2.EntityWriter
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity
import guarda.data.converters.Converters

class FeedbackInsertAdapter : EntityWriter() {
    /**
     * Returns the insert SQL. An existing row with the same id is replaced, so inserting again
     * overwrites it.
     */
    public override fun getTableName(): String =
        "INSERT OR REPLACE INTO `feedback` (`id`,`challenging`,`msat`,`msatReasons`,`msatOtherDetails`) VALUES (?,?,?,?,?)"

    /**
     * Indices are 1-based and must follow the column order in the SQL above.
     */
    public override fun bindStatement(statement: DbStatement, value: Any) {
        val _item: FeedbackEntity = value as FeedbackEntity
        statement.bindString(parameterIndex = 1, value = _item.feedbackId)
        statement.bindLong(parameterIndex = 2, value = _item.challenging)
        statement.bindLong(parameterIndex = 3, value = _item.msat)
        // The reasons list is stored as one joined string column.
        statement.bindString(parameterIndex = 4, value = Converters.joinEquipments(_item.msatReasons))
        val _tmpMsatOtherDetails: String? = _item.msatOtherDetails
        // Only this column may be null. Null binds SQL NULL instead of a string.
        if (_tmpMsatOtherDetails == null) {
            statement.bindNull(parameterIndex = 5)
        } else {
            statement.bindString(parameterIndex = 5, value = _tmpMsatOtherDetails)
        }
    }
}
