/*
 * Loads one chat, turns it into the flat list of rows the chat adapter displays, and sends report
 * and unmatch actions for a user. getChat fetches the chat and stores its user. It then builds a
 * new list with a date header before the first message of each local day, sorts it by creation
 * time and copies it into chatItems before calling onChatLoaded. Each row goes through a duplicate
 * check that drops repeated message ids. report and unmatchUser share one error mapping, in which
 * a NoSuchElementException is the signal that the action finished.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.data.model.candidates.CandidatesModel
import com.ixmemex.data.model.chats.ChatsModel
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.CommonMessageObject
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.DateObject
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.MessageObject
import com.ixmemex.utils.extensions.getLocalCalendar

import io.reactivex.rxkotlin.addTo

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class ChatSinglePresenter @Inject constructor(
    private val model: ChatsModel,
    private val candidatesModel: CandidatesModel
) :
    BasePresenter<ChatSingleContract.View>() {


    /**
     * The same list instance is kept across loads; getChat clears and refills it.
     */
    var chatItems = ArrayList<CommonMessageObject>()
    /**
     * User from the last successful getChat response; null until one arrives.
     */
    var user: User? = null

    /**
     * Scans the whole list on each call and compares ids only between entries of the same kind, so
     * a header and the message it wraps, which share one id, are both kept. For example, if a
     * response holds one message id twice, the second MessageObject is skipped. A RuntimeException
     * naming that id is recorded in Crashlytics instead of being thrown.
     */
    @Deprecated("Issue with duplicates should be fixed on the server side")
    fun addMessageIfPossible(newMsg: CommonMessageObject, chat: ArrayList<CommonMessageObject>) {
        var isNotDuplicated = true
        chat.forEach {
            if (it is DateObject && newMsg is DateObject) {
                if (it.message.id == newMsg.message.id) {
                    isNotDuplicated = false
                }
            } else if (it is MessageObject && newMsg is MessageObject) {
                if (it.message.id == newMsg.message.id) {
                    isNotDuplicated = false
                }
            }
        }
        if (isNotDuplicated) {
            chat.add(newMsg)
        } else {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("CommonMessageObject trying to add twice; MsgID: ${newMsg.message.id}"))
        }
    }

    /**
     * Both callbacks call onChatLoaded, so the view hears that loading ended even on failure,
     * before the error goes to defaultErrorConsumer. The subscription is tied to
     * destroyDisposable.
     */
    fun getChat(chatId: String) {
        model.getChat(chatId).subscribe({ response ->
            user = response.chatResult.user
            val chat = ArrayList<CommonMessageObject>()
            var prevDate = ""
            response.chatResult.messages.forEach {
                val calendar = getLocalCalendar(it.createdAt)
                // Days are compared as month-day-year strings from the local calendar, so messages
                // at 23:50 and 00:10 local time get different strings, and the second starts a new
                // header.
                val sdf = SimpleDateFormat("MMM d, yyyy", Locale.US)
                val date = sdf.format(calendar.time)
                // A date header precedes the first message of each day
                if (date != prevDate) {
                    addMessageIfPossible(DateObject("DATE", it), chat)
                }
                addMessageIfPossible(MessageObject("MESSAGE", it), chat)
                prevDate = date
            }
            // sortBy is stable, and a header carries the same createdAt as the message it was
            // created for, so after sorting each header stays ahead of that message.
            chat.sortBy { getLocalCalendar(it.message.createdAt) }
            // chatItems is refilled in place rather than replaced, so an adapter holding it sees the
            // new rows after notification.
            chatItems.clear()
            chatItems.addAll(chat)
            view?.onChatLoaded()
        }, {
            view?.onChatLoaded()
            defaultErrorConsumer.accept(it)
        }).addTo(destroyDisposable)
    }

    /**
     * Success only logs the result. The view gets onReport only when the call ends with
     * NoSuchElementException. ApiException messages are shown to the user, and other errors go to
     * defaultErrorConsumer.
     */
    fun report(userId: String, reportMsg: String) {
        candidatesModel.makeAction(userId, "report", reportMsg)
            .compose(applyProgressSingle())
            .subscribe({
                Timber.e("makeAction = $it")
            }, {
                when (it) {
                    is NoSuchElementException -> {
                        view?.onReport()
                    }
                    is ApiException -> {
                        view?.showMessage(it.mMessage)
                    }
                    else -> {
                        defaultErrorConsumer.accept(it)
                    }
                }
            })
            .addTo(destroyDisposable)
    }

    /**
     * Same error mapping as report, with onUnmatch as the completion callback and no report text
     * sent.
     */
    fun unmatchUser(userId: String) {
        candidatesModel.makeAction(userId, "unmatch")
            .compose(applyProgressSingle())
            .subscribe({
                Timber.e("makeAction = $it")
            }, {
                when (it) {
                    is NoSuchElementException -> {
                        view?.onUnmatch()
                    }
                    is ApiException -> {
                        view?.showMessage(it.mMessage)
                    }
                    else -> {
                        defaultErrorConsumer.accept(it)
                    }
                }
            })
            .addTo(destroyDisposable)
    }


}
