/*
 * Wraps a chat Message as a row tagged with type "MESSAGE".
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity

import com.ixmemex.data.entity.Message

class MessageObject(val type: String = "MESSAGE", val msg: Message) : CommonMessageObject(msg)
