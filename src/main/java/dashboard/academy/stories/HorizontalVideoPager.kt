/*
 * Renders one page of a horizontal story pager from its page index, composer and change flags. It
 * gets the page's VideoPlayerState from playerStateFactory and registers three cached effect
 * objects, tied to the pager scroll, the shared currentPage and isActive. It builds a modifier
 * chain with a per-page layer, an overlay draw and a pointer blocker while pressed. Inside one
 * reusable layout node it renders VideoPlayerView, StoryControls and StoryProgressHeader in that
 * order. Each cached object is rebuilt only when its inputs change.
 */
package dashboard.academy.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.academy.story.AcademyStories
import app.player4.VideoPlayerState
import bindings.BoundCallback
import composehelpers.ComposeHelpers
import controls.StoryControls
import controls.StoryControlsActions
import defaults.NullDefaults
import gestures.BlockingPointerHandler
import nodes.NodeUpdates
import spacing.Spacing
import states.StateFactory
import storylists.StoryLists
import theme.Dimensions
import videoplayer.VideoPlayerView
import kotlin.math.abs

// Pager page content: plays the story video of a page and draws its controls.
class HorizontalVideoPager(
    val playerStateFactory: VideoPlayerContent,
    pagerState: y0.b_2,
    val currentPage: MutableIntState,
    val isActive: Boolean,
    val onActivePlayback: () -> Unit,
    val overlayColor: Long,
    val stories: AcademyStories,
    val useFixedItemIndex: Boolean,
    val fixedItemIndex: Int,
    val onPlayerClick: () -> Unit,
    val overlayContent: (Any?, Any?, Any?) -> Any?,
    val controlsInset: Int,
    val onPrevious: (Any?) -> Unit,
    val onNext: (Any?) -> Unit,
    val volumes: f1.t_2<Int, Float>,
    val label: String,
    items: UJ.b_2<*>,
    val onOverlayEvent: (Any?) -> Unit
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * y0.b_2 must be assignable to PagerState, and UJ.b_2 to List, for these fields to compile.
     */
    val pagerState: PagerState = pagerState
    val items: List<*> = items

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // p2 is the page index, p3 the composer and p4 the change flags of this call.
        val page = p2 as Int
        val composer = p3 as Composer
        val changed = p4 as Int
        // Shifting by 3 moves the page's change bits from 0x70 down to 0xe, where the factory's
        // mode 0 reads them. For example, changed = 0x30 gives 48 shr 3 = 6, and 6 and 0xe = 6.
        val playerState = playerStateFactory.invoke(page, composer, (changed shr 3) and 0xe) as VideoPlayerState
        val pager = pagerState
        val scrollKey = pager.k.b()
        // pageFlags gates the page check. Bits 0x00 give 0 xor 48 = 48 > 32, so
        // composer.changed(page) is consulted. Bits 0x20 give 16, so the page counts as changed
        // through (changed and 0x30) == 32. Bits 0x10 give 32, so it counts as unchanged without a
        // check.
        val pageFlags = (changed and 0x70) xor 0x30
        // The `or` operators make every changedInstance call run, so the composer reads its slots
        // in the same order whatever the page result is.
        val invalid = ((pageFlags > 32 && composer.changed(page)) || (changed and 0x30) == 32) or composer.changedInstance(pager) or composer.changedInstance(playerState)
        var scrollEffect = composer.rememberedValue()
        val currentPageState = currentPage
        val empty = Composer.Empty
        // On first composition the slot holds Composer.Empty, so the effect is always created
        // once. After that it is reused until page, pager or playerState changes.
        if (invalid || scrollEffect === empty) {
            scrollEffect = PagerScrollEffect(currentPageState, page, pager, playerState, null)
            composer.updateRememberedValue(scrollEffect)
        }
        // Each effect object goes to S0.X_2.d with its own key: scrollKey here, then
        // currentPageValue and active below.
        S0.X_2.d(composer, scrollEffect as (Any?, Any?) -> Any?, scrollKey)
        val currentPageValue = currentPageState.s()
        // Unlike scrollEffect, pageEffect ignores the pager and depends only on page and
        // playerState.
        val invalid1 = ((pageFlags > 32 && composer.changed(page)) || (changed and 0x30) == 32) or composer.changedInstance(playerState)
        var pageEffect = composer.rememberedValue()
        if (invalid1 || pageEffect === empty) {
            pageEffect = CurrentPageEffect(page, currentPageState, playerState, null)
            composer.updateRememberedValue(pageEffect)
        }
        S0.X_2.d(composer, pageEffect as (Any?, Any?) -> Any?, currentPageValue)
        val active = isActive
        // The active effect is rebuilt when the flag, the player state or the onActivePlayback
        // instance changes.
        val invalid2 = composer.changed(active) or composer.changedInstance(playerState)
        val onActive = onActivePlayback
        val invalid3 = invalid2 or composer.changedInstance(onActive)
        var activeEffect = composer.rememberedValue()
        if (invalid3 || activeEffect === empty) {
            activeEffect = ActivePlaybackEffect(active, playerState, onActive, null)
            composer.updateRememberedValue(activeEffect)
        }
        S0.X_2.d(composer, activeEffect as (Any?, Any?) -> Any?, active)
        val fillMaxSize = Modifier.fillMaxSize()
        val invalid4 = composer.changedInstance(pager) or ((pageFlags > 32 && composer.changed(page)) || (changed and 0x30) == 32)
        var layerBlock = composer.rememberedValue()
        // The layer block depends only on pager and page, while the draw block below also depends
        // on overlayColor.
        if (invalid4 || layerBlock === empty) {
            layerBlock = PageGraphicsLayer(pager, page)
            composer.updateRememberedValue(layerBlock)
        }
        val layered = n1.T_2.a(fillMaxSize, layerBlock as (Any?) -> Any?)
        val invalid5 = composer.changedInstance(pager) or ((pageFlags > 32 && composer.changed(page)) || (changed and 0x30) == 32)
        val color = overlayColor
        val invalid6 = invalid5 or composer.changed(color)
        var drawBlock = composer.rememberedValue()
        if (invalid6 || drawBlock === empty) {
            drawBlock = PageOverlayDraw(pager, page, color)
            composer.updateRememberedValue(drawBlock)
        }
        val drawn = k1.l_2.c(layered, drawBlock as (Any?) -> Any?)
        val interactionSource = pager.r
        var pressedState = composer.rememberedValue()
        // pressedState has no inputs, so it is created once with false and kept across
        // recompositions.
        if (pressedState === empty) {
            pressedState = StateFactory.create(false)
            composer.updateRememberedValue(pressedState)
        }
        val pressed = pressedState as MutableState
        val invalid7 = composer.changedInstance(interactionSource)
        var pressEffect = composer.rememberedValue()
        // pressEffect is rebuilt only when the pager's interaction source instance changes, and it
        // receives the same pressed state read below.
        if (invalid7 || pressEffect === empty) {
            pressEffect = r0.d_2(interactionSource, pressed, null)
            composer.updateRememberedValue(pressEffect)
        }
        S0.X_2.d(composer, pressEffect as (Any?, Any?) -> Any?, interactionSource)
        // Reading pressed.value during composition makes this page recompose when it flips, which
        // swaps pageModifier.
        val isPressed = pressed.value as Boolean
        // While pressed, touches on the page are blocked.
        val pageModifier = if (isPressed) androidx.compose.ui.input.pointer.N_2.a(drawn, Unit, BlockingPointerHandler.instance) else drawn
        val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = h1.j_2.c(composer, pageModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
        // A null composer.applier calls invalidApplier and then throws NullPointerException if that
        // call returns.
        if (composer.applier == null) {
            ComposeHelpers.invalidApplier()
            throw NullPointerException()
        }
        // composer.startReusableNode() here and composer.endNode() at the end of invoke enclose all of the page content
        // between them.
        composer.startReusableNode()
        // A new node is created while inserting; otherwise the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The composite key hash is written only on insert or when it differs from the remembered
        // value, which avoids a write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
        val storyList = stories
        // getOrNull gives null for a page outside storyInfoList, and then urls is null too.
        val story = storyList.storyInfoList.getOrNull(page)
        // Items with no video map to "", so the list keeps one entry per item. Three items with
        // the middle one lacking video give ["a", "", "c"].
        val urls = story?.items?.map { item -> item.media?.video()?.url() ?: "" }
        // With useFixedItemIndex, every page starts at fixedItemIndex instead of the index that
        // StoryLists computes for the page.
        val itemIndex = if (useFixedItemIndex) fixedItemIndex else StoryLists.itemIndexFor(storyList, page, 0)
        val overlay = a1.j_2.c(-1366953055, OverlaySlot(0), composer)
        val invalid8 = composer.changedInstance(playerState) or ((pageFlags > 32 && composer.changed(page)) || (changed and 0x30) == 32)
        val content = overlayContent
        val invalid9 = invalid8 or composer.changedInstance(content)
        var controlsContent = composer.rememberedValue()
        val progress = volumes
        // controlsContent is rebuilt when playerState, page or overlayContent changes.
        if (invalid9 || controlsContent === empty) {
            controlsContent = PageControlsContent(playerState, progress, page, content)
            composer.updateRememberedValue(controlsContent)
        }
        VideoPlayerView.render(
            null, null, urls, null, null, playerState, overlay, null, null, null, itemIndex, null, null, false, false, false,
            false, false, null, false, onPlayerClick, 0, 2131558676, 2131362687, 0.0f, null, null, null,
            controlsContent as (Any?, Any?, Any?) -> Any?, null, null, null,
            composer, 1572864, 0, 0, 0, 402651035, 495
        )
        val horizontalPadding = Spacing.pagePadding
        // The offset is negative, so the controls are moved up. Inset 16, spacing 8 and height 48
        // give -72.
        val bottomOffset = -(ComposeHelpers.resourceDimension(composer, controlsInset) + Dimensions.controlsBottomSpacing + Dimensions.controlsHeight)
        val controlsModifier = t0.i0_2.d(Modifier, horizontalPadding, bottomOffset)
        val previous = onPrevious
        val invalid10 = composer.changedInstance(previous) or composer.changedInstance(playerState)
        var previousAction = composer.rememberedValue()
        // The previous and next actions are each bound to this page's playerState and rebuilt when
        // their callback or that state changes.
        if (invalid10 || previousAction === empty) {
            previousAction = StoryNavigationAction(0, previous, playerState)
            composer.updateRememberedValue(previousAction)
        }
        val next = onNext
        val invalid11 = composer.changedInstance(next) or composer.changedInstance(playerState)
        var nextAction = composer.rememberedValue()
        if (invalid11 || nextAction === empty) {
            nextAction = BoundCallback(1, next, playerState)
            composer.updateRememberedValue(nextAction)
        }
        val invalid12 = composer.changedInstance(playerState)
        var pauseAction = composer.rememberedValue()
        if (invalid12 || pauseAction === empty) {
            // These bound references capture the current playerState instance, so they are rebuilt
            // whenever that instance changes.
            pauseAction = playerState::pause
            composer.updateRememberedValue(pauseAction)
        }
        val invalid13 = composer.changedInstance(playerState)
        var playAction = composer.rememberedValue()
        if (invalid13 || playAction === empty) {
            playAction = playerState::play
            composer.updateRememberedValue(playAction)
        }
        StoryControls.render(
            controlsModifier,
            StoryControlsActions(previousAction as () -> Unit, nextAction as () -> Unit, pauseAction as () -> Unit, playAction as () -> Unit),
            composer,
            0,
            0
        )
        val currentStory = StoryLists.storyAt(storyList, page)
        // A missing story gives a null urls list, so itemCount becomes 0.
        val itemCount = NullDefaults.intOrZero(urls?.size)
        val currentItem = playerState.player.S()
        val pageProgress = volumes.get(page)
        // abs makes a stored -0.4 read as 0.4. A page with no volumes entry passes null on to
        // NullDefaults.floatOrZero.
        val progressValue = NullDefaults.floatOrZero(pageProgress?.let { abs(it) })
        // Without a story, title and thumbnail fall back to empty strings.
        val title = currentStory?.title ?: ""
        val thumbnail = currentStory?.thumbnail ?: ""
        StoryProgressHeader.render(itemCount, currentItem, progressValue, label, items, playerState, title, thumbnail, onOverlayEvent, composer, 0)
        // Closes the node opened by startReusableNode, so it must stay the last composer call
        // here.
        composer.endNode()
    }
}
