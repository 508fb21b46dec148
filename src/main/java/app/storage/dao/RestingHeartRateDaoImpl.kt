package app.storage.dao

import androidx.room.RoomDatabase
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import androidx.room.util.performSuspending

class RestingHeartRateDaoImpl(
    db: Database_Impl
) : RestingHeartRateDao {

    val db: RoomDatabase = db
    /**
     * Case 0 writes resting_heart_rate. DaoActionLambda case 0 reaches it through this property.
     */
    val insertAdapter = TableInsertAdapter(0)

    override suspend fun getRestingHeartRateAfter(anchor: String): List<RestingHeartRateEntity> {
        // The cast to a list holds because DaoQueryLambda case 0 always returns an ArrayList of
        // RestingHeartRateEntity.
        return db.runWithConnection(DaoQueryLambda(
            key = anchor,
            caseIndex = 0
        ),
            true,
            false) as List<RestingHeartRateEntity>
    }

    override suspend fun insertRestingHeartRates(heartRates: ArrayList<RestingHeartRateEntity>) {
        db.runWithConnection(DaoActionLambda(0, this, heartRates),
            false,
            true)

    }

}
