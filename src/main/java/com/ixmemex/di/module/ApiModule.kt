/*
 * Dagger module that builds Retrofit clients from the shared OkHttpClient and Gson and turns them
 * into service interfaces. The unqualified Retrofit feeds all four service providers, and the
 * "nulls" client is a separate instance for code that asks for it by name. Every binding here is
 * singleton-scoped.
 */
package com.ixmemex.di.module

import com.google.gson.Gson
import com.ixmemex.BuildConfig
import com.ixmemex.data.model.auth.AuthService
import com.ixmemex.data.model.candidates.CandidatesService
import com.ixmemex.data.model.chats.ChatsService
import com.ixmemex.data.model.userProfile.UserProfileService
import com.ixmemex.di.module.new_modul.remote.RetrofitModule
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Singleton

@Module
class ApiModule {

    /**
     * Starts from RetrofitModule's client via newBuilder, which keeps its existing settings, and
     * adds the RxJava2 adapter so services can return Observable, Single and similar types.
     */
    @Provides
    @Singleton
    fun provideApiClient(client: OkHttpClient, gson: Gson): Retrofit =
        RetrofitModule().provideApiClient(client, gson).newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Like provideApiClient, but null fields are sent as JSON nulls.
     */
    @Provides
    @Singleton
    @Named("nulls")
    fun provideNullsApiClient(client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson.newBuilder().serializeNulls().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Each service proxy here is made from the unqualified Retrofit, so none of them sends null
     * fields.
     */
    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideUserProfileService(retrofit: Retrofit): UserProfileService = retrofit.create(UserProfileService::class.java)

    @Provides
    @Singleton
    fun provideChatsService(retrofit: Retrofit): ChatsService = retrofit.create(ChatsService::class.java)

    @Provides
    @Singleton
    fun provideCandidateService(retrofit: Retrofit): CandidatesService = retrofit.create(CandidatesService::class.java)
}
