/*
 * Holds a `Context` with a `String` key; as a plain class, it compares by identity.
 */
package app.context2

import android.content.Context

class AppContextConfig(val context: Context, val key: String)
