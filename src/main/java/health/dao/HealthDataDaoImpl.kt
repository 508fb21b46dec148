package health.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl

@Suppress("UNCHECKED_CAST")
internal class HealthDataDaoImpl(
    __db: Database_Impl,
) : HealthDataDao() {

    /**
     * Kept as RoomDatabase because performSuspending and performInTransactionSuspending take that
     * type, not the generated subclass.
     */
    private val __db: RoomDatabase = __db

    /**
     * Each adapter writes one entity type. uvHeartRateAdapter writes LightUV rows and
     * alroRaAdapter writes WorkoutExercise rows, despite their names.
     */
    private val heartRateAdapter = HeartRateInsertAdapter()
    private val stepAdapter = StepInsertAdapter()
    private val uvHeartRateAdapter = UvHeartRateInsertAdapter(0)
    private val lightAlsAdapter = LightAlsInsertAdapter()
    private val bodyTemperatureAdapter = BodyTemperatureInsertAdapter()
    private val ambientTemperatureAdapter = AmbientTemperatureWorkoutExerciseInsertAdapter()
    private val alroRaAdapter = AlroRaWorkoutStarSystemInsertAdapter(0)
    private val bandNotificationAdapter = BandNotificationInsertAdapter()

    /**
     * The flags mean a write (not read-only) that runs inside a transaction, so a failing row
     * rolls back the whole list. The cast is unchecked under erasure, so null elements are not
     * rejected here.
     */
    override suspend fun insertHeartRates(value: List<HeartRate?>?) =
        performSuspending(__db, false, true) { db ->
            heartRateAdapter.insert(db, value as List<HeartRate>)
        }

    override suspend fun insertAmbientTemperatures(value: List<AmbientTemperature?>?) =
        performSuspending(__db, false, true) { db ->
            ambientTemperatureAdapter.insert(db, value as List<AmbientTemperature>)
        }

    override suspend fun insertBandNotifications(value: List<BandNotification?>?) =
        performSuspending(__db, false, true) { db ->
            bandNotificationAdapter.insert(db, value as List<BandNotification>)
        }

    /**
     * Wraps the base implementation in one transaction. Everything it writes across the eight
     * lists commits together or rolls back together.
     */
    override suspend fun saveHealthData(
        heartRates: ArrayList<HeartRate>,
        ambientTemperatures: ArrayList<AmbientTemperature>,
        bandNotifications: ArrayList<BandNotification>,
        lightAls: ArrayList<LightAls>,
        lightUv: ArrayList<LightUV>,
        workoutExercises: ArrayList<WorkoutExercise>,
        bodyTemperatures: ArrayList<BodyTemperature>,
        steps: ArrayList<Step>,
    ) = performInTransactionSuspending(__db) {
        super@HealthDataDaoImpl.saveHealthData(
            heartRates,
            ambientTemperatures,
            bandNotifications,
            lightAls,
            lightUv,
            workoutExercises,
            bodyTemperatures,
            steps,
        )
    }

    override suspend fun insertLightAls(value: List<LightAls?>?) =
        performSuspending(__db, false, true) { db ->
            lightAlsAdapter.insert(db, value as List<LightAls>)
        }

    /**
     * Uses uvHeartRateAdapter, the adapter bound to LightUV.
     */
    override suspend fun insertLightUv(value: List<LightUV?>?) =
        performSuspending(__db, false, true) { db ->
            uvHeartRateAdapter.insert(db, value as List<LightUV>)
        }

    /**
     * Uses alroRaAdapter, the adapter bound to WorkoutExercise.
     */
    override suspend fun insertWorkoutExercises(value: List<WorkoutExercise?>?) =
        performSuspending(__db, false, true) { db ->
            alroRaAdapter.insert(db, value as List<WorkoutExercise>)
        }

    override suspend fun insertBodyTemperatures(value: List<BodyTemperature?>?) =
        performSuspending(__db, false, true) { db ->
            bodyTemperatureAdapter.insert(db, value as List<BodyTemperature>)
        }

    override suspend fun insertSteps(value: List<Step?>?) =
        performSuspending(__db, false, true) { db ->
            stepAdapter.insert(db, value as List<Step>)
        }
}
