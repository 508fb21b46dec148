/*
 * Runs one of several captured actions chosen by lambdaIndex, casting capturedVar1 and
 * capturedVar2 to the types that branch expects, so a mismatched pair throws ClassCastException.
 * Branch 0 returns a personal info state with a phone number error, branch 3 returns a text,
 * branch 5 returns a built value, and the rest call the captured callbacks and return Unit.
 */
package editprofile

import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType
import com.talratix.guarda.dashboard.home.logic.sections.Session2
import program.ProgramSession
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider
import sheet.SheetController
import app.effects2.StoryViewModelBase
import java.util.regex.Pattern

/**
 * Lambda implementation class with multiple field values storage
 */
internal class ProfileFormLambda(
    /**
     * Lambda selection index
     */
    private val lambdaIndex: Int,
    /**
     * Captured local variable
     */
    private val capturedVar1: Any,
    /**
     * Captured local variable
     */
    private val capturedVar2: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (lambdaIndex) {
            0 -> {
                val viewModel = capturedVar1 as EditProfileViewModel
                val input = capturedVar2 as String
                val state = viewModel.state.value as EditProfileUiState
                // Returns null when personal info has not loaded. Blank input is checked first, so
                // "  " gives EMPTY. The pattern allows digits only, so "+12 34" gives INVALID and
                // "1234" gives NONE.
                return state.personalInfoUi?.copy(
                    phoneNumberErrorType = when {
                        input.isBlank() -> CustomPhoneNumberFormValidationTextFieldErrorType.EMPTY
                        !Pattern.compile("^[0-9]+$").matcher(input)
                            .find() -> CustomPhoneNumberFormValidationTextFieldErrorType.INVALID

                        else -> CustomPhoneNumberFormValidationTextFieldErrorType.NONE
                    }
                )
            }

            1 -> {
                val onSessionClick = capturedVar1 as (ProgramSession) -> Unit
                val programSession = capturedVar2 as ProgramSession
                onSessionClick(programSession)
                return Unit
            }

            2 -> {
                val onClick = capturedVar1 as () -> Unit
                val sheetController = capturedVar2 as SheetController
                onClick()
                // The sheet is hidden only after the click callback has run.
                sheetController.setVisible(false)
                return Unit
            }

            3 -> {
                val provider = capturedVar1 as RomProvider
                val currentSide = capturedVar2 as BodySide
                val taskInfo1 = provider.taskInfo
                // Builds a text from the provider's taskInfo and the side, each shown through its
                // toString.
                return "taskInfo: $taskInfo1, curSide: ${currentSide}"
            }

            4 -> {
                val onDismiss = capturedVar1 as () -> Unit
                val storyWriter = capturedVar2 as StoryViewModelBase
                onDismiss()
                // The story state is cleared only after onDismiss returns.
                storyWriter.clearState()
                return Unit
            }

            5 -> {
                val contentState = capturedVar1 as S0.O_2<*>
                val listState = capturedVar2 as app.compose.lazy.M_2
                val content = contentState.value as w0.j_2
                val keyIndexMap = x0.o0_2(listState.d.e.value as oK.j_2, content)
                // The result is built from the list state, the content and the value computed from
                // both.
                return w0.n_2(listState, content, keyIndexMap)
            }

            else -> {
                val onClick = capturedVar1 as (Session2) -> Unit
                val programSession = capturedVar2 as Session2
                onClick(programSession)
                return Unit
            }
        }
    }
}
