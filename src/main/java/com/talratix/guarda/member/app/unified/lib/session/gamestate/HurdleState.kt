/*
 * Mutable record for one hurdle: its creation time, optional hit times, separate low and high
 * collision counts, and its current collision status.
 */
package com.talratix.guarda.member.app.unified.lib.session.gamestate

class HurdleState(val createdAt: Long) {
    var hitTime: Long? = null
    var lastHitTime: Long? = null
    var lowCollisionCount = 0L
    var highCollisionCount = 0L
    /**
     * Starts at OK until something assigns one of the collide values.
     */
    var collisionState: CollisionState = CollisionState.OK

    enum class CollisionState {
        OK,
        COLLIDE_LOW,
        COLLIDE_HIGH,
    }
}
