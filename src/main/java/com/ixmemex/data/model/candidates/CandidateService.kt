/*
 * Declares coroutine Retrofit endpoints for loading candidates and posting an action on a user,
 * and CandidatesRepository calls them and wraps their outcomes.
 */
package com.ixmemex.data.model.candidates

import com.ixmemex.data.entity.ReportMessage
import com.ixmemex.data.network.response.CandidatesResponse
import com.ixmemex.data.network.response.ChatMatchResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CandidateService {

    @GET("/v1/users/candidates")
    suspend fun getNewCandidates(): CandidatesResponse

    /**
     * Both userId and action fill the path, so this one method serves any action name, and the
     * flag travels as a query parameter.
     */
    @POST("/v1/users/{userId}/{action}")
    suspend fun candidateAction(
        @Path("userId") userId: String,
        @Path("action") action: String,
        @Query("notExactlyMatched") notExactlyMatched: Boolean
    ): ChatMatchResponse

    /**
     * This uses the same URL as candidateAction, but the report goes in the request body and no
     * flag is sent.
     */
    @POST("/v1/users/{userId}/{action}")
    suspend fun candidateActionIgnore(
        @Path("userId") userId: String,
        @Path("action") action: String,
        @Body reportMessage: ReportMessage
    ): ChatMatchResponse
}
