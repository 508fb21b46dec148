package mapper

import com.talratix.guarda.domain.inappmessage.Action
import com.talratix.guarda.domain.inappmessage.ActionParameter
import com.talratix.guarda.domain.inappmessage.InAppMessage
import com.talratix.guarda.domain.inappmessage.TabParameter
import com.talratix.guarda.pushnotifications.payload.InAppMessagePayload

/**
 * An in-app message as a push carries it, in the form the app keeps and shows. A navigate button
 * names a screen (ActionParameter) or a tab (TabParameter) by value; one that names neither, or a
 * url button without a url, throws.
 */
fun InAppMessagePayload.toDomain(): InAppMessage = InAppMessage(
    header = header?.let { InAppMessage.Header(title = it.title, body = it.body, imageUrl = it.imageUrl) },
    buttons = buttons.map { it.toDomain() },
)

private fun InAppMessagePayload.ButtonPayload.toDomain(): InAppMessage.Button = InAppMessage.Button(
    text = title,
    type = when (type) {
        InAppMessagePayload.ButtonPayload.Type.PRIMARY -> InAppMessage.Button.Type.PRIMARY
        InAppMessagePayload.ButtonPayload.Type.SECONDARY -> InAppMessage.Button.Type.SECONDARY
        InAppMessagePayload.ButtonPayload.Type.INLINE -> InAppMessage.Button.Type.TEXT
    },
    action = when (action) {
        InAppMessagePayload.ButtonPayload.Action.NAVIGATE ->
            ActionParameter.entries.firstOrNull { it.value == parameters }?.let { Action.Navigate(it) }
                ?: TabParameter.entries.firstOrNull { it.value == parameters }?.let { Action.Tab(it) }
                ?: throw IllegalArgumentException("no screen or tab named $parameters")
        InAppMessagePayload.ButtonPayload.Action.URL -> Action.Url(requireNotNull(parameters) { "a url button needs its url" })
        InAppMessagePayload.ButtonPayload.Action.STORE -> Action.Store
        InAppMessagePayload.ButtonPayload.Action.DISMISS -> Action.Dismiss
    },
)
