/*
 * Adapts one target object to several callback interfaces by casting target to the type each
 * callback needs. A given instance therefore works only for the callbacks that match its target's
 * type, and any other call throws ClassCastException. As an open-helper factory it needs a Context
 * target and a named database, and it returns a framework helper that uses the no-backup directory
 * and allows data loss on recovery. The other callbacks forward their arguments to the target.
 */
package app.ui4

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageForm
import com.sendbird.android.user.User
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.fragments.OpenChannelBannedUserListFragment
import com.sendbird.uikit.interfaces.FormSubmitButtonClickListener
import com.sendbird.uikit.interfaces.OnCompleteHandler
import com.sendbird.uikit.interfaces.OnUserSelectChangedListener
import com.sendbird.uikit.modules.components.SelectUserListComponent
import menubar.MenuBarView

class UiCallbackAdapter(val target: Any) :
    MenuBarView.ItemListener,
    Factory,
    FormSubmitButtonClickListener,
    OnCompleteHandler,
    OnUserSelectChangedListener {
    override fun create(configuration: Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val name = configuration.name
        val callback = configuration.callback
        // A null or empty name is rejected with IllegalArgumentException before any helper is
        // built.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        } else {
            Configuration(
                context = context,
                name = name,
                callback = callback,
                allowDataLossOnRecovery = true,
                useNoBackupDirectory = true,
            )
            return FrameworkSQLiteOpenHelper(context, name, callback, true, true)
        }
    }

    /**
     * form is nullable and is forwarded as is, along with the message.
     */
    override fun onClicked(message: BaseMessage, form: MessageForm?) {
        MessageListAdapter.m(target as MessageListAdapter, message, form)
    }

    override fun onComplete(e: SendbirdException?) {
        OpenChannelBannedUserListFragment.l(target as OpenChannelBannedUserListFragment, e)
    }

    /**
     * The selection list and the flag pass straight through to the component.
     */
    override fun onUserSelectChanged(selectedUsers: List<User>, isSelected: Boolean) {
        (target as SelectUserListComponent).onUserSelectionChanged(selectedUsers, isSelected)
    }
}
