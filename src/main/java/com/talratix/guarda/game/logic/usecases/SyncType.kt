/*
 * Names three kinds of sync, PARTIAL, FINAL and LATER, with no attached data.
 */
package com.talratix.guarda.game.logic.usecases

internal enum class SyncType {
    PARTIAL,
    FINAL,
    LATER,
}
