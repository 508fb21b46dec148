/*
 * Writes one session config entity into the session_configs table through Room's insert adapter:
 * createQuery supplies a 24-column INSERT OR REPLACE, and bind fills each positional parameter
 * from the entity in the column order of that statement. Several entity properties go to columns
 * of other names: minValidContractionRange to calibrationMinContraction, externalSessionKey to
 * sessionKey and revision to sessionId. Kind 0 of DaoQueryFunction reads these columns back, so a
 * change to a column name or order has to be made in both places.
 */
package app.sessions

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity

class SessionConfigsInsertAdapter : EntityInsertAdapter<SessionConfigsEntity>() {
    /**
     * Positions 1 to 24 in bind must match this column list one for one; the last placeholder is
     * sessionId, so re-inserting an entity with an existing sessionId replaces that row when
     * sessionId is a unique or primary key.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `session_configs` (`programCode`,`prescriptionId`,`sessionCode`,`sessionOrder`,`calibrationMinContraction`,`strengthMaxLevel`,`strengthIntervalGrams`,`goal`,`level`,`sessionDurationInSeconds`,`isFirstTime`,`newLevelMessageTitle`,`newLevelMessageBody`,`totalStars`,`sessionType`,`name`,`description`,`assetUrl`,`sessionKey`,`orientation`,`isTrial`,`imageUrl`,`isMultiSessionProgram`,`sessionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SessionConfigsEntity) {
        statement.bindLong(1, entity.programCode.toLong())
        statement.bindText(2, entity.prescriptionId)
        statement.bindLong(3, entity.sessionCode.toLong())
        statement.bindLong(4, entity.sessionOrder.toLong())
        // A null value is bound as SQL NULL, which the reader turns back into null through its
        // isNull check instead of into 0.
        val _tmpCalibrationMinContraction = entity.minValidContractionRange
        if (_tmpCalibrationMinContraction == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpCalibrationMinContraction.toLong())
        }
        val _tmpStrengthMaxLevel = entity.strengthMaxLevel
        if (_tmpStrengthMaxLevel == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpStrengthMaxLevel.toLong())
        }
        val _tmpStrengthIntervalGrams = entity.strengthIntervalGrams
        if (_tmpStrengthIntervalGrams == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpStrengthIntervalGrams.toLong())
        }
        statement.bindText(8, entity.goal)
        statement.bindLong(9, entity.level.toLong())
        statement.bindLong(10, entity.sessionDurationInSeconds.toLong())
        // Booleans are written as 1 or 0, so the reader's nonzero test restores the same value.
        val _tmp = if (entity.isFirstTime) 1L else 0L
        statement.bindLong(11, _tmp)
        val _tmpNewLevelMessageTitle = entity.newLevelMessageTitle
        if (_tmpNewLevelMessageTitle == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpNewLevelMessageTitle)
        }
        val _tmpNewLevelMessageBody = entity.newLevelMessageBody
        if (_tmpNewLevelMessageBody == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpNewLevelMessageBody)
        }
        statement.bindLong(14, entity.totalStars.toLong())
        statement.bindText(15, entity.sessionType)
        val _tmpName = entity.name
        if (_tmpName == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpName)
        }
        val _tmpDescription = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpDescription)
        }
        val _tmpAssetUrl = entity.assetUrl
        if (_tmpAssetUrl == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpAssetUrl)
        }
        // The entity's externalSessionKey is stored in the sessionKey column, the one the reader
        // maps to its sessionKey value.
        val _tmpSessionKey = entity.externalSessionKey
        if (_tmpSessionKey == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpSessionKey)
        }
        val _tmpOrientation = entity.orientation
        if (_tmpOrientation == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpOrientation)
        }
        // isJalnoVanSession is written to the isTrial column.
        val _tmp_1 = if (entity.isJalnoVanSession) 1L else 0L
        statement.bindLong(21, _tmp_1)
        val _tmpImageUrl = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpImageUrl)
        }
        val _tmp_2 = if (entity.isMultiSessionProgram) 1L else 0L
        statement.bindLong(23, _tmp_2)
        // The revision property fills the sessionId column, the same column the reader copies back
        // into revision.
        statement.bindLong(24, entity.revision)
    }
}
