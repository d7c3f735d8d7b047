/*
 * Wraps the RxJava CandidatesService calls in Singles that pass through checkApiErrorSingle and
 * applySchedulers from BaseModel, so callers subscribe to prepared streams. makeAction picks the
 * endpoint by whether a report message is present.
 */
package com.ixmemex.data.model.candidates

import com.ixmemex.data.entity.ReportMessage
import com.ixmemex.data.model.BaseModel
import com.ixmemex.data.network.response.CandidatesResponse
import com.ixmemex.data.network.response.ChatMatchResponse
import com.ixmemex.utils.extensions.applySchedulers
import io.reactivex.Single
import javax.inject.Inject

class CandidatesModel @Inject constructor(private val service: CandidatesService) : BaseModel() {

    fun getCandidates(): Single<CandidatesResponse> =
        service.getCandidates().checkApiErrorSingle().applySchedulers()


    fun makeAction(
        userId: String,
        action: String,
        reportMsg: String = "",
        notExactlyMatched: Boolean = false
    ): Single<ChatMatchResponse> {

        // An empty reportMsg, which is the default, sends the plain action with the
        // notExactlyMatched flag; any text is sent instead as a ReportMessage body, and the flag
        // is dropped.
        return if (reportMsg.isEmpty()) {
            service.candidateAction(userId, action, notExactlyMatched).checkApiErrorSingle()
                .applySchedulers()
        } else {
            service.candidateActionIgnore(userId, action, ReportMessage(reportMsg))
                .checkApiErrorSingle().applySchedulers()
        }
    }

}
