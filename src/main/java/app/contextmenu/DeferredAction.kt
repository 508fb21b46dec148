/*
 * Bundles eight zero-argument actions into one function type, with kind picking the body and data
 * and endPoint holding its two inputs. The bodies build context-menu data under read observation,
 * divide two numeric suppliers, step back or finish EditProfileActivity, pass elements of a
 * scatter set to an observer, open the home view model with a context, clear focus and dismiss the
 * support view model, or apply a one-argument function.
 */
package app.contextmenu

import android.content.Context
import collection.MutableScatterSet
import collection.ScatterSet
import com.talratix.guarda.contact.support.ui.ChannelSupportViewModel
import com.talratix.guarda.profile.ui.editprofile.EditProfileActivity
import app.home.viewmodel.HomeViewModel
import focus.FocusController
import kotlin.jvm.internal.Ref
import menucallbacks.ScopeCallback
import menudata.MenuData
import navigation.HostNavigator
import runtime.ElementObserver
import textmenu.MenuScope

class DeferredAction(
    val kind: Int,
    val data: Any?,
    val endPoint: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val provider = data as ContextMenuProvider
                val scope = endPoint as MenuScope
                val onDataChanged = provider.onDataChanged
                val callback = ScopeCallback(scope, 1)
                val resultRef = Ref.ObjectRef<Any?>()
                provider.observer.observeReads("dataBuilder", onDataChanged, ContextMenuBlock(0, resultRef, callback))
                // The result is read from resultRef only after observeReads returns, so the block
                // has to write it during that call; if it stays null the exception below is
                // thrown.
                val result = resultRef.element
                if (result == null) {
                    throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                }
                result as MenuData
            }

            1 -> {
                val function = data as () -> Any?
                val function1 = endPoint as () -> Any?
                (function.invoke() as Number).toLong().toFloat() / (function1.invoke() as Number).toLong()
            }

            2 -> {
                val navigator = data as HostNavigator
                val activity = endPoint as EditProfileActivity
                // The activity is finished only when navigateBack reports nothing to go back to.
                if (!navigator.navigateBack()) {
                    activity.finish()
                }
                Unit
            }

            3 -> {
                val set: ScatterSet = data as MutableScatterSet
                val observer = endPoint as ElementObserver
                val elements = set.elements
                val metadata = set.metadata
                // A metadata array of size 1 gives lastIndex -1, so no slot is visited.
                val lastIndex = metadata.size - 2
                // Visits every occupied slot recorded in the set's metadata groups.
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var word = metadata[groupIndex]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Groups before lastIndex scan 8 slots; at lastIndex the difference is
                            // 0, its inv is -1 and ushr 31 yields 1, so that group scans 7.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot whose low byte is below 128 is passed to the observer;
                                // its element index is group times 8 plus slot, e.g. group 2 slot
                                // 3 is 19.
                                if ((0xffL and word) < 128L) {
                                    observer.observe(elements[(groupIndex shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                Unit
            }

            4 -> {
                (data as HomeViewModel).open(endPoint as Context)
                Unit
            }

            5 -> {
                val focusController = data as FocusController
                val viewModel = endPoint as ChannelSupportViewModel

                focusController.clearFocus(false)
                viewModel.dismiss()
                Unit
            }

            6 -> {
                (data as (Any?) -> Any?).invoke(endPoint)
                Unit
            }

            else -> {
                (data as (Any?) -> Any?).invoke(endPoint)
                Unit
            }
        }
    }
}
