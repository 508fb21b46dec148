/*
 * Implements ProfileDao over a Room database by passing each call through Room's connection
 * helpers. Reads run performSuspending in read-only mode and hand the connection to a query
 * function. Writes run in write mode and give the connection to one of three insert adapters, all
 * built once in init. getDatabase instead returns a Flow that reruns queryProfile, and
 * saveInsuranceInfo wraps the interface's default body in one transaction so that its writes
 * commit or fail together.
 */
package app.insurance

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import kotlinx.coroutines.flow.Flow

class InsuranceProfileDao(database: Database_Impl) : ProfileDao {
  val database: RoomDatabase = database
  val profileInsertAdapter: ProfileInsertAdapter
  val insuranceInsertAdapter: InsuranceStarInsertAdapter
  val insurancePayerInsertAdapter: InsurancePayerStepHeartRateInsertAdapter
  init {
    this.profileInsertAdapter = ProfileInsertAdapter(this, 0)
    // At kind 0 these adapters target `insurance` and `insurance_payer`; any other kind would cast
    // the entity to a workout or step class and throw.
    this.insuranceInsertAdapter = InsuranceStarInsertAdapter(0)
    this.insurancePayerInsertAdapter = InsurancePayerStepHeartRateInsertAdapter(0)
  }

  /**
   * The flags are read-only true and in-transaction false, so lookups open no transaction.
   */
  override suspend fun getProfile(param: String): List<InsurancePayerEntity> =
    performSuspending(database, true, false) { queryPayers(param, it) }

  override suspend fun getInsurance(param: String): InsuranceEntity? =
    performSuspending(database, true, false) { queryInsurance(param, it) }

  /**
   * Read-only false and in-transaction true: the insert commits when the block returns and rolls
   * back if it throws.
   */
  override suspend fun insertProfile(item: ProfileEntity) {
    performSuspending(database, false, true) { connection ->
      profileInsertAdapter.insert(connection, item)
    }
  }

  /**
   * The whole list goes in under the one transaction opened here, so an exception part way through
   * stores none of it; an empty list writes nothing.
   */
  override suspend fun insertInsurances(data: List<InsurancePayerEntity>) {
    performSuspending(database, false, true) { connection ->
      insurancePayerInsertAdapter.insert(connection, data)
    }
  }

  override suspend fun insertInsurance(item: InsuranceEntity) {
    performSuspending(database, false, true) { connection ->
      insuranceInsertAdapter.insert(connection, item)
    }
  }

  override suspend fun clear() {
    performSuspending(database, false, true, ProfileWriteBlock(0))
  }

  /**
   * Room watches the `profile` table named here and emits a fresh query result after each change
   * to it.
   */
  override fun getDatabase(): Flow<ProfileEntity?> =
    createFlow(database,
      false,
      arrayOf<String>("profile"),
      ::queryProfile)

  override suspend fun saveInsuranceInfo(insuranceEntity: InsuranceEntity, insurancePayerEntityArray: ArrayList<InsurancePayerEntity>) {
    performInTransactionSuspending(database) {
      super@InsuranceProfileDao.saveInsuranceInfo(insuranceEntity, insurancePayerEntityArray)
    }
  }
}
