/*
 * Suspending lookup of a Program by id; the nullable result allows no match.
 */
package app.storage.dao3

interface ProgramDao {
    suspend fun findProgram(programId: String): Program?
}
