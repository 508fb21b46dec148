/*
 * Describes one immutable snapshot of the learn more screen, including loading, error and
 * submitting flags, the route values and the loaded content. It also holds the bottom sheet's text
 * as resource ids plus one format argument.
 */
package ui.injection

import com.talratix.guarda.R
import uistate.UiState
import app.learnmore.LearnMoreContent

/**
 * The bottom sheet defaults here match the default arguments of LearnMoreViewModel.showError, so a
 * sheet shown with no arguments uses the same text.
 */
internal data class LearnMoreUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorToastVisibility: Boolean = false,
    val unit: String = "",
    val isEligible: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasOnGoingPrograms: Boolean = false,
    val isComingFromDeeplink: Boolean = false,
    val hasOnGoingProgramStatus: Boolean = false,
    val learnMore: LearnMoreContent? = null,
    val showBottomSheet: Boolean = false,
    val bottomSheetTitleFormatArg: String = "",
    val bottomSheetTitleResourceId: Int = R.string.load_content_error_title,
    val bottomSheetDescriptionResourceId: Int = R.string.generic_error_desc,
    val bottomSheetButtonResourceId:Int = R.string.remind_me
) : UiState()
