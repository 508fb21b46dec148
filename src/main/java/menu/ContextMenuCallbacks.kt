/*
 * Groups optional paste, copy, cut, select-all and dismiss handlers, each declared read-only and
 * null.
 */
package menu

import app.interop.InteropHost

class ContextMenuCallbacks(interop: InteropHost) {
    val onPaste: (() -> Unit)? = null
    val onCopy: (() -> Unit)? = null
    val onCut: (() -> Unit)? = null
    val onSelectAll: (() -> Unit)? = null
    val onDismiss: (() -> Unit)? = null
}
