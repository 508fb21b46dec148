package app.update

import app.layout.RemappingEncoder

/**
 * One shared, stateless instance that every UpdateAppViewModel returns.
 */
data object UpdateAppUiState : RemappingEncoder(5)
