/*
 * Turns a flow of raw byte packets into a flow of heart-rate values. Collecting it collects the
 * upstream through a wrapper that decodes each packet into one Int.
 */
package mband.cmd

import app.mband.sdk.MbandHealthMapper
import ble.data.DataByteArray
import com.talratix.guarda.wearable.mband.sdk.protobuf.Mband.health_payload_hr
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeartRateFlow(private val upstream: Flow<DataByteArray>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HeartRateCollector(collector))
    }

    private class HeartRateCollector(private val collector: FlowCollector<Int>): FlowCollector<DataByteArray> {
        override suspend fun emit(value: DataByteArray) {
            // A packet that fails to parse throws here, which ends collection for the downstream
            // collector.
            val mbandhr = health_payload_hr.parseFrom(value.bytes)
            val hr = MbandHealthMapper.toHeartRateSample(mbandhr).hr
            collector.emit(hr)
        }
    }
}
