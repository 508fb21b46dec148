package uistate

/**
 * Base of every screen state that a view model holds. It carries nothing itself; each screen's
 * state class adds its own fields.
 */
abstract class UiState
