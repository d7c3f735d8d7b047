package com.ixmemex.di.module.new_modul.remote

import com.google.gson.Gson
import com.ixmemex.BuildConfig
import com.ixmemex.data.model.auth.AuthService
import com.ixmemex.data.model.candidates.CandidateService
import com.ixmemex.data.model.chats.ChatsService
import com.ixmemex.data.model.userProfile.UserProfileService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @Module informs the Dagger that this class is a Dagger Module
 * We'll use this to give Dagger the extra bits it doesn't know how to
 * to make ourselves.
 *
 * In this example we don't need to give it any extra args so it'll
 * manage it's without us having to explicitly make an instance
 * otherwise we'd have to make an instance of it first and then
 * tell our component about this instance.
 **/
@Module
class RetrofitModule {

    /**
     * All services share this base URL, client and Gson, so they get the same timeouts, token
     * header and snake_case field naming.
     */
    @Provides
    fun provideApiClient(client: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    /**
     * A new Retrofit and service instance is made on every injection, since no provider here is
     * scoped.
     */
    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    fun provideUserProfileService(retrofit: Retrofit): UserProfileService = retrofit.create(UserProfileService::class.java)

    @Provides
    fun provideCandidateService(retrofit: Retrofit): CandidateService = retrofit.create(CandidateService::class.java)

    @Provides
    fun provideChatsService(retrofit: Retrofit): ChatsService = retrofit.create(ChatsService::class.java)

}
