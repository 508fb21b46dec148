/*
 * Implements SignupDao on a Room database by running each call through performSuspending, which
 * supplies a connection and, for writes, a transaction. The insert and the three updates pass
 * their entity to a per-DAO adapter that owns the SQL and the binding order. The reads prepare
 * their SQL directly, look up column positions by name and build LightUvEntity or SignupFormEntity
 * objects row by row. Every prepared statement is closed in a finally block, so a throw during
 * binding or reading does not leave it open.
 */
package signup.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.google.gson.Gson
import guarda.data.converters.JsonMapType
import app.signup.data.EligibilityFlagQuery
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.light.LightUvEntity
import com.talratix.guarda.storage.database.tables.signup.form.SignupFormEntity

class SignupDaoImpl(
  __db: Database_Impl
) : SignupDao {
  /**
   * Held as RoomDatabase, the type that performSuspending takes.
   */
  private val __db: RoomDatabase
  private val __insertionAdapterOfEligibilityData: EntityInsertAdapter<EligibilityData>
  private val __updateAdapterOfInsuranceData: EntityDeleteOrUpdateAdapter<InsuranceData>
  private val __updateAdapterOfGuardianData: EntityDeleteOrUpdateAdapter<GuardianData>
  private val __updateAdapterOfHealthCoverageData: EntityDeleteOrUpdateAdapter<HealthCoverageData>
  /**
   * The four adapters hold no per-call state in the shown code, so one instance of each serves
   * every call on this DAO.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfEligibilityData = EligibilityDataInsertAdapter()
    this.__updateAdapterOfInsuranceData = InsuranceDataUpdateAdapter()
    this.__updateAdapterOfGuardianData = GuardianDataUpdateAdapter()
    this.__updateAdapterOfHealthCoverageData = HealthCoverageDataUpdateAdapter()
  }

  /**
   * The flags false, true ask for a write connection inside a transaction, so the insert commits
   * or rolls back as one unit.
   */
  public override suspend fun insertEligibilityData(eligibilityData: EligibilityData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfEligibilityData.insert(_connection, eligibilityData)
  }

  /**
   * handle runs the UPDATE once for this entity. The method returns Unit, so a clientId with no
   * row gives the caller no signal.
   */
  public override suspend fun updateInsurance(insuranceData: InsuranceData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInsuranceData.handle(_connection, insuranceData)
  }

  public override suspend fun updateGuardian(guardianData: GuardianData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfGuardianData.handle(_connection, guardianData)
  }

  public override suspend fun upsertHealthCoverage(healthCoverageData: HealthCoverageData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfHealthCoverageData.handle(_connection, healthCoverageData)
  }

  /**
   * Deletes every row in signup_form for all clientIds, not only the current one.
   */
  public override suspend fun clearSignupData(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM signup_form")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The flags true, false ask for a read-only connection with no transaction. Rows are returned
   * only when readAt sorts strictly after since as text, so a reading whose readAt equals since is
   * left out.
   */
  public override suspend fun getLightUvSince(since: String): List<LightUvEntity> = performSuspending(__db, true, false) { _connection ->
    val _result: List<LightUvEntity>
    val _stmt = _connection.prepare("\n        SELECT * \n        FROM light_uv \n        WHERE \n            readAt > ? \n        ORDER BY readAt ASC\n    ")
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, since)
      // getColumnIndexOrThrow fails at once if the table lacks a column, before any row is
      // stepped.
      val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
      val _columnIndexOfAnalyzedUvIndex: Int = getColumnIndexOrThrow(_stmt, "uv")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
      val _result_1: MutableList<LightUvEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LightUvEntity
        val _tmpReadAt: String
        _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
        val _tmpAnalyzedUvIndex: Float
        // The uv column is read as a double and narrowed to Float, so 3.14159265 becomes about
        // 3.1415927.
        _tmpAnalyzedUvIndex = _stmt.getDouble(_columnIndexOfAnalyzedUvIndex).toFloat()
        val _tmpSource: String
        _tmpSource = _stmt.getText(_columnIndexOfSource)
        val _tmpUtcOffset: String
        _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
        // The constructor takes readAt, source, uv, utcOffset in that order, which differs from
        // the order of the column reads above. Swapping the arguments would mix up the fields.
        _item = LightUvEntity(_tmpReadAt,_tmpSource,_tmpAnalyzedUvIndex,_tmpUtcOffset)
        _result_1.add(_item)
      }
      _result = _result_1
    } finally {
      _stmt.close()
    }
    _result
  }

  /**
   * Reads the form for clientId. step is called only once, so at most the first matching row is
   * read.
   */
  public override suspend fun getSignupForm(clientId: String): SignupFormEntity = performSuspending(__db, true, false) { _connection ->
    val _result: SignupFormEntity
    val _stmt = _connection.prepare("SELECT * FROM signup_form WHERE clientId = ?")
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, clientId)
      // All nineteen column positions are looked up before stepping, so a schema missing any of
      // them throws even when no row matches.
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfStateKey: Int = getColumnIndexOrThrow(_stmt, "stateKey")
      val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
      val _columnIndexOfLegalDocumentsData: Int = getColumnIndexOrThrow(_stmt, "legalDocumentsData")
      val _columnIndexOfPayerKey: Int = getColumnIndexOrThrow(_stmt, "payerKey")
      val _columnIndexOfPayerName: Int = getColumnIndexOrThrow(_stmt, "payerName")
      val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
      val _columnIndexOfGuardianFirstName: Int = getColumnIndexOrThrow(_stmt, "guardianFirstName")
      val _columnIndexOfGuardianLastName: Int = getColumnIndexOrThrow(_stmt, "guardianLastName")
      val _columnIndexOfGuardianEmail: Int = getColumnIndexOrThrow(_stmt, "guardianEmail")
      val _columnIndexOfCoverageTypeKey: Int = getColumnIndexOrThrow(_stmt, "coverageTypeKey")
      val _columnIndexOfDependantFirstName: Int = getColumnIndexOrThrow(_stmt, "dependantFirstName")
      val _columnIndexOfDependantLastName: Int = getColumnIndexOrThrow(_stmt, "dependantLastName")
      val _columnIndexOfDependantBirthDate: Int = getColumnIndexOrThrow(_stmt, "dependantBirthDate")
      val _columnIndexOfDependantRelationshipKey: Int = getColumnIndexOrThrow(_stmt, "dependantRelationshipKey")
      if (_stmt.step()) {
        val _tmpClientId: String
        _tmpClientId = _stmt.getText(_columnIndexOfClientId)
        val _tmpFirstName: String
        _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        val _tmpLastName: String
        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpDateOfBirth: String
        _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        val _tmpStateKey: String
        _tmpStateKey = _stmt.getText(_columnIndexOfStateKey)
        val _tmpZipCode: String?
        if (_stmt.isNull(_columnIndexOfZipCode)) {
          _tmpZipCode = null
        } else {
          _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
        }
        val _tmpLegalDocumentsData: Map<String, String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfLegalDocumentsData)

    // Turns the JSON text written by EligibilityDataInsertAdapter back into a map, using the type
    // supplied by JsonMapType.
    _tmpLegalDocumentsData = Gson().fromJson(_tmp,JsonMapType().type)

        val _tmpPayerKey: String
        _tmpPayerKey = _stmt.getText(_columnIndexOfPayerKey)
        val _tmpPayerName: String
        _tmpPayerName = _stmt.getText(_columnIndexOfPayerName)
        val _tmpMemberId: String
        _tmpMemberId = _stmt.getText(_columnIndexOfMemberId)
        val _tmpGuardianFirstName: String
        _tmpGuardianFirstName = _stmt.getText(_columnIndexOfGuardianFirstName)
        val _tmpGuardianLastName: String
        _tmpGuardianLastName = _stmt.getText(_columnIndexOfGuardianLastName)
        val _tmpGuardianEmail: String
        _tmpGuardianEmail = _stmt.getText(_columnIndexOfGuardianEmail)
        val _tmpCoverageTypeKey: String
        _tmpCoverageTypeKey = _stmt.getText(_columnIndexOfCoverageTypeKey)
        val _tmpDependantFirstName: String
        _tmpDependantFirstName = _stmt.getText(_columnIndexOfDependantFirstName)
        val _tmpDependantLastName: String
        _tmpDependantLastName = _stmt.getText(_columnIndexOfDependantLastName)
        val _tmpDependantBirthDate: String
        _tmpDependantBirthDate = _stmt.getText(_columnIndexOfDependantBirthDate)
        val _tmpDependantRelationshipKey: String
        _tmpDependantRelationshipKey = _stmt.getText(_columnIndexOfDependantRelationshipKey)
        // The arguments follow the SignupFormEntity constructor order, and the nineteen values
        // line up with the column lookups above.
        _result = SignupFormEntity(_tmpClientId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpDateOfBirth,_tmpStateKey,_tmpZipCode,_tmpLegalDocumentsData,_tmpPayerKey,_tmpPayerName,_tmpMemberId,_tmpGuardianFirstName,_tmpGuardianLastName,_tmpGuardianEmail,_tmpCoverageTypeKey,_tmpDependantFirstName,_tmpDependantLastName,_tmpDependantBirthDate,_tmpDependantRelationshipKey)
      } else {
        // With no row for clientId, the call ends with an IllegalStateException, because the
        // return type cannot be null.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.signup.form.SignupFormEntity>.")
      }
    } finally {
      _stmt.close()
    }
    _result
  }

  /**
   * Runs on a read-only connection and passes it to EligibilityFlagQuery with clientId and 1. The
   * result is cast to Int, so any other result type throws ClassCastException.
   */
  public override suspend fun countSignupForms(clientId: String): Int = performSuspending(__db, true, false) { _connection ->
    EligibilityFlagQuery(clientId, 1).invoke(_connection) as Int
  }
}
