package app.report.contract

import app.util.constant.ReportState

/**
 * observeState returns a single state value rather than a stream.
 */
interface ReportViewModel {
    fun start(): Unit
    fun stop(): Unit
    fun refresh(): Unit
    fun observeState(): ReportState
}
