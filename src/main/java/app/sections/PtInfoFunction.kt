/*
 * Callable that records a "pt_info" section entry, then copies name, photo and program from the
 * captured response into a PTInfo, or returns null without one.
 */
package app.sections

import app.home.data.HomeDataInfo

class PtInfoFunction(
    private val destinationDatabaseId: MutableList<HomeDataInfo>,
    private val message: Int,
    private val destinationClassName: PTInfoResponse?,
) : (PTInfoResponse) -> PTInfo? {

    override fun invoke(it: PTInfoResponse): PTInfo? {
        destinationDatabaseId.add(HomeDataInfo("pt_info", message, destinationClassName?.order))
        return destinationClassName?.let {PTInfo(it.name, it.photo, it.program)
        }
    }
}
