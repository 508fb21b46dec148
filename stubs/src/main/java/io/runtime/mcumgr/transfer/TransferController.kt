// Stand-in for mcumgr-android's TransferController (not served): stops a running upload.
package io.runtime.mcumgr.transfer

interface TransferController {
    fun cancel()
}
