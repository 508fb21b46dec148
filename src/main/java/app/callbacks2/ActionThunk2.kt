/*
 * Runs one of eight no-argument actions picked by variant against a single target, returning a
 * value where the branch builds one. Variants 1, 2 and 5 return the value built there, and any
 * variant above 6 returns the list size as an Int. Variants 3, 4 and 6 write state and return
 * Unit, and variant 0 returns a Boolean.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import android.view.inputmethod.InputMethodManager
import com.talratix.guarda.storage.database.Database_Impl
import dialog.DialogState
import kotlinx.serialization.descriptors.SerialDescriptor
import screen.BaseScreenViewModel
import screen.ScreenUiState
import screen.ScreenViewModel

/**
 * No-argument callbacks; [variant] selects which body runs on [target].
 */
class ActionThunk2(
    val target: Any?,
    val variant: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                // A null target gives false without building the lambda; otherwise the lambda's
                // result must be a Boolean or the cast throws.
                val owner = target as ConditionOwner?
                if (owner != null) ConditionLambda(owner, 0).invoke() as Boolean else false
            }
            1 -> {
                val serializer = target as GL.g_2<*>
                // The descriptor is named kotlinx.serialization.Polymorphic and is given an empty
                // array of descriptors.
                val descriptor =
                    IL.h_2.c(
                        "kotlinx.serialization.Polymorphic",
                        IL.c_2.a_2.a,
                        arrayOf<SerialDescriptor>(),
                        GL.f_2(serializer, 0),
                    )
                IL.b_2(descriptor, serializer.a)
            }
            // The service is looked up by its string name; a null or differently typed result
            // makes the non-null cast throw.
            2 -> (target as L0.j0_2).a.context.getSystemService("input_method") as InputMethodManager
            3 -> {
                (target as MutableState<Boolean>).value = true
                Unit
            }
            4 -> {
                (target as DialogState).visible.value = false
                Unit
            }
            5 -> Database_Impl.createDao(target as Database_Impl)
            6 -> {
                // The current state is read from uiState and written through mutableUiState(), so
                // the copy always starts from the latest value.
                val viewModel: BaseScreenViewModel = target as ScreenViewModel
                val updated =
                    ScreenUiState.copyWith(
                        viewModel.uiState.value as ScreenUiState, null, null, null, null, null, null, false, null,
                        false, false, false, null, false, false, false, null, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null,
                        false, false, null, null, null, null, false, false, null, false, null, false, false, null,
                        null, null, null, null, false, null, false, false, null, null, null, null, null, null, null,
                        null, null, false, null, null, false, false, null, null, false, false, null, null, false,
                        false, false, null, -5, -1, 524287,
                    )
                viewModel.mutableUiState().value = updated
                Unit
            }
            else -> (target as List<*>).size
        }
}
