/*
 * Wraps a no-argument click callback as a one-argument function, casting the argument by branch
 * before onClick runs.
 */
package app.home.cards

import app.rive.runtime.kotlin.core.PlayableInstance

class ClickAdapter(
  val branch: Int,
  val onClick: () -> Unit
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    // A failed cast throws, so onClick is reached only when the value has the expected type.
    if (branch == 0) {
      value as PlayableInstance
    } else {
      value as Unit
    }
    onClick()
  }
}
