/*
 * InvertedBooleanFlow places this wrapper between its upstream and the collector it is given.
 */
package app.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Passes every value downstream negated.
class InvertedBooleanCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(!value)
    }
}
