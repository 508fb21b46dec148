/*
 * Contract for anything able to report its current PositionState on request.
 */
package app.session2

import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState

interface PositionSource {
    fun getPosition(): PositionState
}
