/*
 * Holds one non-null chat id string; equal ids make equal instances.
 */
package com.ixmemex.events

data class OpenChatByIdEvent(val chatId:String)
