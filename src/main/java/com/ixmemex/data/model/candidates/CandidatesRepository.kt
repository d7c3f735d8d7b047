/*
 * Turns each suspend CandidateService call into a Kotlin Result, so callers check for success or
 * failure instead of catching exceptions.
 */
package com.ixmemex.data.model.candidates

import com.ixmemex.data.entity.ReportMessage
import com.ixmemex.data.network.response.CandidatesResponse
import com.ixmemex.data.network.response.ChatMatchResponse
import javax.inject.Inject

class CandidatesRepository @Inject constructor(private val service: CandidateService) {

    suspend fun getNewCandidates(): Result<CandidatesResponse> {
        // Retrofit suspend calls throw on a network failure or a non-success HTTP status, and any
        // such Exception becomes Result.failure.
        try {
            val response = service.getNewCandidates()
            return Result.success(response)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun makeAction(
        id: String,
        action: String,
        reportMsg: String,
        notExactlyMatched: Boolean,
    ): Result<ChatMatchResponse> {
        try {
            // With an empty reportMsg the flag is sent as a query parameter; otherwise the message
            // goes in the body and notExactlyMatched is ignored.
            val response = if (reportMsg.isEmpty()) {
                service.candidateAction(id, action, notExactlyMatched)
            } else {
                service.candidateActionIgnore(id, action, ReportMessage(reportMsg))
            }
            return Result.success(response)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

}
