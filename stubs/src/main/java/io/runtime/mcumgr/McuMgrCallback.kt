// Stand-in for mcumgr-android's McuMgrCallback (not served): the answer to an asynchronous request.
package io.runtime.mcumgr

import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.McuMgrResponse

interface McuMgrCallback<T : McuMgrResponse> {
    fun onResponse(response: T)
    fun onError(error: McuMgrException)
}
