/*
 * Holds the program screen's loading, error, submitting, unit and loaded program; the no-argument
 * constructor starts idle with an empty unit and no program.
 */
package app.program

import uistate.UiState
import app.onboarding4.MemberProgram
import com.talratix.guarda.member.program.ui.MemberProgramScreenError

data class MemberProgramUiState ( val isLoading: Boolean , val isError: MemberProgramScreenError , val isSubmitting: Boolean , val unit: String , val memberProgram: MemberProgram ?):UiState() { constructor():this(false, MemberProgramScreenError.NONE, false,"", null)
    /**
     * Null until a program has loaded.
     */
    val programHeader get() = memberProgram?.header
    val programId get() = unit
    val isButtonLoading get() = isSubmitting
 }
