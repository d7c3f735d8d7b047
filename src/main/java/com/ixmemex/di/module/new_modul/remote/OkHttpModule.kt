package com.ixmemex.di.module.new_modul.remote

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixmemex.data.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit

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
class OkHttpModule {

    /**
     * Field names are mapped to lower case with underscores, so a Kotlin property userName matches
     * a JSON key user_name.
     */
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }


    @Provides
    fun provideHttpClient(preferences: PreferenceManager): OkHttpClient {

        val builder = OkHttpClient.Builder()

        // Timeouts are set before the interceptors are added; the two network interceptors run in
        // the order they are added.
        setTimeout(builder)

        addTokenInterceptor(builder, preferences)
        addCacheControlInterceptor(builder)
        return builder.build()
    }

    /**
     * Reads may take up to 3 minutes and writes up to 6, while connecting fails after 20 seconds.
     */
    private fun setTimeout(clientBuilder: OkHttpClient.Builder) {

        clientBuilder.readTimeout(180, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(360, TimeUnit.SECONDS)

    }

    private fun checkCacheControl(cacheControl: String?, origin: Response): Response {
        if (cacheControl == null
            || cacheControl.contains("no-store")
            || cacheControl.contains("no-cache")
            || cacheControl.contains("must-revalidate")
            || cacheControl.contains("max-age=0")
        ) {
            return origin.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=1")
                .build()
        }
        return origin
    }


    /**
     * Double quotes are stripped from the token, so a stored value "abc" becomes Bearer abc.
     */
    fun buildBearer(token: String): String {
        return "Bearer " + token.replace("\"", "")
    }


    /**
     * The token is read from preferences on every request, so a newly saved or cleared token
     * applies at once; with an empty token no Authorization header is sent.
     */
    private fun addTokenInterceptor(clientBuilder: OkHttpClient.Builder, preferences: PreferenceManager) {
        clientBuilder.addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val builder = chain.request().newBuilder()
                val token = preferences.getString("access_token", "")
                if (token.isNotEmpty())
                    builder.addHeader(HEADER_AUTHORIZATION, buildBearer(token))
                return chain.proceed(builder.build())
            }
        })
    }

    /**
     * This rewrites the response as a network interceptor, before any response cache reads its
     * headers.
     */
    private fun addCacheControlInterceptor(clientBuilder: OkHttpClient.Builder) {
        clientBuilder.addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val response = chain.proceed(chain.request())
                val cacheControl = response.header("Cache-Control")
                return checkCacheControl(cacheControl, response)
            }
        })
    }


    companion object {

        private const val HEADER_AUTHORIZATION = "Authorization"
    }

}
