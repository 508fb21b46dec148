/*
 * Binds a FeedbackEntity to a parameterized INSERT OR REPLACE on the feedback table. Room prepares
 * the statement from createQuery and calls bind to fill it for each entity.
 */
package app.feedback.data

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity
import guarda.data.converters.Converters

class FeedbackInsertAdapter : EntityInsertAdapter<FeedbackEntity>() {
    /**
     * The placeholder order fixes the bind indexes: 1 id, 2 challenging, 3 msat, 4 msatReasons, 5
     * msatOtherDetails.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `feedback` (`id`,`challenging`,`msat`,`msatReasons`,`msatOtherDetails`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: FeedbackEntity) {
        val _item: FeedbackEntity = entity
        statement.bindText(index = 1, value = _item.id)
        statement.bindLong(index = 2, value = _item.challenging.toLong())
        statement.bindLong(index = 3, value = _item.msat.toLong())
        // The list is stored as one text value, e.g. ["pain", "time"] becomes "pain,time".
        statement.bindText(index = 4, value = _item.msatReasons.joinToString(","))
        val _tmpMsatOtherDetails: String? = _item.msatOtherDetails
        // A null detail is written as SQL NULL, which the DAO's isNull check reads back as null.
        if (_tmpMsatOtherDetails == null) {
            statement.bindNull(index = 5)
        } else {
            statement.bindText(index = 5, value = _tmpMsatOtherDetails)
        }
    }
}
