/*
 * Compose content lambda that takes a first value, a Composer and an Int of changed flags, with
 * three captured values whose meaning depends on kind. Kind 0 fetches a MyRemindersViewModel from
 * the current ViewModelStoreOwner and remembers a continuation that subscribes the activity
 * navigation observer. It then draws a padded top navigation screen holding a reminder sheet.
 * Every other kind emits one layout node filled from a MoveHomeUiState: it derives display values,
 * remembers one bound view-model reference per callback, and passes them to MoveHomeContent and
 * then BadgeBoxes. Both branches call skipToGroupEnd when shouldExecute returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.inappmessage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.ActionReference
import app.actions.ClickActionReference
import app.hub.NavigationActionReference
import app.login.fragments.ScreenActionReference
import app.actions.SelectionActionReference
import app.actions.ValueActionReference
import app.bindings.BindingReference
import app.bindings.SecondaryBindingReference
import app.callbacks.CallbackReference
import app.days.WeekDayMapper
import app.handlers.PairHandlerReference
import app.listeners.ListenerReference
import app.loki.ui2.BooleanUtils
import app.move.actions.MoveActionReference
import app.move.actions.MoveItemReference
import app.move.actions.MovePairReference
import app.move.actions.MoveSelectionReference
import app.move.actions.MoveValueReference
import move.home.MoveHomeUiState
import move.home.MoveHomeViewModel
import app.move.screen.MoveHomeScreens
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import HA.MyRemindersViewModel
import app.taps.DismissReference
import app.taps.OpenReference
import app.taps.TapReference
import app.topnav.TopNavigationComposables
import app.ui.badge.BadgeComponents
import ui.topnav.TopNavigationConfigs
import app.util.NumberUtils
import app.values.ValueReference
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

/** Function3 lambda wrapper; [kind] selects the content it composes. */
class ScreenContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * In both branches p2 must be the Composer and p3 the Int of flags. Kind 0 also needs p1 to be
     * PaddingValues, while other kinds never read p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // args is a var because the padding check below can add a bit before shouldExecute
                // reads it.
                var args = p3 as Int
                val activityObserver = firstArg as ActivityNavigationObserver
                val onBack = secondArg as Function0<Unit>
                val navController = thirdArg as i5.J_2
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                // When bits 0x2 and 0x4 are both clear, exactly one of them is filled in from
                // composer.changedInstance(paddingValues). For example, args 0 becomes 4 when O is true and 2
                // when it is false.
                if (args and 0x6 == 0) {
                    args = args or if (composer.changedInstance(paddingValues)) 0x0000_0004 else 0x0000_0002
                }
                // The first argument is false only when args masked with 0x13 equals 0x12. For
                // example, args 0x12 gives false, while args 0x14 masks to 0x10 and gives true, as
                // does args 2 from the case above.
                if (composer.shouldExecute(args and 0x0000_0013 != 0x12, args and 0x0000_0001)) {
                    // The two replaceable groups opened here nest, and the two endReplaceableGroup
                    // calls below close them in reverse order once the view model has been
                    // fetched.
                    composer.startReplaceableGroup(1_890_788_296)
                    // A null owner stops composition with IllegalStateException instead of
                    // continuing without one.
                    val viewModelStoreOwner = Q3.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factoryProvider = J3.a_2.a(viewModelStoreOwner, composer)
                    composer.startReplaceableGroup(1_729_797_275)
                    // Owners of type androidx.lifecycle.j_2 supply their own default creation
                    // extras, and any other owner falls back to P3.a_2.a_3.b.
                    val creationExtras = if (viewModelStoreOwner is androidx.lifecycle.j_2) {
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        P3.a_2.a_3.b
                    }
                    // Requests MyRemindersViewModel with a null key, using the owner, factory
                    // provider and extras found above.
                    val viewModel = Q3.c_2.b(
                        MyRemindersViewModel::class.java,
                        viewModelStoreOwner,
                        null,
                        factoryProvider,
                        creationExtras,
                        composer,
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The same object serves as the BaseStateViewModel for the subscription and is
                    // cast back to MyRemindersViewModel for the sheet below.
                    val navigationViewModel = viewModel as BaseStateViewModel
                    val lifecycleOwner = composer.consume(N3.c_2.a)
                    // The non-short-circuit or makes all three changed calls run on every pass, so
                    // the composer checks each value every time and in the same order.
                    val changed = composer.changed(navigationViewModel) or
                        composer.changed(lifecycleOwner) or
                        composer.changed(activityObserver)
                    var value = composer.rememberedValue()
                    // A new NavigationObserverContinuation is built and handed to s() only when
                    // one of the three values changed or z() returned the Composer.Empty marker.
                    // Otherwise the value from z() is used as is.
                    if (changed || value === Composer.Empty) {
                        value = NavigationObserverContinuation(
                            navigationViewModel,
                            lifecycleOwner,
                            activityObserver,
                            null,
                        )
                        composer.updateRememberedValue(value)
                    }
                    // The remembered continuation is passed together with the view model as the
                    // last argument.
                    S0.X_2.d(
                        composer,
                        value as Function2<CoroutineScope, Continuation<Unit>, Any?>,
                        navigationViewModel,
                    )
                    val remindersViewModel = navigationViewModel as MyRemindersViewModel
                    // The screen is padded with p1's padding. Its top bar config gets onBack from
                    // secondArg, and its content is a ReminderSheet over the view model and
                    // thirdArg.
                    TopNavigationComposables.TopNavigationScreen(
                        Modifier.padding(paddingValues),
                        TopNavigationConfigs.createDefault(
                            false,
                            0L,
                            null,
                            0.0f,
                            J1.g_2.g(composer, 2_131_966_738),
                            false,
                            0L,
                            onBack,
                            composer,
                            1919,
                        ),
                        null,
                        null,
                        null,
                        null,
                        a1.j_2.c(
                            1_059_724_611,
                            ReminderSheet(remindersViewModel, navController),
                            composer,
                        ),
                        composer,
                        1_572_864,
                        60,
                    )
                } else {
                    // When skipped, none of the block above runs and the composer moves past this
                    // group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch never reads p1 and never changes args.
                var args = p3 as Int
                val it1 = firstArg as MoveHomeUiState
                val it2 = secondArg as MoveHomeViewModel
                val lifecycleOwner = thirdArg as androidx.lifecycle.B_2
                val composer = p2 as Composer
                // This uses the same rule with mask 0x11: args 0x10 gives false, while args 0x11
                // or 0 gives true.
                if (composer.shouldExecute(args and 0x0000_0011 != 0x10, args and 0x0000_0001)) {
                    // The modifier, the TopStart measure policy and the composite key hash are
                    // computed before the node is opened and handed to it below.
                    val fillModifier = t0.m0_2.f(Modifier)
                    val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = h1.j_2.c(composer, fillModifier)
                    val layoutNodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // A composer with no applier ends in NullPointerException after D.a_2.i is
                    // called, so nothing below runs.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // Opens the node that endNode closes at the end of this branch.
                    // MoveHomeContent and BadgeBoxes are both emitted between the two calls,
                    // inside this node.
                    composer.startReusableNode()
                    // A new node is created only while inserting; otherwise the existing node is
                    // used.
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition local map, key hash and modifier each reach
                    // the node with their own setter from g_2.a_2.
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is passed on when inserting or when it differs from the
                    // remembered value. An equal hash on a later pass is left alone.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier)
                    val hasGoals = it1.hasGoals
                    val badges = it1.badges
                    val mainUser = it1.user
                    val selectedDay = it1.selectedDay
                    // userName and photoUrl are both null whenever the state has no user.
                    val userName = mainUser?.name
                    val photoUrl = mainUser?.photoUrl
                    val weekSummary = it1.weekSummary
                    val currentDay = it1.currentDay
                    // displayedDay and selectedDay hold the same field, and only selectedDay is
                    // used in the lookups below.
                    val displayedDay = it1.selectedDay
                    // This lookup converts selectedDay with WeekDayMapper.toDayOfWeek, while the
                    // dayTimes and dayStreaks lookups compare selectedDay as it is. Each lookup
                    // uses only the first match.
                    val dayCount = it1.dayCounts.firstOrNull { it.day == WeekDayMapper.toDayOfWeek(selectedDay) }
                    // dayCount?.count is null when no entry matches, and that null goes to
                    // NumberUtils.orZero.
                    val dayCountValue = NumberUtils.orZero(dayCount?.count)
                    // Formats the first matching range as start, a spaced dash, then end, so a
                    // range from 7 to 9 gives "7 - 9". With no match, orEmpty yields an empty
                    // string.
                    val timeRange = it1.dayTimes.firstOrNull { it.day == selectedDay }?.let { result ->
                        val range = result.range
                        "${range.start} - ${range.end}"
                    }.orEmpty()
                    // A null badge list becomes an empty list here, while shouldShowBadges still
                    // checks the original for null.
                    val badgeList = badges ?: emptyList()
                    // isBadgesEnabled is called first, and the badge checks run only if it returns
                    // true. A null or empty list gives false even when the flag is on.
                    val shouldShowBadges = it2.featureFlags.isBadgesEnabled() && badges != null && !badges.isEmpty()
                    val shouldShowUpcomingVoucher = it1.upcomingVoucher != null
                    // plan feeds showPlanProgress below. A null plan or an empty item list leaves
                    // only the daily voucher flag, and a null from TJ.u_2.h0 counts as not done
                    // through the == true check.
                    val plan = it1.plan
                    val shouldShowDailyVoucher = it1.showDailyVoucher
                    val shouldShowCoachSection = it1.showCoachSection
                    // Shown when the daily voucher is, or when the plan's item from TJ.u_2.h0 is done.
                    val showPlanProgress = shouldShowDailyVoucher || (
                        plan != null &&
                            plan.items.isNotEmpty() &&
                            (TJ.u_2.h0(plan.items)?.isDone() == true)
                        )
                    val stepGoal = it1.stepGoal
                    // reached is null when there is no step goal, and that null goes to
                    // BooleanUtils.orFalse.
                    val metStepGoal = BooleanUtils.orFalse(stepGoal?.reached)
                    // The first pair whose first equals selectedDay supplies its second to
                    // NumberUtils.orZero, or null when no pair matches.
                    val dayStreak = it1.dayStreaks.firstOrNull { it.first == selectedDay }
                    val activeStreakDays = NumberUtils.orZero(dayStreak?.second)
                    val weeklyStreakSummary = it1.weeklyStreakSummary
                    val defaultDay = it1.defaultDay
                    // The view model's onboarding flag is checked only when the state flag is
                    // true, and both must hold.
                    val shouldShowMoveOnboarding = it1.showMoveOnboarding && it2.onboardingFlags.isOnboardingEnabled()
                    val insights = it1.insights
                    // Composer.Empty is the marker that z() is compared against in every block below.
                    val empty = Composer.Empty

                    // Every block below follows one pattern: check whether it2 changed, read the
                    // next remembered value, and build and store a new reference bound to it2 only
                    // when it2 changed or the slot is empty. Otherwise the stored reference is
                    // reused, so each callback keeps its identity across recompositions. The
                    // blocks read remembered values in sequence, so adding, removing or reordering
                    // one shifts what every later block reads.
                    val actionRefChanged = composer.changed(it2)
                    var actionRefValue = composer.rememberedValue()
                    if (actionRefChanged || actionRefValue === empty) {
                        actionRefValue = ActionReference(it2, 1)
                        composer.updateRememberedValue(actionRefValue)
                    }
                    // The stored value is cast to KFunction here and to a function type at the
                    // call below; a reference that lacks that type fails with ClassCastException
                    // there.
                    val actionRef = actionRefValue as KFunction<*>

                    val movePairRefChanged = composer.changed(it2)
                    var movePairRefValue = composer.rememberedValue()
                    if (movePairRefChanged || movePairRefValue === empty) {
                        movePairRefValue = MovePairReference(it2, 0)
                        composer.updateRememberedValue(movePairRefValue)
                    }
                    // This reference is later passed as a two-argument function, as pairHandlerRef
                    // is.
                    val movePairRef = movePairRefValue as KFunction<*>

                    val valueRefChanged = composer.changed(it2)
                    var valueRefValue = composer.rememberedValue()
                    if (valueRefChanged || valueRefValue === empty) {
                        valueRefValue = ValueReference(it2, 1)
                        composer.updateRememberedValue(valueRefValue)
                    }
                    val valueRef = valueRefValue as KFunction<*>

                    val callbackRefChanged = composer.changed(it2)
                    var callbackRefValue = composer.rememberedValue()
                    if (callbackRefChanged || callbackRefValue === empty) {
                        callbackRefValue = CallbackReference(it2, 5)
                        composer.updateRememberedValue(callbackRefValue)
                    }
                    val callbackRef = callbackRefValue as KFunction<*>

                    val tapRefChanged = composer.changed(it2)
                    var tapRefValue = composer.rememberedValue()
                    if (tapRefChanged || tapRefValue === empty) {
                        tapRefValue = TapReference(it2, 4)
                        composer.updateRememberedValue(tapRefValue)
                    }
                    val tapRef = tapRefValue as KFunction<*>

                    val moveValueRefChanged = composer.changed(it2)
                    var moveValueRefValue = composer.rememberedValue()
                    if (moveValueRefChanged || moveValueRefValue === empty) {
                        moveValueRefValue = MoveValueReference(it2, 0)
                        composer.updateRememberedValue(moveValueRefValue)
                    }
                    val moveValueRef = moveValueRefValue as KFunction<*>

                    val pairHandlerRefChanged = composer.changed(it2)
                    var pairHandlerRefValue = composer.rememberedValue()
                    if (pairHandlerRefChanged || pairHandlerRefValue === empty) {
                        pairHandlerRefValue = PairHandlerReference(it2, 1)
                        composer.updateRememberedValue(pairHandlerRefValue)
                    }
                    val pairHandlerRef = pairHandlerRefValue as KFunction<*>

                    val dismissRefChanged = composer.changed(it2)
                    var dismissRefValue = composer.rememberedValue()
                    if (dismissRefChanged || dismissRefValue === empty) {
                        dismissRefValue = DismissReference(it2, 4)
                        composer.updateRememberedValue(dismissRefValue)
                    }
                    val dismissRef = dismissRefValue as KFunction<*>

                    val listenerRefChanged = composer.changed(it2)
                    var listenerRefValue = composer.rememberedValue()
                    if (listenerRefChanged || listenerRefValue === empty) {
                        listenerRefValue = ListenerReference(it2, 8)
                        composer.updateRememberedValue(listenerRefValue)
                    }
                    val listenerRef = listenerRefValue as KFunction<*>

                    val moveActionRefChanged = composer.changed(it2)
                    var moveActionRefValue = composer.rememberedValue()
                    if (moveActionRefChanged || moveActionRefValue === empty) {
                        moveActionRefValue = MoveActionReference(it2, 0)
                        composer.updateRememberedValue(moveActionRefValue)
                    }
                    val moveActionRef = moveActionRefValue as KFunction<*>

                    val valueActionRefChanged = composer.changed(it2)
                    var valueActionRefValue = composer.rememberedValue()
                    if (valueActionRefChanged || valueActionRefValue === empty) {
                        // ValueActionReference, ClickActionReference and SelectionActionReference
                        // are built from it2 alone, with no kind number.
                        valueActionRefValue = ValueActionReference(it2)
                        composer.updateRememberedValue(valueActionRefValue)
                    }
                    val valueActionRef = valueActionRefValue as KFunction<*>

                    val screenActionRefChanged = composer.changed(it2)
                    var screenActionRefValue = composer.rememberedValue()
                    if (screenActionRefChanged || screenActionRefValue === empty) {
                        screenActionRefValue = ScreenActionReference(it2, 3)
                        composer.updateRememberedValue(screenActionRefValue)
                    }
                    val screenActionRef = screenActionRefValue as KFunction<*>

                    val clickActionRefChanged = composer.changed(it2)
                    var clickActionRefValue = composer.rememberedValue()
                    if (clickActionRefChanged || clickActionRefValue === empty) {
                        clickActionRefValue = ClickActionReference(it2)
                        composer.updateRememberedValue(clickActionRefValue)
                    }
                    val clickActionRef = clickActionRefValue as KFunction<*>

                    val openRefChanged = composer.changed(it2)
                    var openRefValue = composer.rememberedValue()
                    if (openRefChanged || openRefValue === empty) {
                        openRefValue = OpenReference(it2, 2)
                        composer.updateRememberedValue(openRefValue)
                    }
                    val openRef = openRefValue as KFunction<*>

                    val navigationActionRefChanged = composer.changed(it2)
                    var navigationActionRefValue = composer.rememberedValue()
                    if (navigationActionRefChanged || navigationActionRefValue === empty) {
                        navigationActionRefValue = NavigationActionReference(it2, 3)
                        composer.updateRememberedValue(navigationActionRefValue)
                    }
                    val navigationActionRef = navigationActionRefValue as KFunction<*>

                    val selectionActionRefChanged = composer.changed(it2)
                    var selectionActionRefValue = composer.rememberedValue()
                    if (selectionActionRefChanged || selectionActionRefValue === empty) {
                        selectionActionRefValue = SelectionActionReference(it2)
                        composer.updateRememberedValue(selectionActionRefValue)
                    }
                    val selectionActionRef = selectionActionRefValue as KFunction<*>

                    val bindingRefChanged = composer.changed(it2)
                    var bindingRefValue = composer.rememberedValue()
                    if (bindingRefChanged || bindingRefValue === empty) {
                        bindingRefValue = BindingReference(it2, 1)
                        composer.updateRememberedValue(bindingRefValue)
                    }
                    val bindingRef = bindingRefValue as KFunction<*>

                    // Display values derived above come first, then every reference remembered
                    // above in the order they were remembered, cast to Function0, Function1 or
                    // Function2, and finally the composer and 0.
                    MoveHomeScreens.MoveHomeContent(
                        lifecycleOwner,
                        hasGoals,
                        userName,
                        photoUrl,
                        weekSummary,
                        currentDay,
                        displayedDay,
                        dayCountValue,
                        timeRange,
                        badgeList,
                        shouldShowBadges,
                        shouldShowUpcomingVoucher,
                        plan,
                        shouldShowDailyVoucher,
                        shouldShowCoachSection,
                        showPlanProgress,
                        metStepGoal,
                        activeStreakDays,
                        shouldShowMoveOnboarding,
                        insights,
                        weeklyStreakSummary,
                        defaultDay,
                        actionRef as Function0<Unit>,
                        movePairRef as Function2<Any?, Any?, Unit>,
                        valueRef as Function1<Any?, Unit>,
                        callbackRef as Function0<Unit>,
                        tapRef as Function0<Unit>,
                        moveValueRef as Function1<Any?, Unit>,
                        pairHandlerRef as Function2<Any?, Any?, Unit>,
                        dismissRef as Function0<Unit>,
                        listenerRef as Function0<Unit>,
                        moveActionRef as Function0<Unit>,
                        valueActionRef as Function1<Any?, Unit>,
                        screenActionRef as Function0<Unit>,
                        clickActionRef as Function0<Unit>,
                        openRef as Function0<Unit>,
                        navigationActionRef as Function0<Unit>,
                        selectionActionRef as Function1<Any?, Unit>,
                        bindingRef as Function0<Unit>,
                        composer,
                        0,
                    )
                    // The badge boxes take their preview from the view model and the three box
                    // lists from the state, and are emitted after MoveHomeContent within the same
                    // node.
                    val preview = it2.boxPreview
                    val availableBoxes = it1.availableBoxes
                    val renderableBoxes = it1.renderableBoxes
                    val boxes = it1.boxes

                    // These last three references are remembered after the MoveHomeContent call,
                    // and they must stay in this order on every pass so each block reads the same
                    // remembered value.
                    val secondaryBindingRefChanged = composer.changed(it2)
                    var secondaryBindingRefValue = composer.rememberedValue()
                    if (secondaryBindingRefChanged || secondaryBindingRefValue === empty) {
                        secondaryBindingRefValue = SecondaryBindingReference(it2, 2)
                        composer.updateRememberedValue(secondaryBindingRefValue)
                    }
                    val secondaryBindingRef = (secondaryBindingRefValue as KFunction<*>) as Function0<Unit>

                    val moveItemRefChanged = composer.changed(it2)
                    var moveItemRefValue = composer.rememberedValue()
                    if (moveItemRefChanged || moveItemRefValue === empty) {
                        moveItemRefValue = MoveItemReference(it2, 0)
                        composer.updateRememberedValue(moveItemRefValue)
                    }
                    // moveItemRef and the selection reference are passed as one-argument
                    // functions, and secondaryBindingRef as a no-argument one.
                    val moveItemRef = (moveItemRefValue as KFunction<*>) as Function1<Any?, Unit>

                    val moveSelectionRefChanged = composer.changed(it2)
                    var moveSelectionRefValue = composer.rememberedValue()
                    if (moveSelectionRefChanged || moveSelectionRefValue === empty) {
                        moveSelectionRefValue = MoveSelectionReference(it2, 0)
                        composer.updateRememberedValue(moveSelectionRefValue)
                    }
                    BadgeComponents.BadgeBoxes(
                        preview,
                        availableBoxes,
                        renderableBoxes,
                        boxes,
                        secondaryBindingRef,
                        moveItemRef,
                        (moveSelectionRefValue as KFunction<*>) as Function1<Any?, Unit>,
                        composer,
                        0,
                    )
                    // Closes the node opened by startReusableNode, after both child calls.
                    composer.endNode()
                } else {
                    // When skipped, no node is opened or closed, and the composer moves past this
                    // group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
