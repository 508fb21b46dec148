/*
 * Sealed root for empty-state types; None carries no data.
 */
package ui.empty

sealed interface EmptyState

object None : EmptyState
