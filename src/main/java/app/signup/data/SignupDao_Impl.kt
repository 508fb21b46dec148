package app.signup.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.evsabex.EvsaBexInsertAdapter
import app.storage.connection.ConnectionBlock
import app.storage.dao.PayerInsertAdapter
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.EligibilityEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.PayerEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity

/**
 * All inserts go through INSERT OR REPLACE adapters, so a row that conflicts on a unique key is
 * deleted and written again, not merged. Single-row reads take only the first matching row and
 * yield null when no row matches.
 */
public class SignupDao_Impl(
  __db: Database_Impl,
) : app.signup.data.EligibilityDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEligibilityEntity: EligibilityInsertAdapter

  private val __insertAdapterOfLegalAgreementEntity: LegalAgreementInsertAdapter

  private val __insertAdapterOfRelationshipOptionEntity: EvsaBexInsertAdapter

  private val __insertAdapterOfStateEntity: StateInsertAdapter

  private val __insertAdapterOfCoverageTypeEntity: CoverageTypeSleepDetailInsertAdapter

  private val __insertAdapterOfPayerEntity: PayerInsertAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfEligibilityEntity = EligibilityInsertAdapter()
    this.__insertAdapterOfLegalAgreementEntity = LegalAgreementInsertAdapter()
    this.__insertAdapterOfRelationshipOptionEntity = EvsaBexInsertAdapter(1)
    this.__insertAdapterOfStateEntity = StateInsertAdapter()
    // Type 0 makes this adapter write signup_coverage_type; any other value would write
    // sleep_detail instead.
    this.__insertAdapterOfCoverageTypeEntity = CoverageTypeSleepDetailInsertAdapter(0)
    this.__insertAdapterOfPayerEntity = PayerInsertAdapter(1)
  }

  public override fun observeStates(clientId: String): u5.f_2<List<StateEntity>?> {
    val _sql: String = "SELECT * FROM signup_state WHERE clientId = ?"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_state"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.Y(_argIndex, clientId)
        // Indices are looked up by name, so this read survives column reordering. A missing column
        // throws before any row is read.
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
          // StateInsertAdapter stores this as 1 or 0; any non-zero value counts as true.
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
        // Closed in finally, so a throwing lookup or row read still releases the statement.
        _stmt.close()
      }
    })
  }

  public override suspend fun insertState(entity: StateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStateEntity.insert(_connection, entity)
  }

  public override fun observeClientInfo(clientId: String): u5.f_2<ClientInfo?> {
    // The fixed positions below follow this SELECT list; reordering the list without updating them
    // reads the wrong columns.
    val _sql: String = "SELECT clientId, coverageType, hasPreferredName, customRelationshipText, payer, eligibilityStatus, relationshipType FROM signup_eligibility WHERE clientId = ?"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_eligibility"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.Y(_argIndex, clientId)
        val _columnIndexOfClientId: Int = 0
        val _columnIndexOfCoverageType: Int = 1
        val _columnIndexOfHasPreferredName: Int = 2
        val _columnIndexOfCustomRelationshipText: Int = 3
        val _columnIndexOfPayer: Int = 4
        // Here eligibilityStatus is 5 and relationshipType is 6. That is the reverse of the
        // positions observeEligibility uses, because this follows the SELECT list and not the
        // table.
        val _columnIndexOfEligibilityStatus: Int = 5
        val _columnIndexOfRelationshipType: Int = 6
        val _result: ClientInfo?
        if (_stmt.step()) {
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpCoverageType: CoverageTypeUI?
          val _tmpGetText: String?
          if (_stmt.isNull(_columnIndexOfCoverageType)) {
            _tmpGetText = null
          } else {
            _tmpGetText = _stmt.getText(_columnIndexOfCoverageType)
          }
          // A NULL coverageType column reaches safeValueOf as null.
          _tmpCoverageType = CoverageTypeUI.safeValueOf(_tmpGetText)
          val _tmpHasPreferredName: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPreferredName).toInt()
          _tmpHasPreferredName = _tmp != 0
          val _tmpCustomRelationshipText: String?
          if (_stmt.isNull(_columnIndexOfCustomRelationshipText)) {
            _tmpCustomRelationshipText = null
          } else {
            _tmpCustomRelationshipText = _stmt.getText(_columnIndexOfCustomRelationshipText)
          }
          val _tmpPayer: PayerUI
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfPayer)
          _tmpPayer = PayerUI.safeValueOf(_tmp_1)
          val _tmpEligibilityStatus: EligibilityStatusUi
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfEligibilityStatus)
          // Plain valueOf, unlike the safeValueOf calls for coverage type and payer. For an enum,
          // an unmatched stored name throws IllegalArgumentException here, and the same applies to
          // relationshipType below.
          _tmpEligibilityStatus = EligibilityStatusUi.valueOf(_tmp_2)
          val _tmpRelationshipType: RelationshipTypeUI
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfRelationshipType)
          _tmpRelationshipType = RelationshipTypeUI.valueOf(_tmp_3)
          _result = ClientInfo(_tmpClientId,_tmpCoverageType,_tmpHasPreferredName,_tmpCustomRelationshipText,_tmpPayer,_tmpEligibilityStatus,_tmpRelationshipType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun observeRelationshipOptions(clientId: String): u5.f_2<List<RelationshipOptionEntity>?> {
    val _sql: String = "SELECT * FROM signup_relationship_option"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_relationship_option"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _result: MutableList<RelationshipOptionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RelationshipOptionEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          _item = RelationshipOptionEntity(_tmpKey,_tmpName,_tmpClientId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun insertRelationshipOption(entity: RelationshipOptionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRelationshipOptionEntity.insert(_connection, entity)
  }

  public override fun observeEligibility(clientId: String): u5.f_2<EligibilityEntity?> {
    val _sql: String = "SELECT * FROM signup_eligibility WHERE clientId = ?"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_eligibility"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.Y(_argIndex, clientId)
        // SELECT * with fixed positions depends on the table's own column order, with
        // relationshipType before eligibilityStatus. Adding or reordering table columns breaks
        // this read.
        val _columnIndexOfClientId: Int = 0
        val _columnIndexOfCoverageType: Int = 1
        val _columnIndexOfHasPreferredName: Int = 2
        val _columnIndexOfCustomRelationshipText: Int = 3
        val _columnIndexOfPayer: Int = 4
        val _columnIndexOfRelationshipType: Int = 5
        val _columnIndexOfEligibilityStatus: Int = 6
        val _result: EligibilityEntity?
        if (_stmt.step()) {
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpCoverageType: String?
          if (_stmt.isNull(_columnIndexOfCoverageType)) {
            _tmpCoverageType = null
          } else {
            _tmpCoverageType = _stmt.getText(_columnIndexOfCoverageType)
          }
          val _tmpHasPreferredName: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPreferredName).toInt()
          _tmpHasPreferredName = _tmp != 0
          val _tmpCustomRelationshipText: String?
          if (_stmt.isNull(_columnIndexOfCustomRelationshipText)) {
            _tmpCustomRelationshipText = null
          } else {
            _tmpCustomRelationshipText = _stmt.getText(_columnIndexOfCustomRelationshipText)
          }
          val _tmpPayer: String
          _tmpPayer = _stmt.getText(_columnIndexOfPayer)
          val _tmpRelationshipType: String
          _tmpRelationshipType = _stmt.getText(_columnIndexOfRelationshipType)
          val _tmpEligibilityStatus: String
          _tmpEligibilityStatus = _stmt.getText(_columnIndexOfEligibilityStatus)
          _result = EligibilityEntity(_tmpClientId,_tmpCoverageType,_tmpHasPreferredName,_tmpCustomRelationshipText,_tmpPayer,_tmpRelationshipType,_tmpEligibilityStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun insertEligibility(entity: EligibilityEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEligibilityEntity.insert(_connection, entity)
  }

  public override suspend fun insertPayer(entity: PayerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPayerEntity.insert(_connection, entity)
  }

  public override fun observePayers(clientId: String): u5.f_2<List<PayerEntity>?> {
    val _sql: String = "SELECT * FROM signup_payer"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_payer"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        val _columnIndexOfPayer: Int = getColumnIndexOrThrow(_stmt, "payer")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _result: MutableList<PayerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayerEntity
          val _tmpPayer: String
          _tmpPayer = _stmt.getText(_columnIndexOfPayer)
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          _item = PayerEntity(_tmpPayer,_tmpClientId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun observeCoverageTypes(clientId: String): u5.f_2<String?> {
    val _sql: String = "SELECT coverageType FROM signup_eligibility WHERE clientId = ?"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_eligibility"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.Y(_argIndex, clientId)
        val _result: String?
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = _stmt.getText(0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun insertCoverageType(entity: CoverageTypeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCoverageTypeEntity.insert(_connection, entity)
  }

  public override fun observeLegalAgreements(clientId: String): u5.f_2<List<LegalAgreementEntity>?> {
    val _sql: String = "SELECT * FROM signup_legal_agreement"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_legal_agreement"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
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
    })
  }

  public override fun observeClientCountries(clientId: String): u5.f_2<List<CoverageTypeEntity>?> {
    val _sql: String = "SELECT * FROM signup_coverage_type WHERE clientId = ?"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_coverage_type"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.Y(_argIndex, clientId)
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
    })
  }

  public override suspend fun runInTransaction() {
    performSuspending(__db, false, true, ConnectionBlock(1))
  }

  public override fun observeEligibilityStatus(clientId: String): u5.f_2<EligibilityEntity?> {
    val _sql: String = "SELECT * FROM signup_eligibility WHERE clientId = ?"
    return Ci.f_2.g(__db, false, arrayOf<String>("signup_eligibility"), {
        _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.Y(_argIndex, clientId)
        // Same query as observeEligibility, but with name lookups, so this read tolerates column
        // reordering.
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfCoverageType: Int = getColumnIndexOrThrow(_stmt, "coverageType")
        val _columnIndexOfHasPreferredName: Int = getColumnIndexOrThrow(_stmt, "hasPreferredName")
        val _columnIndexOfCustomRelationshipText: Int = getColumnIndexOrThrow(_stmt, "customRelationshipText")
        val _columnIndexOfPayer: Int = getColumnIndexOrThrow(_stmt, "payer")
        val _columnIndexOfRelationshipType: Int = getColumnIndexOrThrow(_stmt, "relationshipType")
        val _columnIndexOfEligibilityStatus: Int = getColumnIndexOrThrow(_stmt, "eligibilityStatus")
        val _result: EligibilityEntity?
        if (_stmt.step()) {
          val _tmpClientId: String
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
          val _tmpCoverageType: String?
          if (_stmt.isNull(_columnIndexOfCoverageType)) {
            _tmpCoverageType = null
          } else {
            _tmpCoverageType = _stmt.getText(_columnIndexOfCoverageType)
          }
          val _tmpHasPreferredName: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPreferredName).toInt()
          _tmpHasPreferredName = _tmp != 0
          val _tmpCustomRelationshipText: String?
          if (_stmt.isNull(_columnIndexOfCustomRelationshipText)) {
            _tmpCustomRelationshipText = null
          } else {
            _tmpCustomRelationshipText = _stmt.getText(_columnIndexOfCustomRelationshipText)
          }
          val _tmpPayer: String
          _tmpPayer = _stmt.getText(_columnIndexOfPayer)
          val _tmpRelationshipType: String
          _tmpRelationshipType = _stmt.getText(_columnIndexOfRelationshipType)
          val _tmpEligibilityStatus: String
          _tmpEligibilityStatus = _stmt.getText(_columnIndexOfEligibilityStatus)
          _result = EligibilityEntity(_tmpClientId,_tmpCoverageType,_tmpHasPreferredName,_tmpCustomRelationshipText,_tmpPayer,_tmpRelationshipType,_tmpEligibilityStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun insertLegalAgreement(entity: LegalAgreementEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLegalAgreementEntity.insert(_connection, entity)
  }
}
