package viewmodel

import uistate.UiState

/**
 * The base for view models whose state is typed only as UiState; screens cast it to their own
 * state class.
 */
abstract class BaseViewModel : base.BaseViewModel<UiState>()
