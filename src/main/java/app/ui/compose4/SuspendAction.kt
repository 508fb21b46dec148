/*
 * Suspending action run against a NodeMeasurable, returning an untyped result.
 */
package app.ui.compose4

interface SuspendAction {
  suspend fun execute(measurable: NodeMeasurable): Any?
}
