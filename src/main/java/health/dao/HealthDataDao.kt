/*
 * Declares a Room DAO that saves one batch of readings for eight tables in a single call.
 * saveHealthData passes each list to its own insert method, and Room supplies the bodies of the
 * abstract inserts. Every insert runs inside the one transaction that saveHealthData opens, so the
 * batch is committed together.
 */
package health.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.light.LightAlsEntity
import com.talratix.guarda.storage.database.tables.light.LightUvEntity
import com.talratix.guarda.storage.database.tables.notification.BandNotificationEntity
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import com.talratix.guarda.storage.database.tables.temperature.AmbientTemperatureEntity
import com.talratix.guarda.storage.database.tables.temperature.BodyTemperatureEntity

@Dao
abstract class HealthDataDao {
    @Transaction
    open suspend fun saveHealthData(
        heartRates: ArrayList<HeartRateEntity>,
        steps: ArrayList<StepEntity>,
        lightUv: ArrayList<LightUvEntity>,
        lightAls: ArrayList<LightAlsEntity>,
        bodyTemperatures: ArrayList<BodyTemperatureEntity>,
        ambientTemperatures: ArrayList<AmbientTemperatureEntity>,
        accAlgs: ArrayList<AlroRaEntity>,
        bandNotifications: ArrayList<BandNotificationEntity>
    ) {
        // Each list is inserted as a whole, and an empty list writes no rows to its table.
        insertHeartRates(heartRates)
        insertSteps(steps)
        insertLightUv(lightUv)
        insertLightAls(lightAls)
        insertBodyTemperatures(bodyTemperatures)
        insertAmbientTemperatures(ambientTemperatures)
        insertAccAlgs(accAlgs)
        insertBandNotifications(bandNotifications)
    }

    /**
     * Only heart rates use IGNORE, so a reading whose key already exists keeps the stored row and
     * the new reading is dropped; the other seven inserts use REPLACE and overwrite the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertHeartRates(entities: List<HeartRateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSteps(entities: List<StepEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLightUv(entities: List<LightUvEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLightAls(entities: List<LightAlsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBodyTemperatures(entities: List<BodyTemperatureEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAmbientTemperatures(entities: List<AmbientTemperatureEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAccAlgs(entities: List<AlroRaEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBandNotifications(entities: List<BandNotificationEntity>)
}
