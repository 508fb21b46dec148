/*
 * Runs one of seven behaviours on a single argument, chosen by the integer key fixed at
 * construction. Each branch casts the stored handler and the argument to the types it expects, so
 * a mismatched pair fails with a cast exception. Keys 0 and 5 call a stored callback, key 1
 * updates edit-profile state, and key 3 appends to a list. Keys 2 and 6 or higher return modified
 * copies, and key 4 reads the current exercise side under a lock.
 */
package app.login.ui

import chat.ui.ChatUiState
import com.talratix.guarda.chat.ui.components.header.HeaderState
import app.clinical.form.Question
import app.clinical.form.QuestionValidation
import app.home.data.HomeDataInfo
import app.motion.handlers.MotionDispatcherBridge
import app.motion.queries.MotionQuery
import app.onboarding.form.HealthInsuranceForm
import app.pickup.toHomeDataItems
import app.pickup2.SchedulePickupResponse
import app.signup.hasFormChanged
import chat.message2.MessageReply
import editprofile.EditProfileViewModel
import kotlin.concurrent.withLock
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.log.Logger

/** Single-argument callback whose behaviour on [handler] is selected by [key]. */
class ActionDispatcher(val handler: Any?, val key: Int) : (Any?) -> Any? {

    /**
     * Casts to function types only check that the handler is a function of the right arity, so a
     * wrong parameter type fails only when the callback runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (key) {
            // Key 0 forwards the argument to the callback as a string and returns Unit.
            0 -> {
                val onChange = handler as (String) -> Unit
                onChange(p1 as String)
                Unit
            }

            1 -> {
                val originalForm = handler as EditProfileViewModel
                val update = p1 as HealthInsuranceForm
                val mutableState = originalForm.mutableState
                // A changed form shows loading and applies the update; an unchanged one resets
                // errorRes to 0 and clears loading.
                if (hasFormChanged(originalForm.profile, update)) {
                    mutableState.value = mutableState.value.copy(isLoading = true)
                    originalForm.applyTasks(update)
                }
                else if (!hasFormChanged(originalForm.profile, update)) {
                    mutableState.value = mutableState.value.copy(errorRes = 0, isLoading = false)
                }
                Unit
            }

            // Key 2 returns a copy of the chat state with the reply set, the message menu closed,
            // the selection cleared and the header reset.
            2 -> {
                val reply = handler as MessageReply
                val form = p1 as ChatUiState
                form.copy(
                    messageReply = reply,
                    isMessageMenuVisible = false,
                    selectedMessage = null,
                    headerState = HeaderState.HEADER,
                )
            }

            // Key 3 adds a "schedule_pickup" item, with the scheduled time as subtitle, to the
            // handler list, then returns the response's own converted items.
            3 -> {
                val requestId = p1 as SchedulePickupResponse
                val scheduledTime = requestId.getScheduledTime()
                (handler as MutableList<HomeDataInfo>).add(
                    HomeDataInfo(requestId = "schedule_pickup", iconRes = 0, subtitle = scheduledTime)
                )
                requestId.toHomeDataItems()
            }

            4 -> {
                val bridge = handler as MotionDispatcherBridge
                // Only the argument's type is checked; no field of the query is read.
                p1 as MotionQuery.GetRepetitionSideQuery
                // Reads under the bridge lock. The result is the side's name, an empty string when
                // the state machine or current side is missing, or null when there is no exercise manager.
                bridge.lock.withLock {
                    val exerciseManager = bridge.exerciseManager
                    if (exerciseManager != null) {
                        val stateMachine = exerciseManager.stateMachine
                        if (stateMachine == null) {
                            Logger.warn(ExerciseManager.TAG) { "GetRepetitionSideQuery: stateMachine not initialized" }
                            ""
                        } else {
                            val side: ExecutionSide? = stateMachine.exercise.currentSide()
                            side?.name ?: ""
                        }
                    } else {
                        Logger.info(
                            "MotionDispatcherBridge",
                            "GetRepetitionSideQuery: exerciseManager not initialized"
                        )
                        null
                    }
                }
            }

            // Key 5 calls the confirmation only for true; false does nothing.
            5 -> {
                val onConfirm = handler as () -> Unit
                val isValid = p1 as Boolean
                if (isValid) {
                    onConfirm()
                }
                Unit
            }

            else -> {
                // Every other key, negatives included, lands here. The missing-answer flag is
                // computed from the handler question but written onto a copy of the argument
                // question, with validation reset to pending.
                val question = handler as Question
                val updateQuestion = p1 as Question
                updateQuestion.copy(
                    isMissingAnswer = question.isRequired && question.answer == null,
                    validation = QuestionValidation.Pending(),
                )
            }
        }
}
