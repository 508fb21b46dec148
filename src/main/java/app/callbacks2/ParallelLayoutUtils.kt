/*
 * Decides whether a text layout may be measured on a background executor and, if so, submits a
 * remembered task to it during composition. scheduleLayout does this only when
 * LocalBackgroundExecutor provides an executor and isParallelLayoutEnabled accepts the text
 * length. Otherwise it emits an empty replace group. multiCoreCache is shared state, filled on the
 * first call that passes the SDK and length checks.
 */
package app.callbacks2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import android.os.Build
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.u_2
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ParallelLayoutUtils {
    /**
     * Lengths from 8 up to 999 qualify: a length of 8 passes and 1000 does not.
     */
    private const val MIN_PARALLEL_LAYOUT_CHAR_COUNT = 8
    private const val MAX_PARALLEL_LAYOUT_CHAR_COUNT = 1000
    private const val MIN_AVAILABLE_PROCESSORS = 4
    private const val MIN_SUPPORTED_SDK = 28

    // Cached result of the processor count check
    @JvmField
    var multiCoreCache: Boolean? = null

    @JvmField
    val LocalBackgroundExecutor = ProvidableCompositionLocal<Any?>(L_2(0))

    // Hands the text measurement to the background executor, if one is provided
    @JvmStatic
    fun scheduleLayout(
        text: b_2,
        style: TextStyle,
        layoutIntrinsics: Q1.u_2.a_2,
        placeholders: List<b_2.c_2<u_2>>,
        composer: Composer,
        changed: Int,
    ) {
        val executor = composer.consume(LocalBackgroundExecutor) as Executor?
        if (executor != null && isParallelLayoutEnabled(text.d.length)) {
            composer.startReplaceGroup(-518761746)
            val layoutDirection = composer.consume(E1.G0_2.n_3) as LayoutDirection
            val density = composer.consume(E1.G0_2.h_4) as Density
            // styleFlags is (changed and 0x70) xor 0x30. Style bits 0x40 give 0x70, so
            // changedInstance(style) decides. Bits 0x20 count as changed outright. Bits 0x30 give
            // 0, so style counts as unchanged.
            val styleFlags = changed and 0x70 xor 0x30
            try {
                // The non-short-circuit `or` makes every composer.changed check run on every pass,
                // while && and || short-circuit only inside the style and text terms.
                val invalid = (styleFlags > 32 && composer.changedInstance(style) || (changed and 0x30) == 32) or
                        composer.changed(layoutDirection.ordinal) or
                        composer.changed(placeholders) or
                        ((changed and 0xe xor 6) > 4 && composer.changedInstance(text) || (changed and 6) == 4) or
                        composer.changedInstance(density) or
                        composer.changed(layoutIntrinsics)
                var task = composer.rememberedValue()
                // A new task is built only when an input changed or no task is stored yet.
                // Otherwise the stored instance is executed again.
                if (invalid || task === Composer.Empty) {
                    val newTask = K_2(style, layoutDirection, placeholders, text, density, layoutIntrinsics)
                    composer.updateRememberedValue(newTask)
                    task = newTask
                }
                executor.execute(task as Runnable)
            } catch (e: RejectedExecutionException) {
                // a rejected task is skipped
            }
            // The group is also closed after a RejectedExecutionException, so the two group starts
            // stay balanced.
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(-523310345)
        composer.endReplaceGroup()
    }

    @JvmStatic
    fun isParallelLayoutEnabled(textLength: Int): Boolean {
        if (Build.VERSION.SDK_INT >= MIN_SUPPORTED_SDK &&
            textLength >= MIN_PARALLEL_LAYOUT_CHAR_COUNT &&
            textLength < MAX_PARALLEL_LAYOUT_CHAR_COUNT
        ) {
            // The processor count is read once. After that, the cached answer is reused for the
            // lifetime of the object.
            if (multiCoreCache == null) {
                multiCoreCache = Runtime.getRuntime().availableProcessors() >= MIN_AVAILABLE_PROCESSORS
            }
            if (multiCoreCache!!) {
                return true
            }
        }
        return false
    }
}
