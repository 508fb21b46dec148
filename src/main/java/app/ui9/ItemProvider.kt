/*
 * Functional interface that turns one PainPerSession into HitArea items within a
 * DelegatingDrawScope.
 */
package app.ui9

import plot.PainPerSession

fun interface ItemProvider {
    fun createItems(context: DelegatingDrawScope, data: PainPerSession): List<HitArea>

}
