/*
 * Module-internal enum naming three sync kinds: PARTIAL, FINAL and LATER.
 */
package com.talratix.guarda.session.logic.usecases

internal enum class SyncType {
    PARTIAL, FINAL, LATER
}
