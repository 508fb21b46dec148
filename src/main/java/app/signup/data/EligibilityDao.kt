/*
 * Declares the Room queries and inserts for the cached sign-up configuration, each read keyed by
 * client id. Read methods return Flows, which Room runs again whenever a table they read changes,
 * so collectors see fresh rows after each insert or delete. Writes are suspend functions that
 * replace any row whose primary key already exists.
 */
package app.signup.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.EligibilityEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.PayerEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EligibilityDao {
    /**
     * Emits null while the client has no eligibility row.
     */
    @Query("SELECT * FROM signup_eligibility WHERE clientId = :clientId")
    fun observeEligibility(clientId: String): Flow<EligibilityEntity?>

    /**
     * This table filters on client_id, while the other sign-up tables use clientId.
     */
    @Query("SELECT * FROM signup_legal_agreement WHERE client_id = :clientId")
    fun observeLegalAgreements(clientId: String): Flow<List<LegalAgreementEntity>>

    @Query("SELECT * FROM signup_state WHERE clientId = :clientId")
    fun observeStates(clientId: String): Flow<List<StateEntity>>

    @Query("SELECT * FROM signup_relationship_option WHERE clientId = :clientId")
    fun observeRelationshipOptions(clientId: String): Flow<List<RelationshipOptionEntity>>

    /**
     * Uses the same SQL as kind 0 of ClientInfoOrActivityQuery. Only the four columns that
     * ClientInfo's constructor takes are selected, so Room can build a ClientInfo from each row by
     * column name.
     */
    @Query(
        "SELECT clientLogo, clientName,allowMinorEnrollments, showCoverageTypeField FROM signup_eligibility WHERE clientId = :clientId LIMIT 1"
    )
    fun observeClientInfo(clientId: String): Flow<ClientInfo>

    @Query("SELECT * FROM signup_payer WHERE clientId = :clientId")
    fun observePayers(clientId: String): Flow<List<PayerEntity>>

    @Query("SELECT * FROM signup_coverage_type WHERE clientId = :clientId")
    fun observeCoverageTypes(clientId: String): Flow<List<CoverageTypeEntity>>

    /**
     * Each of these three queries selects a single boolean column from the client's eligibility
     * row.
     */
    @Query("SELECT showMemberIdField FROM signup_eligibility WHERE clientId = :clientId")
    fun observeMemberIdField(clientId: String): Flow<Boolean>

    @Query("SELECT requiresMemberIdField FROM signup_eligibility WHERE clientId = :clientId")
    fun observeRequiresMemberIdField(clientId: String): Flow<Boolean>

    @Query("SELECT showRelationshipField FROM signup_eligibility WHERE clientId = :clientId")
    fun observeShowRelationshipField(clientId: String): Flow<Boolean>

    /** The other sign-up tables cascade from signup_eligibility, so this empties them all. */
    @Query("DELETE FROM signup_eligibility")
    suspend fun deleteAll()

    /**
     * REPLACE deletes any row with the same primary key before inserting, so inserting a fetched
     * item again overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertState(state: StateEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRelationshipOption(relationshipOption: RelationshipOptionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLegalAgreement(legalAgreement: LegalAgreementEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoverageType(coverageType: CoverageTypeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEligibility(eligibility: EligibilityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPayer(payer: PayerEntity)

    @Transaction
    open suspend fun runInTransaction() = Unit
}
