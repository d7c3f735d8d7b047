package com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity

import com.ixmemex.data.entity.Message

/**
 * A chat list entry: a date header or a message, both built around one message.
 */
open class CommonMessageObject(val message: Message)
