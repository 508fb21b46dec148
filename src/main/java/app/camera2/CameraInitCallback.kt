package app.camera2

import O.d_2
import O.i_2
import O.o
import O.p_2

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.camera.core.CameraX

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

class CameraInitCallback(val cameraState: CameraProviderState,
                         val cameraX: CameraX,
                         val context: Context
) :
    P.c_2<Void?> {
    override fun onSuccess(result: Void?) {
        cameraState.cameraX = cameraX
        cameraState.cameraContext = d_2.a(context)
    }

    /**
     * Cleanup runs before the state fields are reset. On the posting path it blocks the calling
     * thread until the posted task counts down completed.
     */
    override fun onFailure(t: Throwable?) {
        val clearTask = ClearCameraTask(cameraState, 0)
        if (p_2.b()) {
            clearTask.run()
        } else {
            // Run the cleanup on the main thread and wait for it to finish.
            val completed: CountDownLatch = CountDownLatch(1)
            val handler: Handler = Handler(Looper.getMainLooper())
            E2.g_2.h(
                handler.post(o(0, clearTask, completed)),
                "Unable to post to main thread"
            )
            try {
                // This waits up to 30000 ms. A timeout throws IllegalStateException, and an
                // interrupt is rethrown wrapped in i_2.
                check(completed.await(30000, TimeUnit.MILLISECONDS)) { "Timeout to wait main thread execution" }
            } catch (e: InterruptedException) {
                throw i_2(e)
            }
        }
        val cameraX: com.google.common.util.concurrent.o = cameraState.cameraX?.b() ?: P.o.c_2.d
        Intrinsics.checkNotNull(cameraX)
        // These four fields change together under cameraState.lock. cameraX is cleared only after
        // this, so it must be read above first.
        synchronized(cameraState.lock) {
            cameraState.initializeFuture = null
            cameraState.shutdownFuture = cameraX
            cameraState.lifecycleCameraKeys.clear()
            cameraState.cameraInfoMap.clear()
        }
        cameraState.cameraX = null
        cameraState.cameraContext = null
    }
}
