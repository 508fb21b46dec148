/*
 * Builds a CVInterpreter for a model file with either the GPU delegate or a CPU setup, and logs
 * the model's size and MD5 before loading it. The MD5 is used only in that log line; any failure
 * to read the file yields null instead of stopping the load.
 */
package com.talratix.computervisionlib.tflite

import android.util.Log
import com.talratix.computervisionlib.inference.InferenceDelegate
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

private const val TAG = "CVInterpreterFactory"

/**
 * Created once and added to every GPU interpreter; when reached through getOrCreate, this runs
 * under that factory's lock.
 */
private var sharedGpuDelegate: GpuDelegate? = null
fun createInterpreter(
    modelPath: String,
    delegate: InferenceDelegate,
): CVInterpreter {
    val interpreterOptions = Interpreter.Options()
    val modelFile = File(modelPath)

    val compatList = CompatibilityList()
    // An unsupported device only gets a warning; the GPU delegate is still requested.
    if (!compatList.isDelegateSupportedOnThisDevice()) {
        Log.w(TAG, "GPU delegate is not supported on this device.")
    }

    when (delegate) {
        InferenceDelegate.GPU -> {
            Log.i(TAG, "Using GPU delegate")
            sharedGpuDelegate = sharedGpuDelegate ?: GpuDelegate(GpuDelegate.Options())
            interpreterOptions.addDelegate(sharedGpuDelegate)
        }
        else -> {
            Log.i(TAG, "Using CPU delegate (XNNPACK=true)")
            interpreterOptions.setUseNNAPI(false)
            interpreterOptions.setUseXNNPACK(true)
            interpreterOptions.setNumThreads(4)
        }
    }

    val d = delegate.name
    // File.length returns 0 for a missing file, so the log still prints a size.
    val size = modelFile.length()
    val md5 =
        if (!modelFile.isFile) {
            Log.e(
                TAG,
                "File ${modelFile.absolutePath} does not exist or is not a file."
            )
            null
        } else {
            try {
                val digest = MessageDigest.getInstance("MD5")
                val inputStream = modelFile.inputStream()
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    digest.update(buffer, 0, bytesRead)
                }
                // BigInteger drops leading zero digits, so padding restores a 32-digit hex string;
                // a digest whose first byte is 0x0f would otherwise print only 31 digits.
                val md5sum = BigInteger(1, digest.digest()).toString(16).padStart(32, '0')
                inputStream.close()
                md5sum
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "Error calculating MD5 for file ${modelFile.absolutePath}: ${e.stackTraceToString()}"
                )
                null
            }
        }
    Log.i(TAG, "Loading $modelPath to $d Size: $size B MD5: ${md5}")

    return CVInterpreter(
        Interpreter(
            modelFile,
            interpreterOptions
        )
    )
}
