package app.feedback

import com.talratix.guarda.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Validation state of the academy feedback free text.
 *
 * @param isFreeTextValid Boolean indicating whether the free text input is valid.
 */
@Parcelize
data class AcademyFeedbackValidation @JvmOverloads constructor(
    val isFreeTextValid: Boolean = true,
) : Parcelable {
    /**
     * Submit follows validity. An error message is set only for invalid text.
     */
    val isSubmitEnabled: Boolean = isFreeTextValid
    val errorMessageResId: Int? = if (isFreeTextValid) null else R.string.affirm_payment_main_number_error
}
