/*
 * Decides whether a SessionConfig is accepted; NONE rejects every configuration by always
 * returning false.
 */
package camera

import androidx.camera.core.impl.SessionConfig

interface SessionConfigPredicate {
    fun accepts(config: SessionConfig): Boolean

    companion object {
        val NONE: SessionConfigPredicate = object : SessionConfigPredicate {
            override fun accepts(config: SessionConfig): Boolean = false
        }
    }
}
