/*
 * Loads the chat list from ChatsModel and keeps the last result in chats and totalUnread, which
 * ChatsFragment reads. Each response replaces the list contents, then the presenter calls
 * onNoMessages or onChatsLoaded depending on whether the list is empty.
 */
package com.ixmemex.ui.homescreen.fragments.chats

import com.ixmemex.data.model.chats.ChatsModel
import com.ixmemex.data.network.response.ChatResultResponse
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ChatsPresenter @Inject constructor(
    private val model: ChatsModel
) : BasePresenter<ChatsContract.View>() {

    val chats = ArrayList<ChatResultResponse>()
    var totalUnread = 0

    fun getChats() {
        model.getChats().subscribe({ response ->
            // Refilled in place, since the adapter holds this same list.
            chats.clear()
            chats.addAll(response.chatResult)
            totalUnread = response.meta.totalUnread
            // With no view attached the data is still stored, but no callback runs; errors go to
            // defaultErrorConsumer.
            if (chats.isEmpty()) view?.onNoMessages() else view?.onChatsLoaded()
        }, defaultErrorConsumer).addTo(destroyDisposable)
    }
}
