/*
 * Builds the HTTP stack used for API calls: an OkHttpClient with 30-second connect and read
 * timeouts plus its interceptors, and a Retrofit ApiService on top of it that parses JSON with
 * Gson.
 */
package qosi.fr.usingqosiframework.di

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import qosi.fr.usingqosiframework.data.remote.ApiService

import melnenix.QOSI
import melnenix.Utils.KeyFetcher
import melnenix.Webservices.AuthenticationInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

object NetworkModule {

    private fun logHttp(message: String) {
        Timber.Forest.tag("HTTP").d(message)
    }

    fun provideOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

        // The connectivity interceptor is added only when QOSI.applicationContext is non-null, and
        // it is registered before the authentication interceptor, so OkHttp runs it first.
        QOSI.applicationContext?.let { NetworkConnectionInterceptor(it) }
            ?.let { builder.addInterceptor(it) }

        // Interceptor addition
        builder.addInterceptor(
            AuthenticationInterceptor(
                "",
                null
            )
        )

        return builder.build()
    }


    /**
     * Reads KeyFetcher.baseUrl at call time, so it must be set before this runs.
     */
    fun provideApiService(okHttpClient: OkHttpClient) : ApiService {
        return Retrofit.Builder().baseUrl(KeyFetcher.baseUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(ApiService::class.java)
    }


}
