/*
 * Names the four phases of a functional dynamic exercise cycle.
 */
package com.talratix.guarda.game.ui.gameengine.state

enum class FunctionalDynamicPhase {
    PREPARE,
    CONTRACT,
    RELAX,
    REST
}
