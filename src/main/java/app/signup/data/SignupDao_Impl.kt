/*
 * Implements EligibilityDao on Room for the signup tables. Every observe method returns a
 * createFlow that runs its block on a connection and runs it again whenever a write touches the
 * table it lists, so callers get fresh rows after each insert or delete. Every write, including
 * deleteAll and runInTransaction, goes through performSuspending in a write transaction, and
 * inserts reuse the six adapters built in init. The queries written out here bind clientId as
 * their only argument and close their statement in finally, so a failing read still releases it;
 * list queries return an empty list when nothing matches.
 */
package app.signup.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.storage.dao.PayerInsertAdapter
import app.storage.dao.TableInsertAdapter
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.EligibilityEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.PayerEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity
import kotlinx.coroutines.flow.Flow

public class SignupDao_Impl(
  __db: Database_Impl,
) : app.signup.data.EligibilityDao {
  /**
   * Shared by every flow and transaction in this DAO; createFlow uses it to watch the listed
   * tables for writes.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfEligibilityEntity: EligibilityInsertAdapter

  private val __insertAdapterOfLegalAgreementEntity: LegalAgreementInsertAdapter

  /**
   * Built as TableInsertAdapter(1); insertRelationshipOption is its only user here.
   */
  private val __insertAdapterOfRelationshipOptionEntity: TableInsertAdapter

  private val __insertAdapterOfStateEntity: StateInsertAdapter

  /**
   * Built with type 0, which selects the signup_coverage_type statement and the CoverageTypeEntity
   * binding.
   */
  private val __insertAdapterOfCoverageTypeEntity: CoverageTypeSleepDetailInsertAdapter

  private val __insertAdapterOfPayerEntity: PayerInsertAdapter

  /**
   * Each adapter is created once and reused for every insert of its entity type.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfEligibilityEntity = EligibilityInsertAdapter()
    this.__insertAdapterOfLegalAgreementEntity = LegalAgreementInsertAdapter()
    this.__insertAdapterOfRelationshipOptionEntity = TableInsertAdapter(1)
    this.__insertAdapterOfStateEntity = StateInsertAdapter()
    this.__insertAdapterOfCoverageTypeEntity = CoverageTypeSleepDetailInsertAdapter(0)
    this.__insertAdapterOfPayerEntity = PayerInsertAdapter()
  }

  /**
   * Emits every signup_state row for clientId and queries again after each write to that table; an
   * empty list means no rows match.
   */
  public override fun observeStates(clientId: String): Flow<List<StateEntity>> {
    val _sql: String = "SELECT * FROM signup_state WHERE clientId = ?"
    return createFlow(__db, false, arrayOf<String>("signup_state")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, clientId)
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfHieSkipEnabled: Int = getColumnIndexOrThrow(_stmt, "hieSkipEnabled")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfWheelEnabled: Int = getColumnIndexOrThrow(_stmt, "wheelEnabled")
        val _result: MutableList<StateEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StateEntity
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpHieSkipEnabled: Boolean
          val _tmp: Int
          // Booleans are stored as integers: 0 reads back as false, and 1 or any other nonzero
          // value as true.
          _tmp = _stmt.getLong(_columnIndexOfHieSkipEnabled).toInt()
          _tmpHieSkipEnabled = _tmp != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpWheelEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfWheelEnabled).toInt()
          _tmpWheelEnabled = _tmp_1 != 0
          _item = StateEntity(_tmpCode,_tmpClientId,_tmpHieSkipEnabled,_tmpName,_tmpWheelEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs inside a write transaction. Because StateInsertAdapter uses INSERT OR REPLACE, a row
   * whose key already exists is overwritten, and observeStates then emits again.
   */
  public override suspend fun insertState(entity: StateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStateEntity.insert(_connection, entity)
  }

  /**
   * Runs ClientInfoOrActivityQuery with id 0 again on every signup_eligibility write. The result
   * is cast to ClientInfo, so that id must yield one or the cast throws.
   */
  public override fun observeClientInfo(clientId: String): Flow<ClientInfo> =
    createFlow(__db, false, arrayOf("signup_eligibility")) { _connection ->
      ClientInfoOrActivityQuery(clientId, 0).invoke(_connection) as ClientInfo
    }

  /**
   * Follows the same pattern as observeStates, but for relationship options, built positionally
   * from key, clientId, text and translatedText.
   */
  public override fun observeRelationshipOptions(clientId: String): Flow<List<RelationshipOptionEntity>> {
    val _sql: String = "SELECT * FROM signup_relationship_option WHERE clientId = ?"
    return createFlow(__db, false, arrayOf<String>("signup_relationship_option")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, clientId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTranslatedText: Int = getColumnIndexOrThrow(_stmt, "translatedText")
        val _result: MutableList<RelationshipOptionEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(RelationshipOptionEntity(_stmt.getText(_columnIndexOfKey), _stmt.getText(_columnIndexOfClientId),
            _stmt.getText(_columnIndexOfText), _stmt.getText(_columnIndexOfTranslatedText)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Goes through the TableInsertAdapter created with 1, inside a write transaction.
   */
  public override suspend fun insertRelationshipOption(entity: RelationshipOptionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRelationshipOptionEntity.insert(_connection, entity)
  }

  /**
   * Reads at most one row: if several rows share the clientId only the first step is used, and no
   * row gives null.
   */
  public override fun observeEligibility(clientId: String): Flow<EligibilityEntity?> {
    val _sql: String = "SELECT * FROM signup_eligibility WHERE clientId = ?"
    return createFlow(__db, false, arrayOf<String>("signup_eligibility")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, clientId)
        // Columns are looked up by name, so this read survives column reordering.
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfClientLogo: Int = getColumnIndexOrThrow(_stmt, "clientLogo")
        val _columnIndexOfClientName: Int = getColumnIndexOrThrow(_stmt, "clientName")
        val _columnIndexOfAllowMinorEnrollments: Int = getColumnIndexOrThrow(_stmt, "allowMinorEnrollments")
        val _columnIndexOfRequiresMemberIdField: Int = getColumnIndexOrThrow(_stmt, "requiresMemberIdField")
        val _columnIndexOfShowCoverageTypeField: Int = getColumnIndexOrThrow(_stmt, "showCoverageTypeField")
        val _columnIndexOfShowMemberIdField: Int = getColumnIndexOrThrow(_stmt, "showMemberIdField")
        val _columnIndexOfShowRelationshipField: Int = getColumnIndexOrThrow(_stmt, "showRelationshipField")
        val _columnIndexOfShowSubscriberFields: Int = getColumnIndexOrThrow(_stmt, "showSubscriberFields")
        // Six integer flags map to Booleans by != 0L, so a stored 2 counts as true.
        if (_stmt.step()) {
          EligibilityEntity(_stmt.getText(_columnIndexOfClientId), _stmt.getText(_columnIndexOfClientLogo),
            _stmt.getText(_columnIndexOfClientName), _stmt.getLong(_columnIndexOfAllowMinorEnrollments) != 0L,
            _stmt.getLong(_columnIndexOfRequiresMemberIdField) != 0L, _stmt.getLong(_columnIndexOfShowCoverageTypeField) != 0L,
            _stmt.getLong(_columnIndexOfShowMemberIdField) != 0L, _stmt.getLong(_columnIndexOfShowRelationshipField) != 0L,
            _stmt.getLong(_columnIndexOfShowSubscriberFields) != 0L)
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts through EligibilityInsertAdapter; every observer of signup_eligibility, including
   * observeClientInfo and the flag flows, queries again after it.
   */
  public override suspend fun insertEligibility(entity: EligibilityEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEligibilityEntity.insert(_connection, entity)
  }

  public override suspend fun insertPayer(entity: PayerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPayerEntity.insert(_connection, entity)
  }

  /**
   * Payer ids are read as Long and narrowed to Int.
   */
  public override fun observePayers(clientId: String): Flow<List<PayerEntity>> {
    val _sql: String = "SELECT * FROM signup_payer WHERE clientId = ?"
    return createFlow(__db, false, arrayOf<String>("signup_payer")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, clientId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<PayerEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(PayerEntity(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfClientId),
            _stmt.getText(_columnIndexOfKey), _stmt.getText(_columnIndexOfName)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Writes through the type-0 CoverageTypeSleepDetailInsertAdapter, so the row lands in
   * signup_coverage_type.
   */
  public override suspend fun insertCoverageType(entity: CoverageTypeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCoverageTypeEntity.insert(_connection, entity)
  }

  public override fun observeLegalAgreements(clientId: String): Flow<List<LegalAgreementEntity>> {
    // This table names its column client_id, unlike the clientId used by the other signup tables
    // here, and both the filter and the column lookup follow it.
    val _sql: String = "SELECT * FROM signup_legal_agreement WHERE client_id = ?"
    return createFlow(__db, false, arrayOf<String>("signup_legal_agreement")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, clientId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<LegalAgreementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LegalAgreementEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _item = LegalAgreementEntity(_tmpKey,_tmpClientId,_tmpValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every coverage type for clientId and emits again after insertCoverageType writes the
   * same table.
   */
  public override fun observeCoverageTypes(clientId: String): Flow<List<CoverageTypeEntity>> {
    val _sql: String = "SELECT * FROM signup_coverage_type WHERE clientId = ?"
    return createFlow(__db, false, arrayOf<String>("signup_coverage_type")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, clientId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTranslatedText: Int = getColumnIndexOrThrow(_stmt, "translatedText")
        val _result: MutableList<CoverageTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CoverageTypeEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpTranslatedText: String
          _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
          _item = CoverageTypeEntity(_tmpKey,_tmpClientId,_tmpText,_tmpTranslatedText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The block is empty, so this only opens and commits a write transaction on __db.
   */
  public override suspend fun runInTransaction() {
    performSuspending(__db, false, true) { }
  }

  /**
   * The result comes from EligibilityFlagQuery with id 0, cast to Boolean, and is computed again
   * on each signup_eligibility write.
   */
  public override fun observeMemberIdField(clientId: String): Flow<Boolean> =
    createFlow(__db, false, arrayOf("signup_eligibility")) { _connection ->
      EligibilityFlagQuery(clientId, 0).invoke(_connection) as Boolean
    }

  public override fun observeRequiresMemberIdField(clientId: String): Flow<Boolean> =
    createFlow(__db, false, arrayOf("signup_eligibility")) { _connection ->
      val _stmt = _connection.prepare("SELECT requiresMemberIdField FROM signup_eligibility WHERE clientId = ?")
      try {
        _stmt.bindText(1, clientId)
        // Short-circuit and: with no matching row, step returns false and no column is read.
        // Otherwise index 0 is the only selected column, and a stored 1 gives true.
        _stmt.step() && _stmt.getLong(0) != 0L
      } finally {
        _stmt.close()
      }
    }

  public override fun observeShowRelationshipField(clientId: String): Flow<Boolean> =
    createFlow(__db, false, arrayOf("signup_eligibility")) { _connection ->
      val _stmt = _connection.prepare("SELECT showRelationshipField FROM signup_eligibility WHERE clientId = ?")
      try {
        _stmt.bindText(1, clientId)
        // Follows the same rule as observeRequiresMemberIdField: no row gives false, a stored 0
        // gives false, and a nonzero value gives true.
        _stmt.step() && _stmt.getLong(0) != 0L
      } finally {
        _stmt.close()
      }
    }

  /**
   * Clears only signup_eligibility, so state, payer, relationship, coverage type and legal
   * agreement rows stay, and only flows watching signup_eligibility emit again.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM signup_eligibility")
    try {
      // A single step runs the DELETE; its return value is not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }


  /**
   * Writes through LegalAgreementInsertAdapter inside a write transaction, after which
   * observeLegalAgreements emits again.
   */
  public override suspend fun insertLegalAgreement(entity: LegalAgreementEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLegalAgreementEntity.insert(_connection, entity)
  }
}
