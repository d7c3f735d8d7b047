/*
 * Exposes the chat list and a single chat as Singles, routing each ChatsService call through
 * checkApiErrorSingle and applySchedulers from BaseModel.
 */
package com.ixmemex.data.model.chats

import com.ixmemex.data.model.BaseModel
import com.ixmemex.data.network.response.ChatSingleResponse
import com.ixmemex.data.network.response.ChatsResponse
import com.ixmemex.utils.extensions.applySchedulers
import io.reactivex.Single
import javax.inject.Inject

class ChatsModel @Inject constructor(private val service: ChatsService) : BaseModel() {

    fun getChats(): Single<ChatsResponse> =
        service.getChats().checkApiErrorSingle().applySchedulers()

    /**
     * Only chatId is passed here, so every request sent from this method carries getChat's default
     * limit.
     */
    fun getChat(chatId: String): Single<ChatSingleResponse> =
        service.getChat(chatId).checkApiErrorSingle().applySchedulers()

}
