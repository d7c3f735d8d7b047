/*
 * Declares Retrofit endpoints that return Singles for all chats and for one chat by id.
 */
package com.ixmemex.data.model.chats

import com.ixmemex.data.network.response.ChatSingleResponse
import com.ixmemex.data.network.response.ChatsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatsService {

    @GET("/v1/users/chats")
    fun getChats(): Single<ChatsResponse>

    /**
     * chatId fills the path, and limit is a query parameter that falls back to 999 when a caller
     * leaves it out.
     */
    @GET("/v1/users/chats/{chatId}")
    fun getChat(
        @Path("chatId") chatId: String,
        @Query("limit") limit: Int = 999
    ): Single<ChatSingleResponse>

}
