/*
 * Packs eleven unrelated callbacks into one Function1. The kind fixed at construction picks a
 * branch, and that branch casts the captured target and the invocation argument to the types it
 * needs, so a mismatch fails only when the callback is invoked. Kinds 0, 5 and 7 return a computed
 * value, and every other branch returns Unit.
 */
package app.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import app.common.DispatchProducer
import app.dispatch.DispatchCenter
import app.navigation18.NavDirection
import app.steps.StepsRepositoryImpl
import app.textfield.PasswordTextFieldState
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import com.talratix.guarda.dashboard.home.logic.sections.toDomain
import goals.PriroVel
import personal.goals.PriroVelSectionViewModel
import java.util.HashMap

class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(owner: Any?): Any? =
        when (kind) {
            0 -> target.let { (it as StepDto?)?.toDomain() }
            1 -> {
                (target as StepsRepositoryImpl).logEvent(owner as Int?, "04")
                Unit
            }
            2 -> {
                (target as DispatchCenter).navigateTo(owner as NavDirection)
                Unit
            }
            3 -> {
                (target as Function1<Any?, Any?>).run {
                    this((owner as l0.b_2).e())
                }
                Unit
            }
            4 -> {
                val observer = target as f1.v_2
                // Records the read for the current scope, creating the scope's read map on first use
                synchronized(observer.g) {
                    // Both i and its b must already be set when this runs; either being null
                    // throws while the lock is held.
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    // Doing this under the lock keeps two reads through this branch from each
                    // installing a map for the same scope.
                    if (reads == null) {
                        reads = i0.L_2<Any?>(null)
                        scopeMap.c = reads
                        scopeMap.f.m(scope, reads)
                    }
                    scopeMap.b(owner, token, scope, reads)
                }
                Unit
            }
            5 ->
                (target as PriroVel).run {
                    (owner as PriroVelSectionViewModel.ViewModelFactory).create(this)
                }
            6 -> {
                (target as androidx.work.impl.model.d_2).run {
                    D(owner as HashMap<*, *>)
                }
                Unit
            }
            7 -> {
                val state = target as p0.T0_2
                Offset(state.c(state.k, (owner as Offset).a, state.j))
            }
            8 -> {
                (target as PasswordTextFieldState).run {
                    // Only true clears the error type; false leaves it as it is, and a null
                    // argument throws on the cast.
                    if (owner as Boolean) {
                        type = PasswordTextFieldErrorType.NONE
                    }
                }
                Unit
            }
            9 -> {
                val padding = target as PaddingValues
                (owner as E1.d1_2).apply {
                    a = "padding"
                    c.b(padding, "paddingValues")
                }
                Unit
            }
            else -> {
                val entry = target as zI.w_2
                val scope = owner as tI.a_2
                // Prepares the entry from its stored configuration, installs it and registers the result
                val registry = scope.A.g(zI.x_2.a, DispatchProducer(7))
                // The !! needs a stored configuration for entry.key, and the value is installed by
                // entry.a before registry.c records it.
                val configuration = scope.C.b[entry.key]!!
                val value = entry.b(configuration as Function1<Any?, Any?>)
                entry.a(value, scope)
                registry.c(entry.key, value)
                Unit
            }
        }
}
