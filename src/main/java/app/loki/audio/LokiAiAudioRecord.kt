/*
 * Captures microphone audio as mono 16 kHz 16-bit PCM and streams it as Base64 text.
 * startRecording launches a loop on the given scope that reads blocks of samples, packs them
 * little-endian, encodes them and hands each string to chunkListener. stop cancels the loop's job.
 */
package app.loki.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
internal class LokiAiAudioRecord(
    private val scope: CoroutineScope,
    private val chunkListener: (String) -> Unit,
) : AudioRecord(
    MediaRecorder.AudioSource.MIC,
    SAMPLING_RATE,
    CHANNEL_CONFIG,
    AUDIO_FORMAT,
    bufferSize,
) {
    private var recordingJob: Job? = null

    override fun release() {
        super.release()
        this.recordingJob = null
    }

    override fun startRecording() {
        super.startRecording()
        // Cancelling any previous job keeps just one read loop running per recorder.
        recordingJob?.cancel()
        recordingJob = scope.launch {
            // 1600 samples is 100 ms of mono audio at 16 kHz, giving 3200 bytes per full chunk.
            val audioData = ShortArray(SAMPLING_RATE / 10)
            while (isActive && recordingState == RECORDSTATE_RECORDING) {
                // Read audio data
                val samplesRead = read(audioData, 0, audioData.size)
                // A negative count is an AudioRecord error code, and it ends the loop.
                if (samplesRead < 0) break
                if (samplesRead == 0) continue

                // Little-endian 16-bit PCM bytes
                val byteArray = ByteArray(samplesRead * 2)
                for (i in 0..<samplesRead) {
                    val sample = audioData[i]
                    val index = i * 2
                    // The low byte comes first, so a sample of -2 (0xFFFE) becomes FE, then FF.
                    byteArray[index] = (sample.toInt() and 0xFF).toByte()
                    byteArray[index + 1] = ((sample.toInt() shr 8) and 0xFF).toByte()
                }

                val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                // Checked again after encoding so a cancelled job delivers no further chunk.
                if (!isActive) break
                chunkListener.invoke(encoded)
            }
        }
    }

    override fun stop() {
        super.stop()
        recordingJob?.cancel()
    }

    companion object {
        private const val SAMPLING_RATE = 16000
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        val bufferSize =
            (AudioRecord.getMinBufferSize(SAMPLING_RATE, CHANNEL_CONFIG, AUDIO_FORMAT) * 4)
    }
}
