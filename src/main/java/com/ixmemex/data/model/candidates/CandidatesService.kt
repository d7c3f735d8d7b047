/*
 * Declares the RxJava Retrofit endpoints behind CandidatesModel. Each call returns a Single that
 * makes the request when subscribed and emits either the parsed response or an error.
 */
package com.ixmemex.data.model.candidates

import com.ixmemex.data.entity.ReportMessage
import com.ixmemex.data.network.response.CandidatesResponse
import com.ixmemex.data.network.response.ChatMatchResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CandidatesService {

    @GET("/v1/users/candidates")
    fun getCandidates(): Single<CandidatesResponse>

    @POST("/v1/users/{userId}/{action}")
    fun candidateAction(
        @Path("userId") userId: String,
        @Path("action") action: String,
        @Query("notExactlyMatched") notExactlyMatched: Boolean
    ): Single<ChatMatchResponse>

    /**
     * This shares its path with candidateAction, but a report message goes in the request body in
     * place of the notExactlyMatched query.
     */
    @POST("/v1/users/{userId}/{action}")
    fun candidateActionIgnore(
        @Path("userId") userId: String,
        @Path("action") action: String,
        @Body reportMessage: ReportMessage
    ): Single<ChatMatchResponse>

}
