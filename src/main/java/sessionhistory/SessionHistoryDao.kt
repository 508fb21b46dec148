/*
 * Declares suspend operations that insert, read and delete stored session history rows;
 * SessionHistoryDaoImpl implements them with Room.
 */
package sessionhistory

import com.talratix.guarda.storage.database.tables.movesessionhistory.SessionHistoryEntity

public interface SessionHistoryDao {
  public suspend fun insertSessions(sessions: List<SessionHistoryEntity>)

  public suspend fun readSessions(): List<SessionHistoryEntity>

  public suspend fun loadSessionsInTransaction(): List<SessionHistoryEntity>

  public suspend fun replaceSessions()
}
