/*
 * Sends the user's action on the first queued candidate to CandidatesModel and turns the outcome
 * into view callbacks. The public candidates list is state shared with callers and is read when
 * the action is made, so it must hold at least one user before makeAction runs. A success passes
 * the returned chat id to onMatch. A NoSuchElementException is routed to onIgnore, onLike or
 * onReport by action name. An ApiException shows its message, and any other error goes to the
 * default consumer.
 */
package com.ixmemex.ui.homescreen.fragments.discover

import com.ixmemex.data.model.candidates.CandidatesModel
import com.ixmemex.data.network.error.ApiException
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.BasePresenter
import io.reactivex.rxkotlin.addTo
import java.util.NoSuchElementException
import javax.inject.Inject
import timber.log.Timber

class DiscoverPresenter @Inject constructor(private val candidatesModel: CandidatesModel,
                                            private val prefs: PreferenceManager) : BasePresenter<DiscoverContract.View>() {
    var candidates: ArrayList<User> = arrayListOf()

    /**
     * [action] -> ignore, like, report
     * */
    fun makeAction(action: String, reportMsg: String = "") {
        // first() throws synchronously on an empty list, before any request is built.
        val notExactlyMatched = candidates.first().notExactlyMatched
        // A null candidate id is sent as an empty string.
        val disposable = candidatesModel.makeAction(candidates.first().id ?: "", action, reportMsg, notExactlyMatched)
                .compose(applyProgressSingle())
                .subscribe({
                    Timber.e("makeAction = $it")
                    view?.onMatch(it.chatResult.id)
                }, {
                    when (it) {
                        is NoSuchElementException -> {
                            when (action) {
                                "ignore" -> view?.onIgnore()
                                "like" -> view?.onLike()
                                "report" -> view?.onReport()
                            }
                        }

                        is ApiException -> {
                            view?.showMessage(it.mMessage)
                        }
                        else -> defaultErrorConsumer.accept(it)
                    }

                })
        // The request is disposed when destroyDisposable is cleared.
        disposable.addTo(destroyDisposable)
    }

}
