/*
 * Room-generated DAO that writes batches of health readings into one database. Each insert method
 * hands its list to the insert adapter for that entity type and runs it through performSuspending
 * on the RoomDatabase held in __db. The adapters are built once per DAO instance and reused by
 * every call. saveHealthData instead wraps the inherited base implementation in a single
 * transaction, so the writes made during it commit or roll back together.
 */
package health.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.light.LightAlsEntity
import com.talratix.guarda.storage.database.tables.light.LightUvEntity
import com.talratix.guarda.storage.database.tables.notification.BandNotificationEntity
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import com.talratix.guarda.storage.database.tables.temperature.AmbientTemperatureEntity
import com.talratix.guarda.storage.database.tables.temperature.BodyTemperatureEntity
import com.talratix.guarda.storage.database.Database_Impl

/**
 * Takes the generated Database_Impl but keeps it only as a plain RoomDatabase, and the constructor
 * parameter shares its name with the field it fills.
 */
internal class HealthDataDaoImpl(
    __db: Database_Impl,
) : HealthDataDao() {

    /**
     * Stored as RoomDatabase because the performSuspending helpers take that type, and every
     * method here runs against this one instance.
     */
    private val __db: RoomDatabase = __db

    /**
     * Each adapter writes one entity type. heartRateAdapter (kind 1) writes heart rate rows, keeping
     * a stored reading as insertHeartRates declares, uvHeartRateAdapter (kind 0) writes light UV rows
     * and alroRaAdapter (kind 0) writes acc_alg rows.
     */
    private val heartRateAdapter = UvHeartRateInsertAdapter(1)
    /**
     * Each of the remaining adapters writes one entity type and is used by the insert method of
     * the matching name.
     */
    private val stepAdapter = StepInsertAdapter()
    private val uvHeartRateAdapter = UvHeartRateInsertAdapter(0)
    private val lightAlsAdapter = LightAlsInsertAdapter()
    private val bodyTemperatureAdapter = BodyTemperatureInsertAdapter()
    private val ambientTemperatureAdapter = AmbientTemperatureWorkoutExerciseInsertAdapter()
    private val alroRaAdapter = AlroRaWorkoutStarSystemInsertAdapter(0)
    private val bandNotificationAdapter = BandNotificationInsertAdapter()

    /**
     * The flags mean a write (not read-only) that runs inside a transaction, so a failing row
     * rolls back the whole list.
     */
    override suspend fun insertHeartRates(value: List<HeartRateEntity>) =
        performSuspending(__db, false, true) { db ->
            heartRateAdapter.insert(db, value)
        }

    /**
     * Same write-in-transaction pattern as insertHeartRates, applied to ambient temperature rows.
     */
    override suspend fun insertAmbientTemperatures(value: List<AmbientTemperatureEntity>) =
        performSuspending(__db, false, true) { db ->
            ambientTemperatureAdapter.insert(db, value)
        }

    /**
     * Band notification rows, written in one transaction per call like the other inserts.
     */
    override suspend fun insertBandNotifications(value: List<BandNotificationEntity>) =
        performSuspending(__db, false, true) { db ->
            bandNotificationAdapter.insert(db, value)
        }

    /**
     * Overrides only to add the transaction, and the body that handles the eight lists is the
     * inherited one.
     */
    override suspend fun saveHealthData(
        heartRates: ArrayList<HeartRateEntity>,
        steps: ArrayList<StepEntity>,
        lightUv: ArrayList<LightUvEntity>,
        lightAls: ArrayList<LightAlsEntity>,
        bodyTemperatures: ArrayList<BodyTemperatureEntity>,
        ambientTemperatures: ArrayList<AmbientTemperatureEntity>,
        accAlgs: ArrayList<AlroRaEntity>,
        bandNotifications: ArrayList<BandNotificationEntity>,
    ) = performInTransactionSuspending(__db) {
        // The super@HealthDataDaoImpl qualifier is required inside the lambda, because an
        // unqualified call would dispatch back to this override and recurse without end.
        super@HealthDataDaoImpl.saveHealthData(
            heartRates,
            steps,
            lightUv,
            lightAls,
            bodyTemperatures,
            ambientTemperatures,
            accAlgs,
            bandNotifications,
        )
    }

    /**
     * Ambient light rows, each call its own transaction.
     */
    override suspend fun insertLightAls(value: List<LightAlsEntity>) =
        performSuspending(__db, false, true) { db ->
            lightAlsAdapter.insert(db, value)
        }

    /**
     * Uses uvHeartRateAdapter, the adapter bound to light UV rows.
     */
    override suspend fun insertLightUv(value: List<LightUvEntity>) =
        performSuspending(__db, false, true) { db ->
            uvHeartRateAdapter.insert(db, value)
        }

    /**
     * Uses alroRaAdapter, the adapter bound to acc_alg rows.
     */
    override suspend fun insertAccAlgs(value: List<AlroRaEntity>) =
        performSuspending(__db, false, true) { db ->
            alroRaAdapter.insert(db, value)
        }

    /**
     * Body temperature rows go through bodyTemperatureAdapter, while ambient ones use their own
     * separate adapter.
     */
    override suspend fun insertBodyTemperatures(value: List<BodyTemperatureEntity>) =
        performSuspending(__db, false, true) { db ->
            bodyTemperatureAdapter.insert(db, value)
        }

    /**
     * Step rows, with the same database and transaction flags as every other per-type insert.
     */
    override suspend fun insertSteps(value: List<StepEntity>) =
        performSuspending(__db, false, true) { db ->
            stepAdapter.insert(db, value)
        }
}
