/*
 * Wraps an Android Context in one read-only property.
 */
package app.loki.audio

import android.content.Context

class PlayerContext(val context: Context)
