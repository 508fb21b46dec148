/*
 * Dispatches on kind to one of five composable bodies, each casting payload to the type it needs.
 * Kind 0 draws a theme-colored back top bar with a BackTopBarContent navigation icon and the
 * shared title lambda. Kind 1 shows ActionScreens.Screen with a () -> Unit action. Kind 2 fills a
 * clipped, scrim-colored box sized from the media dimensions with a centered material3 element
 * sized by Dimens.progressSize. Kind 3 composes a LastAchievedBadgesActivity's content, and any
 * other value composes a LoginActivity's content. Both constructors only store kind and payload.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import app.actions.ActionScreens
import colors.AppColors
import app.compose.NodeUpdates
import app.ui.dimens11.Dimens
import app.media.MediaDimens
import app.media.MediaLocals
import app.compose.screen.ThemeLocals
import app.topbar.TopBars
import com.talratix.guarda.badges.ui.LastAchievedBadgesActivity
import com.talratix.guarda.chat.ui.media.MediaStatus
import com.talratix.guarda.dawn.login.ui.LoginActivity
/** Composable content chosen by [kind] for the given [payload]. */
class ScreenSwitchLambda : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val payload: Any?

    // The first argument only tells this constructor apart from the other one.
    constructor(marker: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Arguments come in payload-then-kind order, the reverse of the three-argument constructor.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val payload = payload
        // A payload of the wrong type for kind fails with a ClassCastException at that branch's
        // cast. Any kind outside 0 to 3 takes the LoginActivity branch.
        when (kind) {
            0 -> {
                val viewModel = payload as WeekPlanViewModel
                val composer = o1 as Composer
                val changed = o2 as Int
                // Here the mask is 3, so only changed with bit 1 set and bit 0 clear (value 2)
                // gives false and lets the body be skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colorsLocal = ThemeLocals.LocalColors
                    val background = (composer.consume(colorsLocal) as AppColors).background
                    val content = (composer.consume(colorsLocal) as AppColors).content
                    // The navigation icon is rebuilt with the current viewModel each time this
                    // branch runs and is passed along with key -873237456.
                    val navigationIcon = a1.j_2.c(-873237456, BackTopBarContent(viewModel), composer)
                    TopBars.BackTopBar(
                        null, 0, false, background, content, 0L, 0f, 0f, null, null,
                        ScreenLambdas.topBarTitle, navigationIcon, composer, 805306368, 54, 487
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val action = payload as () -> Unit
                val composer = o1 as Composer
                // Kinds 1, 3 and the default branch ignore o2 and pass updateChangedFlags(1) as
                // the changed flags instead of the incoming value.
                ActionScreens.Screen(action, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val status = payload as MediaStatus
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val mediaDimensLocal = MediaLocals.LocalMediaDimens
                    val height = (composer.consume(mediaDimensLocal) as MediaDimens).height
                    val width = (composer.consume(mediaDimensLocal) as MediaDimens).width
                    val modifierCompanion = Modifier
                    // size takes width first, so the two values read from LocalMediaDimens are
                    // passed in the opposite order from how they were read.
                    val sizedModifier = modifierCompanion.size(width, height)
                    val scrimColor: Long
                    // Only MediaStatus.THUMBNAIL takes thumbnailScrim, and every other status uses
                    // mediaScrim. Each choice sits in its own replace group with a distinct key,
                    // so a status switch replaces the group rather than reusing its slots.
                    if (status == MediaStatus.THUMBNAIL) {
                        composer.startReplaceGroup(314589417)
                        scrimColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).thumbnailScrim
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(314591721)
                        scrimColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).mediaScrim
                        composer.endReplaceGroup()
                    }
                    val shape = androidx.compose.ui.graphics.e_2.a
                    val clippedModifier = DL.i_2.e(sizedModifier.background(scrimColor, shape), shape)
                    val boxPolicy = t0.i_2.d(Alignment.Center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = h1.j_2.c(composer, clippedModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // When composer.applier returns null, this throws a NullPointerException before
                    // any node is built.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // This box node wraps only the single material3 child, and endNode below
                    // closes it before the branch returns.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // setKeyHash runs when composer.inserting is true or the read value differs from
                    // keyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                    val progressModifier = modifierCompanion.size(Dimens.progressSize)
                    androidx.compose.material3.c2_2.a(
                        Dimens.progressStrokeWidth, 0, 0, 24,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).content, 0L, composer, progressModifier
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val activity = payload as LastAchievedBadgesActivity
                val composer = o1 as Composer
                activity.Content(composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val activity = payload as LoginActivity
                val composer = o1 as Composer
                activity.Content(composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
