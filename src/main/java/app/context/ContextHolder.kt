/*
 * Implementers must expose a Context that callers can also replace.
 */
package app.context

import android.content.Context

interface ContextHolder {
    var context: Context
}
