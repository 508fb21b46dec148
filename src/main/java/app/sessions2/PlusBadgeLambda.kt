/*
 * Draws count prefixed with a plus sign inside a box node that fills the available size and
 * centers its content. invoke emits the box and hands it its policy, locals, key hash and
 * modifier, then adds the text in the theme's bodyText style. The whole group is skipped when
 * shouldExecute returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessions2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material.n3_2
import app.typography.Typography
import app.compose.screen.ThemeLocals
class PlusBadgeLambda(@JvmField val count: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as Composer
        val changed = changedArgument as Int

        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val fillModifier = Modifier.fillMaxSize()
            val boxPolicy = t0.i_2.d(Alignment.Center, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, fillModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6

            // Box node centering the badge text
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            // createNode runs only while inserting; on later recompositions the existing box is
            // reused through useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g)
            F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

            // Plain concatenation, so count 3 gives "+3" and count 0 gives "+0".
            val text = "+" + count
            val textStyle = (composer.consume(ThemeLocals.typography) as Typography).bodyText
            n3_2.b(
                text, null, 0L, 0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                65022
            )
            // Closes the box opened by startReusableNode, so the text above is emitted inside it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
