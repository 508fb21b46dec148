/*
 * Supplies the session history DAO and a coroutine dispatcher to SessionHistoryCoroutine.
 */
package move.loki.usecase

import kotlinx.coroutines.CoroutineDispatcher
import sessionhistory.SessionHistoryDao

class SessionHistoryDependencies(
  val sessionHistoryDao: SessionHistoryDao,
  val dispatcher: CoroutineDispatcher,
)
