/*
 * Bundles coverage types and relationship options into a Pair, unchanged, so both can travel as
 * one value through a combined flow.
 */
package welvevia

import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity

class HealthCoverageDataContinuation {
    suspend operator fun invoke(
        a1: List<CoverageTypeEntity>,
        d1: List<RelationshipOptionEntity>
    ): Pair<List<CoverageTypeEntity>, List<RelationshipOptionEntity>> =
        Pair(a1, d1)
}
