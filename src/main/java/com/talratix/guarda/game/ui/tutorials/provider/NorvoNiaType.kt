/*
 * Declares three kinds of NorvoNiaType: Full, Short and Pause.
 */
package com.talratix.guarda.game.ui.tutorials.provider

enum class NorvoNiaType {
    Full,
    Short,
    Pause
}
