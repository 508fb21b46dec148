/*
 * Attaches an fsr_adc_cfg payload holding the stored gain and reference to the given CMD_msg
 * builder. It returns that same builder so callers can chain build().
 */
package bluetooth.commands

import unnamed.`CommandsMessage$CMD_msg` as CMD_msg
import unnamed.`CommandsMessage$msg_payload_fsr_adc_cfg` as msg_payload_fsr_adc_cfg

class FsrAdcConfigWriter(
    private val gain: Int,
    private val reference: Int
):(Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val cmd = p1 as CMD_msg.Builder
        val fsrAdcCfg = msg_payload_fsr_adc_cfg.newBuilder()
        fsrAdcCfg.setGainValue2(gain)
        fsrAdcCfg.setReferenceValue2(reference)
        cmd.setFsrAdcCfg2(fsrAdcCfg)
        return cmd
    }
}
