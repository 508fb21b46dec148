// Stand-in for mcumgr-android's McuMgrException (not served): a failed device request.
package io.runtime.mcumgr.exception

open class McuMgrException(message: String) : Exception(message)
