// Stand-in for mcumgr-android's McuMgrResponse (not served): the result code of one device request.
package io.runtime.mcumgr.response

open class McuMgrResponse(val returnCode: Int = 0) {
    fun isSuccess(): Boolean = returnCode == 0
}
