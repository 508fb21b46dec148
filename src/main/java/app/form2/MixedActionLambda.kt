/*
 * Groups four callbacks behind caseIndex, casting target, stateFlow and onResult to what each
 * branch needs and p1 to its argument. Branches 0 and 2 react to a checked-state change on a text
 * field form, and branch 1 reacts to a layout measurement. Any other index builds a camera preview
 * view with back-lens barcode analysis, binds both to the lifecycle owner and returns the view.
 */
package app.form2

import app.logging.error
import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.vision.BarcodeImageAnalyzer
import app.garteza.CallbackDispatcher
import app.chipper2.EventLogger
import app.textfield.CustomPhoneNumberFormState
import app.textfield.TextFieldValidationState
import app.ui.dimens11.Dimens
import com.google.common.util.concurrent.ListenableFuture
import com.talratix.guarda.common.ui.components.textfields.CustomPhoneNumberFormValidationTextFieldErrorType

class MixedActionLambda(
    val target: Any?,
    val stateFlow: Any?,
    val onResult: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val validationState = target as TextFieldValidationState
                val stateHolder = stateFlow as MutableState<*>
                val flag = onResult as MutableState<Boolean>
                val isChecked = p1 as Boolean
                // Checking clears the error. Unchecking validates only if the state holder is
                // true; when it is false the branch returns before flag is written, so flag keeps
                // its old value.
                if (isChecked) {
                    validationState.clearError()
                } else if (!isChecked) {
                    if (!(stateHolder.value as Boolean)) {
                        return Unit
                    }
                    validationState.validate(true)
                }
                flag.value = isChecked
                return Unit
            }
            1 -> {
                val paddingState = target as MutableFloatState
                val density = stateFlow as Density
                val callback = onResult as Function1<Any?, Any?>
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height.toFloat()
                // The callback gets the previous height minus sizeEight in pixels, and only when
                // the height changed and a previous non-zero height exists; the first measurement
                // is just recorded. For example, 200 then 180 with sizeEight at 16 px calls back
                // 184.
                if (paddingState.floatValue != height && paddingState.floatValue != 0.0f) {
                    callback(paddingState.floatValue - density.toPx(Dimens.sizeEight))
                }
                paddingState.floatValue = height
                return Unit
            }
            2 -> {
                val formState = target as CustomPhoneNumberFormState
                val enabledState = stateFlow as MutableState<Boolean>
                val callback = onResult as Function1<Any?, Any?>
                val checked = p1 as Boolean
                if (checked) {
                    formState.errorType.value = CustomPhoneNumberFormValidationTextFieldErrorType.NONE
                    enabledState.value = true
                } else if (enabledState.value) {
                    formState.validate(false)
                }
                callback(checked)
                return Unit
            }
            else -> {
                val future = target as ListenableFuture<*>
                val lifecycleOwner = stateFlow as LifecycleOwner
                val callback = onResult as Function1<Any?, Any?>
                val context = p1 as Context
                val view = PreviewView(context)
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(view.surfaceProvider)

                // The view has not been laid out yet at this point, so its dimensions are still
                // 0 and the display size is used instead.
                val metrics = context.resources.displayMetrics
                val targetSize = Size(metrics.widthPixels, metrics.heightPixels)
                val imageAnalysisUseCase = ImageAnalysis.Builder()
                    .setTargetResolution(targetSize)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()

                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()

                val executor = ContextCompat.getMainExecutor(context)
                val analyzer = BarcodeImageAnalyzer(CallbackDispatcher(callback, 6))
                imageAnalysisUseCase.setAnalyzer(executor, analyzer)

                // future.get() blocks until the provider is ready, and unbindAll releases earlier
                // use cases before binding. On any failure the error is logged and the view is
                // still returned, without this preview bound.
                try {
                    (future.get() as ProcessCameraProvider).unbindAll()
                    (future.get() as ProcessCameraProvider).bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysisUseCase,
                    )
                } catch (e: Exception) {
                    EventLogger.DEBUG_LOGGER.error(
                        "Camera preview - can't get camera provider instance",
                    )
                }
                return view
            }
        }
    }
}
