/*
 * Two composables place content inside a context-menu setup chosen from composition locals.
 * renderStreamContent reads MenuLocals.colors and MenuLocals.provider: with both set it lays the
 * content out in a box node, with only colors it calls PopupMenuArea.render, with only the
 * provider ToolbarMenuArea.render, and with neither renderStreamState. renderStreamState remembers
 * a state and an ActionThunk of kind 0 over it, builds colors and a provider, and provides both
 * locals around StreamStateContent. Each closes its restart group with a lambda carrying its
 * arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.g_2
import composable.ComposableLambda
import composable.ComposableLambdas
import layout.BoxKt
import runtime.CompositionLocalProviders
import runtime.DefaultEqualityPolicy
import runtime.MutableState
import runtime.ProvidedValue
import runtime.SnapshotMutableState
import runtime.Updater
import textmenu.MenuColorFactory
import textmenu.MenuLocals
import obvera.Alignment
import obvera.Modifier
import obvera.ModifierFactory

object StreamStateRenderer {
    @JvmStatic
    fun renderStreamState(
        modifier: Modifier,
        contentFactory: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.startRestartGroup(790527681)

        var flags = changed
        // A parameter is compared here only when the caller left its bits at zero: 4 or 2 for
        // modifier, 32 or 16 for contentFactory. With changed 0 and only the factory new, flags is
        // 34, and 34 and 19 is 2, so the body runs; both unchanged gives 18 and the composer may
        // skip.
        if ((changed and 6) == 0) {
            flags = flags or if (composerImpl.changed(modifier)) 4 else 2
        }
        if ((changed and 48) == 0) {
            flags = flags or if (composerImpl.changedInstance(contentFactory)) 32 else 16
        }

        if (composerImpl.shouldExecute((flags and 19) != 18, flags and 1)) {
            // The state and the thunk are remembered with no key, so each is created once and
            // kept; the state starts null, and invoking the thunk before LayoutCoordinates are
            // stored reaches the Checks null path.
            var cachedState = composerImpl.rememberedValue()
            if (cachedState === Composer.Empty) {
                cachedState = SnapshotMutableState<Any?>(null, DefaultEqualityPolicy)
                composerImpl.updateRememberedValue(cachedState)
            }
            val contextState = cachedState as MutableState<*>
            var cachedThunk = composerImpl.rememberedValue()
            if (cachedThunk === Composer.Empty) {
                cachedThunk = ActionThunk(contextState, 0)
                composerImpl.updateRememberedValue(cachedThunk)
            }
            val providedValues = arrayOfNulls<ProvidedValue<*>>(2)
            val contextValue = cachedThunk as () -> Any?
            val toolbarStyle = ToolbarMenuArea.style
            val colors = MenuColorFactory.create(MenuDefaults.colors, composerImpl, 6)
            val provider = PopupMenuArea.rememberProvider(contextValue, composerImpl, 2)
            providedValues[0] = MenuLocals.provider.provides(provider)
            providedValues[1] = MenuLocals.colors.provides(colors)
            // The two provided values are in scope for the remembered StreamStateContent lambda.
            CompositionLocalProviders.provide(
                providedValues,
                ComposableLambdas.remember(
                    1070596993,
                    StreamStateContent(modifier, contextState, contentFactory, colors, contextValue),
                    composerImpl
                ),
                composerImpl,
                56
            )
        } else {
            composerImpl.skipToGroupEnd()
        }

        val scopeUpdateScope = composerImpl.endRestartGroup()
        scopeUpdateScope?.updateScope = StreamStateRestart(modifier, contentFactory, changed)
    }

    @JvmStatic
    fun renderStreamContent(
        modifier: Modifier,
        contentFactory: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.startRestartGroup(155925518)

        var flags = changed
        if ((changed and 6) == 0) {
            flags = flags or if (composerImpl.changed(modifier)) 4 else 2
        }
        if ((changed and 48) == 0) {
            flags = flags or if (composerImpl.changedInstance(contentFactory)) 32 else 16
        }

        if (composerImpl.shouldExecute((flags and 19) != 18, flags and 1)) {
            val hasActivePlayer = composerImpl.consume(MenuLocals.colors) != null
            val hasVisibleStream = composerImpl.consume(MenuLocals.provider) != null
            if (!hasActivePlayer || !hasVisibleStream) {
                if (hasActivePlayer) {
                    composerImpl.startReplaceGroup(-1976997706)
                    // Masking with 126 keeps bits 1 to 6 and drops the force bit, e.g. flags 35
                    // becomes 34.
                    PopupMenuArea.render(modifier, contentFactory, composerImpl, flags and 126)
                    composerImpl.end(false)
                } else if (hasVisibleStream) {
                    composerImpl.startReplaceGroup(-1976846922)
                    ToolbarMenuArea.render(modifier, contentFactory, composerImpl, flags and 126)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1976716505)
                    renderStreamState(modifier, contentFactory, composerImpl, flags and 126)
                    composerImpl.end(false)
                }
            } else {
                // Each branch has its own replace-group key, so switching branches replaces the
                // previous content instead of reusing it.
                composerImpl.startReplaceGroup(-1977187922)

                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)

                val key = composerImpl.rawKeyHash.hashCode()
                val compositionLocalMap = composerImpl.localMap()
                val modifiedContent = ModifierFactory.materialize(composerImpl, modifier)
                val nodeFactory = g_2.a_2.b_6
                composerImpl.startReusableNode()
                if (composerImpl.isInserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, g_2.a_2.f_4, measurePolicy)
                Updater.set(composerImpl, g_2.a_2.e_4, compositionLocalMap)
                Updater.setKeyHash(composerImpl, key, g_2.a_2.g)
                Updater.applyCallback(composerImpl, g_2.a_2.h)
                Updater.set(composerImpl, g_2.a_2.d_5, modifiedContent)

                // Shifts the factory's bits down to its position as the only parameter: 32
                // (changed) becomes 4 and 16 (unchanged) becomes 2.
                contentFactory.invoke(composerImpl, (flags shr 3) and 14)

                // end(true) closes the node opened by startReusableNode before end(false) closes
                // the replace group; the order matters.
                composerImpl.end(true)
                composerImpl.end(false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }

        val scopeUpdateScope = composerImpl.endRestartGroup()
        scopeUpdateScope?.updateScope = StreamContentRestart(modifier, contentFactory, changed)
    }
}
