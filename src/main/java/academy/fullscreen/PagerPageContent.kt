/*
 * Renders one page of a fullscreen lazy pager. It first remembers a scroll callback and the
 * previous/next accessibility actions for the page, then emits a box layout node whose content
 * asks pageContent for the page's VideoPlayerState. That state is stored in the shared
 * compositions map under the page index, and on the selected page it is also published to
 * selectedItem. When showIndicator is set, the node draws PlayerScreen, an optional PlayerMenu
 * that hides while the overlay state is true, and a TopAppBar. Every remembered object is rebuilt
 * only when the inputs it captures change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.fullscreen

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import app.compose.screen.ThemeLocals
import app.pair.semanticsFloat
import app.player2.PlayerScreen
import app.player4.VideoPlayerState
import colors.AppColors
import app.ui.components4.TopAppBar
import app.ui.dimens11.Dimens
import applier.invalidApplier
import coroutines.CoroutineScope
import foundation.background
import graphics.TintFilter
import lambda.createComposableLambda
import layout.BoxScopeInstance
import layout.FillMaxSizeModifier
import layout.maybeCachedBoxMeasurePolicy
import layout.overlaySize
import layout.padding
import lazy.LazyItemScope
import lazy.LazyListState
import outlines.applyCompositeKeyHash
import resources.getStringResource
import runtime.FloatState
import runtime.MutableState
import runtime.Updater
import semantics.CustomAccessibilityAction
import semantics.semantics
import snapshot.mutableStateOf
import obvera.Alignment
import obvera.Modifier
import obvera.materializeModifier

class PagerPageContent(
    val labels: List<*>,
    val options: List<*>,
    val scope: CoroutineScope,
    val onSelect: Function0<Unit>,
    val pagerState: LazyListState,
    val onItemChange: Function2<Any?, Any?, Unit>,
    val pageContent: CalibrationRepository,
    val compositions: MutableMap<Any?, Any?>,
    val selectedIndex: Int,
    val selectedItem: MutableState<Any?>,
    val showIndicator: Boolean,
    val layoutInfo: FloatState,
    val keyProvider: Function1<Any?, Any?>?,
    val isEnabled: Boolean,
    val isLooping: Boolean,
    val onPrevious: Function0<Unit>,
    val onRefresh: Function0<Unit>,
    val footerContent: Function3<Any?, Any?, Any?, Unit>,
    val messages: List<*>,
    val iconRes: Int,
    val shape: TintFilter,
    val onTabClick: Function1<Any?, Any?>,
    val title: String,
    val isExpanded: Boolean,
    val onDismiss: Function0<Unit>
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        val itemScope = scopeArg as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Bits 1-2 hold the scope flags and bits 4-5 the index flags. A zero slot means the caller
        // did not know, so the composer compares the value itself: 4 or 32 for changed, 2 or 16
        // for same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The page is skipped only when dirty masked with 0x93 equals 146, i.e. both inputs
        // reported unchanged and bit 128 is set.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val label = labels.get(index) as String
            composer.startReplaceGroup(-2064317338)
            val lastIndex = options.lastIndex
            val scrollChanged = composer.changed(scope) or
                    composer.changedInstance(onSelect) or
                    composer.changedInstance(pagerState) or
                    composer.changed(onItemChange)
            var scrollAction = composer.rememberedValue()
            val empty = Composer.Empty
            // The callback captures scope, onSelect, pagerState and onItemChange, so any new
            // instance of those forces a fresh CalibrationRepository2. Otherwise the remembered
            // one is reused.
            if (scrollChanged || scrollAction === empty) {
                scrollAction = CalibrationRepository2(scope, onSelect, pagerState, onItemChange)
                composer.updateRememberedValue(scrollAction)
            }
            val scrollTo = scrollAction as Function1<Any?, Any?>
            // This moves the index's flag bits (3-5) down into the first slot. For example, dirty
            // 20 gives (20 and 0x7e) shr 3 = 2, so indexFlags is 2, meaning same.
            val shiftedFlags = (dirty and 0x7e) shr 3
            val indexFlags = shiftedFlags and 0xe
            val previousLabel = getStringResource(composer, 2131951794)
            val nextLabel = getStringResource(composer, 2131951787)
            // The actions are rebuilt when the index flags are unknown (0 xor 6 = 6 > 4) and the
            // composer sees a new index, when they say changed ((4 and 6) == 4), or when lastIndex
            // moves. With flags 2 only a change of lastIndex triggers it.
            val actionsChanged =
                ((indexFlags xor 6) > 4 && composer.changed(index) || (shiftedFlags and 6) == 4) or composer.changed(lastIndex)
            var actions = composer.rememberedValue()
            if (actionsChanged || actions === empty) {
                // Accessibility actions for moving to the previous and the next page
                val previousAction = if (index > 0) {
                    // Page 0 gets no previous action, and the last page gets no next action. With
                    // five options (lastIndex 4), page 4 gets only previous; a single option
                    // yields an empty list.
                    CustomAccessibilityAction(previousLabel, DecrementAction(index, scrollTo))
                } else {
                    null
                }
                val nextAction = if (index < lastIndex) {
                    CustomAccessibilityAction(nextLabel, IncrementAction(index, scrollTo))
                } else {
                    null
                }
                actions = listOfNotNull(previousAction, nextAction)
                composer.updateRememberedValue(actions)
            }
            val customActions = actions as List<*>
            val fillModifier = itemScope.a(1.0f)
            var semanticsBlock = composer.rememberedValue()
            // No keys are checked here, so RouteLambda is stored once per slot and reused on every
            // later pass.
            if (semanticsBlock === empty) {
                semanticsBlock = RouteLambda
                composer.updateRememberedValue(semanticsBlock)
            }
            val boxModifier = fillModifier.semantics(false, semanticsBlock as Function1<Any?, Any?>)
            val topStart = Alignment.TopStart
            val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val constructor = ComposeUiNode.Constructor
            // The node can only be emitted when the composer has an applier. This check runs
            // before any node is created or reused.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new UI node is created; on later passes the existing node is
            // reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.c(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            Updater.c(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.c(composer, ComposeUiNode.SetModifier, materialized)
            // The index flags are passed as the changed argument, so the page content can skip on
            // its own when the index is unchanged.
            val playerState = pageContent.invoke(index, composer, indexFlags) as VideoPlayerState
            // Every composed page records its player state here, so the map is keyed by page index
            // and overwritten on recomposition.
            this.compositions.put(index, playerState)
            // Only the selected page writes selectedItem, and only when the value differs, so an
            // equal state does not cause a redundant write.
            if (index == this.selectedIndex && this.selectedItem.value != playerState) {
                this.selectedItem.value = playerState
            }
            var overlayVisible = composer.rememberedValue()
            if (overlayVisible === empty) {
                overlayVisible = mutableStateOf(false)
                composer.updateRememberedValue(overlayVisible)
            }
            val overlayState = overlayVisible as MutableState<Any?>
            // Each branch opens a replace group that the shared endReplaceGroup after the if
            // closes. This keeps the slot table aligned when showIndicator flips.
            if (this.showIndicator) {
                composer.startReplaceGroup(-1977844983)
                val playerModifier = semanticsFloat(
                    FillMaxSizeModifier.background(
                        (composer.consume(ThemeLocals.LocalAppColors) as AppColors).playerBackground,
                        RectangleShape
                    ),
                    2.0f
                )
                val progress = this.layoutInfo.floatValue
                val provider = this.keyProvider
                // With no keyProvider the key stays null; otherwise the provider's result for this
                // index is cast to a nullable Long.
                val key: Long? = if (provider != null) provider.invoke(index) as Long? else null
                // Only the selected page gets the back-handler lambda, built from onDismiss and
                // isExpanded; other pages pass null.
                val extraMenuContent = if (index == this.selectedIndex) {
                    composer.startReplaceGroup(2072205564)
                    val backHandler = createComposableLambda(
                        -310446174,
                        BackHandlerContent(this.onDismiss, this.isExpanded),
                        composer
                    )
                    composer.endReplaceGroup()
                    backHandler
                } else {
                    composer.startReplaceGroup(2072639563)
                    composer.endReplaceGroup()
                    null
                }
                val topStartContent = createComposableLambda(1962152994, FullscreenTopBarContent(), composer)
                val refreshChanged = composer.changedInstance(this.onRefresh)
                var dismissCallback = composer.rememberedValue()
                // The callback captures onRefresh, so it is rebuilt only when a different
                // onRefresh instance arrives.
                if (refreshChanged || dismissCallback === empty) {
                    dismissCallback = FullscreenDismissCallback(this.onRefresh)
                    composer.updateRememberedValue(dismissCallback)
                }
                val onFullscreenToggle = dismissCallback as Function1<Any?, Any?>
                var visibilityUpdater = composer.rememberedValue()
                // This object is built once around overlayState, the same state that decides below
                // whether the menu is drawn. It is handed to PlayerScreen as its overlay callback.
                if (visibilityUpdater === empty) {
                    visibilityUpdater = VisibilityUpdater(overlayState)
                    composer.updateRememberedValue(visibilityUpdater)
                }
                val onToggleOverlay = visibilityUpdater as Function2<Any?, Any?, Unit>
                PlayerScreen(
                    playerModifier,
                    label,
                    null,
                    null,
                    null,
                    playerState,
                    topStartContent,
                    extraMenuContent,
                    null,
                    null,
                    null,
                    key,
                    null,
                    true,
                    this.isEnabled,
                    false,
                    false,
                    false,
                    null,
                    this.isLooping,
                    this.onPrevious,
                    0,
                    2131558468,
                    2131362210,
                    progress,
                    null,
                    null,
                    onFullscreenToggle,
                    this.footerContent,
                    onToggleOverlay,
                    null,
                    customActions,
                    composer,
                    1572864,
                    1572864,
                    0,
                    12582912,
                    272428828,
                    166
                )
                val menuItems = this.messages
                val boxScope = BoxScopeInstance
                // The menu is only shown while the player overlay is hidden
                if (!menuItems.isEmpty() && !(overlayState.value as Boolean)) {
                    composer.startReplaceGroup(-1977844983)
                    // The menu is aligned to the top end of the box and padded from the top and
                    // end edges.
                    val menuModifier = overlaySize(with(boxScope) { Modifier.align(Alignment.TopEnd) })
                    PlayerMenu(
                        semanticsFloat(
                            menuModifier.padding(top = Dimens.topPadding, end = Dimens.horizontalPadding),
                            1.0f
                        ),
                        menuItems,
                        composer,
                        0
                    )
                } else {
                    composer.startReplaceGroup(-1978103678)
                }
                composer.endReplaceGroup()
                val topBarAligned = overlaySize(with(boxScope) { Modifier.align(topStart) })
                // The top bar is aligned to the box's top start, padded from the start and top,
                // and given a semantics value of 0 where the menu gets 1 and the player 2.
                val topBarModifier = semanticsFloat(
                    topBarAligned.padding(start = Dimens.horizontalPadding, top = Dimens.topPadding),
                    0.0f
                )
                val tabClick = this.onTabClick
                val tabClickChanged = composer.changedInstance(tabClick)
                var pageAction = composer.rememberedValue()
                // The action captures selectedItem and onTabClick, and is rebuilt only when a
                // different onTabClick instance arrives.
                if (tabClickChanged || pageAction === empty) {
                    pageAction = SelectedPageAction(this.selectedItem, tabClick)
                    composer.updateRememberedValue(pageAction)
                }
                val onSelectedPage = pageAction as Function0<Unit>
                TopAppBar(
                    topBarModifier,
                    this.iconRes,
                    null,
                    this.shape,
                    0L,
                    onSelectedPage,
                    this.title,
                    composer,
                    0,
                    16
                )
            } else {
                composer.startReplaceGroup(-1978103678)
            }
            // This closes the indicator group, then the layout node, then the page group, in the
            // reverse order they were opened.
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
