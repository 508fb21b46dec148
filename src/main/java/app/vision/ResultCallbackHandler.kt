/*
 * Adapts one untyped target to several callback interfaces by casting it on each call. The barcode
 * analyzer uses it as a task completion listener that closes the image proxy whether scanning
 * succeeded or failed.
 */
package app.vision

import androidx.camera.core.r0_2
import androidx.constraintlayout.compose.E_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.MetaCounterHandler
import com.sendbird.uikit.interfaces.OnInputTextChangedListener
import com.sendbird.uikit.modules.components.MessageInputComponent

class ResultCallbackHandler(val target: Any?) : OnCompleteListener<Any?>,
    ResponseHandler,
    OnInputTextChangedListener {
    /**
     * Multiplies dp by the target's density; for example, 8 dp at density 2.5 gives 20 px.
     */
    fun dpToPixels(dp: Float): Float = (target as E_2).k.density * dp
    override fun onComplete(it: Task<Any?>) = (target as r0_2).close()
    /**
     * Text changes go to the component's edit-mode handler.
     */
    override fun onInputTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int,
    ) = (target as MessageInputComponent).onEditModeTextChanged(s, start, before, count)
    /**
     * Passes the handler target and the response to BaseChannel.E.
     */
    override fun onResult(result: Response) = BaseChannel.E(target as MetaCounterHandler?, result)
}
