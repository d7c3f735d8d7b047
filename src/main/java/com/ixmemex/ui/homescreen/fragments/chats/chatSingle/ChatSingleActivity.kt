/*
 * Shows one chat conversation and sends and receives its messages over MySocket2. onCreate reads
 * chatId, wires the input and toolbar, builds the list and subscribes to IntentWrapperEvent on the
 * event bus. onResume asks the presenter to load the chat, and onChatLoaded copies the partner's
 * profile from presenter.user, refreshes header and list, then restarts the socket. An
 * "onConnected" event makes the socket enter the chat, and "newMessage" events become date and
 * message items handed to presenter.addMessageIfPossible on the shared presenter.chatItems list.
 * onPause leaves the chat, and a finished report or unmatch closes the screen.
 */
package com.ixmemex.ui.homescreen.fragments.chats.chatSingle

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.data.entity.Message
import com.ixmemex.events.IntentWrapperEvent
import com.ixmemex.events.RxEventBus
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.DateObject
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.entity.MessageObject
import com.ixmemex.ui.homescreen.fragments.discover.viewProfile.ViewProfileActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.report_dialog.reportDialog
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.getAge
import com.ixmemex.utils.extensions.getImageLinkMedium
import com.ixmemex.utils.extensions.getLocalCalendar
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.extensions.showUnmatchDialog
import com.ixmemex.utils.rx.RxViewsClick
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_chat_single.*
import timber.log.Timber

class ChatSingleActivity : BaseInjectActivity(), ChatSingleContract.View {

    @Inject
    lateinit var presenter: ChatSinglePresenter

    @Inject
    lateinit var rxEventBus: RxEventBus


    companion object {
        /**
         * Used as the fragment tag when the report dialog is shown.
         */
        val TAG = "ChatSingleActivity"
    }

    /**
     * Null until setupList runs; the later adapter!! calls rely on onCreate having called
     * setupList first.
     */
    private var adapter: ChatSingleAdapter? = null
    private var chatId: String = ""

    /**
     * These profile fields stay empty until onChatLoaded fills them, so the toolbar and
     * ViewProfileActivity get empty values before the chat loads.
     */
    private var firstName: String = ""
    private var userId: String = ""
    private var dateOfBirth: String = ""
    private var metroArea: String = ""
    private var education: String = ""
    private var profession: String = ""
    private var description: String = ""
    private var denomination: String = ""
    /**
     * onChatLoaded replaces this with a new list, so setupList must run again to give the adapter
     * the new reference.
     */
    private var userPhotos = arrayListOf<String>()

    protected override fun getPresenter(): BaseContract.Presenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and attaching happen before super.onCreate, so presenter is set if the base
        // class calls getPresenter during its own onCreate.
        presentationComponent.inject(this)
        presenter.attachToView(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_single)

        // A missing extra becomes "", which the check below treats the same as an empty id and
        // closes the screen.
        chatId = intent.getStringExtra("chatId") ?: ""

        if (chatId.isEmpty()) {
            finish()
            return
        }

        Timber.e("firstName = $firstName")
        initListeners()
        setupToolbar()
        setupList()

        // Disposed only with destroyDisposable, so events are still handled while the activity is
        // paused.
        rxEventBus.filteredObservable(IntentWrapperEvent::class.java)
            .subscribe({ event ->
                runOnUiThread {
                    val intent = event.intent
                    if (intent.hasExtra("onConnected")) {
                        // Each new socket connection re-enters this chat, which pairs with
                        // reconnect() in onChatLoaded and leaveChat in onPause.
                        MySocket2.enterChat(chatId)
                    } else if (intent.hasExtra("newMessage")) {
                        val newMessage = intent.getStringExtra("newMessage")
                        val messageId = intent.getStringExtra("messageId")
                        val createdAt = intent.getStringExtra("createdAt")
                        val authorId = intent.getStringExtra("authorId")

                        Timber.e("newMessage = $newMessage, createdAt = $createdAt, text = $newMessage, messageId = $messageId")
                        // Any missing extra becomes an empty string, so the message is still built
                        // and passed on.
                        val message = Message(
                            messageId ?: "",
                            newMessage ?: "",
                            authorId ?: "",
                            createdAt ?: ""
                        )
                        // Day-level pattern with a fixed locale, so two messages compare equal
                        // when they fall on the same local calendar day.
                        val sdf = SimpleDateFormat("MMM d, yyyy", Locale.US)
                        // Only the latest stored entry is compared, so this assumes chatItems is kept
                        // in chronological order.
                        val lastDate = if (presenter.chatItems.isEmpty()) {
                            message.createdAt.getLocalCalendar()
                        } else {
                            sdf.format(
                                presenter.chatItems.last().message.createdAt
                                    .getLocalCalendar().time
                            )
                        }

                        // A date header is inserted whenever the new message's formatted day
                        // differs from the last stored message's day. For example, a last message
                        // on "Mar 3, 2024" followed by one on "Mar 4, 2024" gets a header. When
                        // chatItems is empty, lastDate is a Calendar rather than a String, so the
                        // comparison never matches and the first message always gets a header.
                        if (sdf.format(message.createdAt.getLocalCalendar().time) != lastDate) {
                            // The date header carries the message whose day it labels.
                            presenter.addMessageIfPossible(
                                DateObject("DATE", message),
                                presenter.chatItems
                            )
                        }
                        presenter.addMessageIfPossible(MessageObject("MESSAGE", message), presenter.chatItems)
                        // The whole list is redrawn, then scrolled to the last index; adapter!!
                        // holds because setupList ran before this subscription was made.
                        adapter?.notifyDataSetChanged()
                        chatList.smoothScrollToPosition(adapter!!.itemCount - 1)
                    }
                }
            }, { t ->
                Timber.e("error ${t.message}")
            }).addTo(destroyDisposable)
    }

    private fun initListeners() {
        btnSendMessage.setOnClickListener {
            // Whitespace-only text is not sent, and when offline nothing is sent and the typed
            // text is kept.
            if (etWriteMessage.text.toString().trim().isNotEmpty() && checkInternetConnection()) {
                MySocket2.sendMessage(UserProfileMetadata.user?.id ?: "", etWriteMessage.text.toString().trim(), chatId)
                // The field is cleared only after a send call, never on a rejected attempt.
                etWriteMessage.setText("")
            }
        }

        etWriteMessage.setOnEditorActionListener { _, actionId, event ->
            if (isDonePressed(actionId, event)) {
                // Keyboard send goes through the button click so the same empty and connectivity
                // checks apply; returning true consumes the action.
                btnSendMessage.performClick()
                true
            } else {
                false
            }
        }

        etWriteMessage.setOnClickListener {
            try {
                // Any exception thrown by the scroll is recorded to Crashlytics instead of
                // crashing the screen.
                chatList?.smoothScrollToPosition(adapter!!.itemCount - 1)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        etWriteMessage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                try {
                    chatList?.smoothScrollToPosition(adapter!!.itemCount - 1)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Tapping either the avatar or the toolbar name area opens the partner's profile.
        RxViewsClick.create(ivOpponentAvatar, layoutToolbarOpponent)
            .subscribe({
                viewProfile()
            }, {
                Timber.e("Error = ${it.message}")
            })
            .addTo(destroyDisposable)
    }

    private fun setupToolbar() {
        btnChatSingleBack.setOnClickListener {
            finish()
        }
        btnMenuSettings.setOnClickListener { openMenu() }

        // firstName stays empty until onChatLoaded fills it, so the header is filled only on the
        // second call. A partner without photos keeps the avatar hidden.
        if (firstName.isNotEmpty()) {
            // The age is derived from dateOfBirth through getAge.
            tvNameAndAge.text = "${firstName}, ${dateOfBirth.getAge()}"
            tvMetroArea.text = metroArea
            ivOpponentAvatar.load(
                this,
                this.userPhotos.firstOrNull().getImageLinkMedium(),
                onSuccess = {
                    ivOpponentAvatar.show()
                },
                onError = {

                }
            )
        }
    }

    private fun openMenu() {
        // Menu positions follow the order of this string array: 0 reports, 1 unmatches, 2 opens
        // the profile; any other position only dismisses.
        val items = resources.getStringArray(R.array.chat_single_menu)
        AlertDialog.Builder(this)
            .setItems(items) { dialogInterface, pos ->
                when (pos) {
                    0 -> reportUser()
                    1 -> unmatch()
                    2 -> viewProfile()
                }
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    private fun reportUser() {
        // When offline, the report dialog is not shown and nothing else happens.
        if (checkInternetConnection()) {
            showReportDialog()
        }
    }

    private fun showReportDialog() {
        reportDialog {
            onSend = { reportMsg ->
                presenter.report(userId, reportMsg)
            }
        }.show(supportFragmentManager, TAG)
    }

    private fun unmatch() {
        if (checkInternetConnection()) {
            activityContext.showUnmatchDialog {
                // The presenter is called only after the user confirms the unmatch dialog;
                // onUnmatch then closes the screen.
                presenter.unmatchUser(userId)
            }
        }
    }

    private fun viewProfile() {
        ViewProfileActivity.startActivity(
            this,
            this.userPhotos,
            firstName,
            dateOfBirth,
            metroArea,
            education,
            profession,
            description,
            denomination
        )
    }

    /**
     * Called from onCreate and again from onChatLoaded; each call builds a new adapter around the
     * current userPhotos list.
     */
    private fun setupList() {
        chatList?.layoutManager = LinearLayoutManager(activityContext)
        // The adapter shares presenter.chatItems by reference, so additions made through the presenter
        // appear after notifyDataSetChanged.
        adapter = ChatSingleAdapter(presenter.chatItems, userPhotos)
        chatList.adapter = adapter

        adapter?.notifyDataSetChanged()
    }

    ////////////////////////
    // ChatSingleContract //
    ////////////////////////

    override fun onChatLoaded() {
        // When presenter.user is null, every profile field falls back to empty.
        firstName = presenter.user?.firstName ?: ""
        userId = presenter.user?.id ?: ""
        dateOfBirth = presenter.user?.dateOfBirth ?: ""
        metroArea = presenter.user?.metroArea ?: ""
        userPhotos = presenter.user?.photos ?: arrayListOf()
        education = presenter.user?.university ?: ""
        profession = presenter.user?.occupation ?: ""
        description = presenter.user?.description ?: ""
        denomination = presenter.user?.denomination?.name ?: ""

        setupToolbar()
        setupList()
        adapter?.notifyDataSetChanged()
        // Jumps without animation to the newest item after a load.
        chatList.scrollToPosition(adapter!!.itemCount - 1)

        // The socket is restarted on each load, and its "onConnected" event then enters this chat
        // again.
        reconnect()
    }

    override fun onReport() {
        finish()
    }

    override fun onUnmatch() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("loadChats")
        // The chat is reloaded on every resume, so returning to the screen refreshes the messages
        // and reconnects the socket.
        presenter.getChat(chatId)
    }

    private fun reconnect() {
        MySocket2.disconnect()
        MySocket2.connect()
    }

    override fun onPause() {
        // Leaving here means the chat is re-entered only through the next resume, load and
        // reconnect.
        MySocket2.leaveChat(chatId)
        super.onPause()
    }

    /**
     * True for the keyboard's Done or Next action, or for an Enter key press on its down event.
     */
    private fun isDonePressed(actionId: Int, event: KeyEvent?): Boolean {
        return actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER)
    }
}
