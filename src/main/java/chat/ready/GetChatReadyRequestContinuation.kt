/*
 * Extension that fetches the chat-ready response through the provider's api, suspending until
 * done.
 */
package chat.ready

import requests2.MoveServiceCodeProvider

suspend fun MoveServiceCodeProvider.getChatReadyRequest(): ChatReadyResponse = api.getChatReady()
