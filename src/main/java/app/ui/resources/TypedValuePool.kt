package app.ui.resources

import android.util.TypedValue
import i0.F_2

/** Collection of TypedValue instances with a synchronized clear */
class TypedValuePool {
  val pool: F_2<TypedValue> = F_2()

  /** Clears pool. */
  @Synchronized fun clear() {
    pool.c()
  }
}
