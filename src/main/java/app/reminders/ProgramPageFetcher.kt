package app.reminders

import app.programs.ProgramType
import app.programs.primary.PrimaryPageRepository
import app.programs.secondary.SecondaryPageRepository
import app.results.GenericFailure
import app.results.Outcome
import app.results.toOutcome

/**
 * The program-page half of what R8 had merged into SyncRemindersUseCase: it fetches one page of
 * the primary or the secondary program. Nothing in the tree calls it yet, so it stays out of the
 * build.
 */
class ProgramPageFetcher {

    val preferences: Any
    val repository: Any

    suspend fun fetchPage(type: ProgramType, page: Int, pageSize: Int?): Outcome<*> {
        if (type is ProgramType.Primary) {
            val source = preferences as PrimaryPageRepository
            return source.apiCall { source.getPage(page, pageSize) }.toOutcome()
        }
        if (type !is ProgramType.Secondary) {
            return GenericFailure
        }
        val source = repository as SecondaryPageRepository
        return source.apiCall { source.getPage(page, pageSize) }.toOutcome()
    }

    constructor(primary: PrimaryPageRepository, secondary: SecondaryPageRepository) {
        preferences = primary
        repository = secondary
    }
}
