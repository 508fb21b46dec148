/*
 * Holds a flag that starts as true, offered read-only as enabled while _enabled stays writable.
 */
package cipher.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ToggleStateHolder {
  val _enabled = MutableStateFlow(true)
    val enabled = _enabled.asStateFlow()
}
