/*
 * A shared no-op callback that takes a ComposeContext and ignores it.
 */
package app.navigation19

import app.ui.ComposeContext

internal object EmptyConsumer : Function1<ComposeContext, Unit> {
  override fun invoke(notifyOnEnterForeground: ComposeContext) {
  }
}
