package app.textfield

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope


public class OtpCompletionCheck(
    public val state: OtpText,
    public val length: Int,
    public val onComplete: (Boolean) -> Unit,
    public val stateHolder: MutableState<OtpText>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pending = state
        val raw = pending.toText()
        val fields = pending.otpFields

        // Only a full-length code is reported. The holder is updated afterwards in every case.
        if (raw.length == length) {
            val expected = stateHolder.value.otpFields
            // Index of the last field whose character differs from the previous state.
            var mismatchIndex = -1
            val fieldIterator = fields.listIterator(fields.size)
            while (fieldIterator.hasPrevious()) {
                val fieldPair = fieldIterator.previous()
                if (fieldPair.second != expected[(fieldPair.first as Number).toInt()].second) {
                    mismatchIndex = fieldIterator.nextIndex()
                    break
                }
            }
            // Passes true only when the last differing field is the last field.
            // mismatchIndex stays -1 when nothing differs.
            onComplete(mismatchIndex == fields.lastIndex)
        }

        // Written after the comparison, which reads the previous value.
        stateHolder.value = pending
    }
}
