/*
 * Keeps the current message and the last text it resolved to, and tells the execution about a
 * repositioning only when that resolved text changes.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.exercise.parameters.Message
import pt.pelranor.algorithmsvision.log.Logger

class MessageContentManager(
    private val execution: StateMachineExecution
) {
    private val tag: String = MessageContentManager::class.java.simpleName
    var lastContent: String? = null
    var message: Message? = null

    /**
     * Java callers see this as showMessage; storing a message always triggers a new resolve.
     */
    @JvmName("showMessage")
    fun setMessage(message: Message) {
        this.message = message
        if (!updateContent()) {
            Logger.instance.infoLazy(tag) { "MessageContentManager.setMessage called, but nothing has changed, not notifying" }
        }
    }

    /**
     * Update the message content and return whether it's a different text than before
     */
    fun updateContent(): Boolean {
        val message = message ?: return false
        // The message is resolved against the execution on each call, so updateContent can detect
        // new text without a new message.
        val content = message.resolve(execution)
        if (content == lastContent) return false
        lastContent = content
        // The flag is true when the resolved text differs from mainContent. A null result after a
        // non-null one reaches the !! and throws.
        execution.onRepositioning(content!!, content != message.mainContent)
        return true
    }
}
