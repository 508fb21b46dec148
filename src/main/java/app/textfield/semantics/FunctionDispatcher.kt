/*
 * Dispatches eleven one-argument callbacks by id, casting target and p1 to the types each branch
 * needs. Ids 0 to 9 have their own branches, and any other id forwards p1 as an Offset to a
 * Function1. Most branches update a state holder or a view model and return Unit. Branch 0 returns
 * whether a value was collected, branch 2 returns a copied state, and branch 4 returns a mapped
 * model. Branch 8 holds most of the logic: it adds up a drag delta on a LazyListState, applies it
 * through the state's own members and returns only the part that was consumed.
 */
package app.textfield.semantics

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import L0.l_2
import app.navigation4.formDiffers
import app.onboarding.form.PersonalInfoForm
import app.sections.PainLevelResponse
import app.tracking.KeyedValue
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel
import move.home.MoveHomeUiState
import move.home.MoveHomeViewModel
import usecases4.GetMoveHomeSectionsUseCase

class FunctionDispatcher(
    val target: Any?,
    val id: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val textFieldNode = target as l_2
                val list = p1 as MutableList<Any?>
                // d() is called twice. When it is non-null, its a is added to the list and true is
                // returned; otherwise the list is left as it is and false is returned.
                return if (textFieldNode.r.d() != null) {
                    val layoutProxy = textFieldNode.r.d()!!
                    list.add(layoutProxy.a)
                    true
                } else {
                    false
                }
            }
            1 -> {
                (target as FocusManager).y(false)
                return Unit
            }
            2 -> {
                val target = target as MoveHomeViewModel
                val oldState = p1 as MoveHomeUiState
                // Copies the incoming state with the user name from appPrefs and the streaks
                // toggle filled in; the view model's current state is not read here.
                return MoveHomeUiState.copyWithDefaults(
                    oldState, null, false, false, false, false, target.appPrefs.userName(), null, null, null, null, null, null,
                    null, false, false, null, null, null, 0, null, null, null, null, null, null, null, false,
                    null, target.moveRemoteFeatureToggle.isStreaksEnabled(), null, null, null, -536870945, 1,
                )
            }
            3 -> {
                val target = target as EditProfileViewModel
                val personalInfoForm = p1 as PersonalInfoForm
                val pendingAction = target.pendingAction
                val stateHolder = target.stateHolder
                // When the form differs from the pending action, the state is copied with one flag
                // set to true, and applyTaskList runs after that write. Otherwise the state is
                // copied with 1 in another slot, and no task list is applied.
                if (formDiffers(pendingAction, personalInfoForm)) {
                    val stateFlow = stateHolder.value as MutableState
                    val state = (stateHolder.value as MutableState).value as EditProfileUiState
                    stateFlow.value = EditProfileUiState.copyWithDefaults(
                        state, false, false, 0, false, null, null, null, null, null, null,
                        null, null, null, false, false, true, false, false, 0, false, false, null, false, false,
                        33488895,
                    )
                    target.applyTaskList(personalInfoForm)
                } else if (!formDiffers(target.pendingAction, personalInfoForm)) {
                    val stateFlow = stateHolder.value as MutableState
                    val state = (stateHolder.value as MutableState).value as EditProfileUiState
                    stateFlow.value = EditProfileUiState.copyWithDefaults(
                        state, false, false, 0, false, null, null, null, null, null, null, 1,
                        null, null, false, false, false, false, false, 0, false, false, null, false, false,
                        33486847,
                    )
                }
                return Unit
            }
            4 -> {
                val list = target as MutableList<Any?>
                val painLevelResponse = p1 as PainLevelResponse
                // The pain level is appended to the caller's list under the key pain_level before
                // the response is mapped, so the list grows by one on every call.
                list.add(KeyedValue("pain_level", 0, painLevelResponse.level))
                return SectionMappers.toProgramModel(painLevelResponse)
            }
            5 -> {
                val target = target as MutableState
                val layoutCoordinates = p1 as LayoutCoordinates
                val size = layoutCoordinates.a()
                target.value = a2.l_2(size)
                return Unit
            }
            6 -> {
                val target = target as MutableFloatState
                target.o((p1 as Float))
                return Unit
            }
            7 -> {
                val target = target as GetMoveHomeSectionsUseCase
                target.reportError((p1 as Int), "05")
                return Unit
            }
            8 -> {
                val target = target as LazyListState
                val dragCommand = target.q
                val pendingScroll = target.a
                // The incoming delta is negated, and the value returned at the end is negated
                // again, so the caller gets the result in its own sign.
                var dragOffset = -(p1 as Float)
                // A negative drag when d() is false, or a positive drag when c() is false, is
                // dropped at once; 0 is returned and target.h is left untouched.
                if ((dragOffset < 0f && !target.d()) || (dragOffset > 0f && !target.c())) {
                    dragOffset = 0f
                } else {
                    if (!(Math.abs(target.h) <= 0.5f)) {
                        s0.c_2.c("entered drag with non-zero pending scroll")
                    }
                    target.d = true
                    // Deltas add up in target.h, and nothing is applied until its size passes 0.5.
                    // Drags of 0.2, 0.2 and 0.2 only act on the third, when 0.6 is pending.
                    target.h += dragOffset

                    if (Math.abs(target.h) > 0.5f) {
                        val pending = target.h
                        // The pending value is rounded, so -3.4 becomes -3. When target.c is set,
                        // the same rounded amount is also offered to it, and a null from that call
                        // makes the whole attempt count as failed.
                        val roundedPending = Math.round(pending)
                        var result = (target.f.value as v0.y_2).j(roundedPending, !target.b)
                        if (result != null) {
                            val prev = target.c
                            if (prev != null) {
                                val scroll = prev.j(roundedPending, true)
                                if (scroll != null) {
                                    target.c = scroll
                                } else {
                                    result = null
                                }
                            }
                        }

                        if (result != null) {
                            target.g(result, target.b, true)
                            target.v.value = Unit
                            // changeBy is how far target.h moved during the calls above: an h of
                            // -3.4 that ends at -0.4 gives -3.
                            val changeBy = pending - target.h
                            if (target.j) {
                                if (!result.i().isEmpty()) {
                                    val isFlipped = changeBy < 0f
                                    // The index from v0.a_2.a is used only when it lies from 0 up
                                    // to, but not including, f() of the result. A new index in the
                                    // opposite direction first cancels the previous handle and
                                    // resets the stored index to -1.
                                    val start = v0.a_2.a(result, isFlipped)
                                    if (start >= 0 && start < result.f()) {
                                        if (start != pendingScroll.a) {
                                            if (pendingScroll.c != isFlipped) {
                                                pendingScroll.a = -1
                                                pendingScroll.b?.cancel()
                                                pendingScroll.b = null
                                            }
                                            pendingScroll.c = isFlipped
                                            pendingScroll.a = start
                                            pendingScroll.b = dragCommand.a(start)
                                        }
                                        // In the flipped direction, the last item's size plus its
                                        // offset plus spacing, minus e(), is compared with the
                                        // consumed amount; otherwise h() minus the first item's
                                        // offset is compared. a() on the stored handle runs only
                                        // when that gap is smaller.
                                        if (isFlipped) {
                                            val lastItem: v0.m_2 = TJ.u_2.p0(result.i())
                                            val spacing = result.g()
                                            val offset = lastItem.offset
                                            if (lastItem.size + offset + spacing - result.e() < -changeBy) {
                                                pendingScroll.b?.a()
                                            }
                                        } else {
                                            val firstItem: v0.m_2 = TJ.u_2.f0(result.i())
                                            if (result.h() - firstItem.offset < changeBy) {
                                                pendingScroll.b?.a()
                                            }
                                        }
                                    }
                                }

                                // The consumed amount is stored whenever target.j is true, even
                                // when the item list is empty or the index is out of range.
                                pendingScroll.e = changeBy
                            }
                        } else {
                            // Without a result, h() is called on k when k is set, and the measure
                            // result comes from target.j() instead; the rest mirrors the branch
                            // above.
                            val remeasurement = target.k
                            if (remeasurement != null) {
                                remeasurement.h()
                            }
                            val changeBy = pending - target.h
                            val measureResult = target.j()
                            if (target.j) {
                                if (!measureResult.i().isEmpty()) {
                                    val isFlipped = changeBy < 0f
                                    val start = v0.a_2.a(measureResult, isFlipped)
                                    if (start >= 0 && start < measureResult.f()) {
                                        if (start != pendingScroll.a) {
                                            if (pendingScroll.c != isFlipped) {
                                                pendingScroll.a = -1
                                                pendingScroll.b?.cancel()
                                                pendingScroll.b = null
                                            }
                                            pendingScroll.c = isFlipped
                                            pendingScroll.a = start
                                            pendingScroll.b = dragCommand.a(start)
                                        }
                                        if (isFlipped) {
                                            val lastItem: v0.m_2 = TJ.u_2.p0(measureResult.i())
                                            val spacing = measureResult.g()
                                            val offset = lastItem.offset
                                            if (lastItem.size + offset + spacing - measureResult.e() < -changeBy) {
                                                pendingScroll.b?.a()
                                            }
                                        } else {
                                            val firstItem: v0.m_2 = TJ.u_2.f0(measureResult.i())
                                            if (measureResult.h() - firstItem.offset < changeBy) {
                                                pendingScroll.b?.a()
                                            }
                                        }
                                    }
                                }

                                pendingScroll.e = changeBy
                            }
                        }
                    }

                    // Any amount above 0.5 that was not consumed is taken off the drag and
                    // cleared. A drag of -10 that leaves h at -4 reports 6, not 10.
                    if (!(Math.abs(target.h) <= 0.5f)) {
                        dragOffset -= target.h
                        target.h = 0f
                    }
                }
                return -dragOffset
            }
            9 -> {
                return (target as app.compose.lazy.H_2).c((p1 as Int))
            }
            else -> {
                val target = target as Function1
                target.invoke((p1 as Offset))
                return Unit
            }
        }
    }
}
