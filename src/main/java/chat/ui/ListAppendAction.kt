/*
 * Two-mode callable built around a mutable list. Mode 0 puts that list into the chat state as its
 * new messages. Any other mode appends a pt_info home entry to the list and returns a PTInfo built
 * from the response.
 */
package chat.ui

import app.home.data.HomeDataInfo
import app.sections.PTInfo
import app.sections.PTInfoResponse
import chat.message2.Message2

class ListAppendAction(private val backingList: MutableList<Any?>, private val backingListType: Int): (Any?) -> Any? {
    override fun invoke(backingListValue: Any?): Any? {
        return when (this.backingListType) {
            0 -> {
                (backingListValue as ChatUiState).copy(newMessages = this.backingList as List<Message2>)
            }
            else -> {
                val it = (backingListValue) as PTInfoResponse
                backingList.add(HomeDataInfo("pt_info", 0, it.ptoId))
                val i = PTInfo(it.name, it.photoUrl, it.program)
                i
            }
        }
    }
}
