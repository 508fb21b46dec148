package app.signup.data

import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity

internal class StateInsertAdapter : Ds.c_2<StateEntity>() {
  public override fun B(): String =
      "INSERT OR REPLACE INTO `signup_state` (`code`,`clientId`,`hieSkipEnabled`,`name`,`wheelEnabled`) VALUES (?,?,?,?,?)"

  public override fun z(statement: C5.c_2, entity: StateEntity) {
    statement.Y(1, entity.code)
    statement.Y(2, entity.clientId)
    // Booleans are stored as 1 or 0; observeStates reads any non-zero value back as true.
    statement.bindLong(3, if (entity.hieSkipEnabled) 1L else 0L)
    statement.Y(4, entity.name)
    statement.bindLong(5, if (entity.wheelEnabled) 1L else 0L)
  }
}
