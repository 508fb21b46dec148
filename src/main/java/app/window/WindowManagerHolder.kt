/*
 * Looks up the window manager system service once, at construction, and keeps it for callers.
 */
package app.window

import android.content.Context
import android.view.WindowManager

class WindowManagerHolder(context: Context) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
