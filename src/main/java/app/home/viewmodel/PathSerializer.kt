/*
 * Exposes one shared RemappingEncoder instance, built with the argument 5.
 */
package app.home.viewmodel

import uistate.UiState
import app.layout.RemappingEncoder

internal object PathSerializer : RemappingEncoder(5)
