/*
 * Lists the six phases an exercise can be in; the empty companion object lets extension functions
 * hang off ExercisePhase itself.
 */
package com.talratix.guarda.member.app.unified.lib.session.gamestate

enum class ExercisePhase {
    CONTRACT,
    RELAX,
    CONTRACT_CONTRACTING_POSITION,
    RELAX_RELAXING_POSITION,
    CONTRACTING_POSITION,
    RELAXING_POSITION;

    companion object
}
