/*
 * Keeps a reusable property reference to Scope's id.
 */
package app.fitbit

import com.talratix.guarda.fitbit.Scope

object ScopeIdProperty {
    val reference = Scope::id
}
