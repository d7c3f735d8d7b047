/*
 * Wraps a chat Message as a row tagged with type "DATE".
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity

import com.ixmemex.data.entity.Message

class DateObject(val type: String = "DATE", val msg: Message) : CommonMessageObject(msg)
