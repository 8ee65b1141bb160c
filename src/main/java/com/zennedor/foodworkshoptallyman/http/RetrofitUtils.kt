/*
 * Builds one Retrofit HttpService on first use and hands it out; its OkHttp client stamps the
 * saved token onto every call.
 */
package com.zennedor.foodworkshoptallyman.http

import com.zennedor.library.utils.SharedPreferencesUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One HttpService on HttpUrls.API_HOST; every request carries the stored token as header "token".
 */
object RetrofitUtils {

    /**
     * The default lazy is synchronized, so racing first calls still build only one service.
     */
    private val service: HttpService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SharedPreferencesUtils.getParam("token", "")?.toString() ?: ""
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(HttpUrls.API_HOST)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(HttpService::class.java)
    }

    fun getApiServer(): HttpService = service
}
