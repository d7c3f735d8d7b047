/*
 * Shows the chat list on the dashboard's chats page. The presenter owns the list and the adapter
 * displays it directly. getChats runs on every resume and whenever a socket intent with a new
 * message or a new total arrives on the bus. The presenter answers through onChatsLoaded or
 * onNoMessages. Both refresh the adapter, toggle the empty view and repost the unread total as a
 * TotalUnreadEvent, which MainActivity shows on the chats tab. A chat opens in ChatSingleActivity,
 * either from a tap or from the activity view model's newChatId.
 */
package com.ixmemex.ui.homescreen.fragments.chats

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmemex.R
import com.ixmemex.data.network.response.ChatResultResponse
import com.ixmemex.events.IntentWrapperEvent
import com.ixmemex.events.RxEventBus
import com.ixmemex.events.TotalUnreadEvent
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectFragment
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.ui.homescreen.Dashboard
import com.ixmemex.ui.homescreen.MainActivityViewModel
import com.ixmemex.ui.homescreen.fragments.InDashboard
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.ChatSingleActivity
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.launchWhenStarted
import com.ixmemex.utils.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class ChatsFragment : BaseInjectFragment(), ChatsContract.View, InDashboard {

    @Inject
    lateinit var presenter: ChatsPresenter

    @Inject
    lateinit var rxEventBus: RxEventBus

    override val dashboardType: Dashboard = Dashboard.CHATS

    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    private var adapter: ChatsAdapter? = null

    override fun getPresenter(): BaseContract.Presenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here injection follows super.onCreate; the bus subscription below needs rxEventBus, so
        // it must come after this call.
        presentationComponent.inject(this)
        // A new message anywhere changes previews and unread counts; a message to a chat that isn't
        // open arrives as a new total only.
        rxEventBus.filteredObservable(IntentWrapperEvent::class.java)
            .filter { it.intent.hasExtra("newMessage") || it.intent.hasExtra("totalUnread") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenter.getChats() }, { it.printStackTrace() })
            .addTo(destroyDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chats, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter wraps presenter.chats itself, not a copy, so the presenter's in-place refill
        // plus notifyDataSetChanged is all an update needs.
        presenter.attachToView(this)
        adapter = ChatsAdapter(presenter.chats, object : ItemClickListener<ChatResultResponse> {
            override fun onItemClick(v: View, pos: Int, item: ChatResultResponse) = openChat(item.id)
        })
        view.findViewById<RecyclerView>(R.id.chatsList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChatsFragment.adapter
        }
        // Collected on the view's lifecycle scope, so a new chat id opens a chat only while the
        // view is started.
        activityViewModel.newChatId.onEach { openChat(it) }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume brings back fresh previews and counts after returning from a
        // chat.
        presenter.getChats()
    }

    private fun openChat(chatId: String) {
        startActivity(Intent(requireContext(), ChatSingleActivity::class.java).putExtra("chatId", chatId))
    }

    override fun onChatsLoaded() {
        adapter?.notifyDataSetChanged()
        requireView().findViewById<View>(R.id.chatsEmpty).hide()
        // The total comes from the response's meta and is posted even when it is unchanged.
        rxEventBus.post(TotalUnreadEvent(presenter.totalUnread))
    }

    override fun onNoMessages() {
        adapter?.notifyDataSetChanged()
        requireView().findViewById<View>(R.id.chatsEmpty).show()
        // An empty list still posts its total, so the tab badge is updated as well.
        rxEventBus.post(TotalUnreadEvent(presenter.totalUnread))
    }
}
