package com.talratix.guarda.game.common.jalnovan

/**
 * Phases of a JalnoVan flow, declared from intro through to session.
 */
enum class JalnoVanPhase {
    INTRO,
    QUESTIONS,
    PRACTICE_INTRO,
    TUTORIAL,
    SESSION
}
