/*
 * Declares the HTTP endpoints of a news and media feed API (images, videos, articles, topics,
 * search and raw downloads) and builds the Retrofit client that serves them. Calling `create`
 * wires Gson, an OkHttp client and Retrofit together. Every outgoing request passes through the
 * logging interceptor and then `AuthInterceptor`, which rewrites the URL of any request carrying
 * the `Sign-Request` marker through `OAuth1Helper`. Many endpoints come in pairs that hit the same
 * path: a `Call` for execute or enqueue use, and a `Single` or `Observable` for RxJava use.
 */
package com.syleren.mymetro.net

import android.content.Context

import com.google.gson.GsonBuilder

import com.syleren.mymetro.model.BHPhotoResponse
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.model.TopicResponse
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.utils.OAuth1Helper

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface FeedServices {

    /**
     * Retrofit adds the path and query parameters to the URL before any interceptor runs, so the
     * URL that `AuthInterceptor` signs already includes page and page_size.
     */
    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/topic/{tid}")
    fun bhFotoCollection(@Path("tid") tid: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Call<ArrayList<BHPhotoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/topic/{tid}")
    fun bhFotoCollectionX(@Path("tid") tid: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<ArrayList<BHPhotoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/image")
    fun image(@Query("page") page: Int, @Query("page_size") pageSize: Int): Call<ArrayList<ImageResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/image")
    fun imageX(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<ArrayList<ImageResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/image")
    fun imageRx(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<ArrayList<ImageResponse>>

    /**
     * `tags` is a non-null String, so the tags query parameter is always sent, unlike the nullable
     * `keywords` of the search calls.
     */
    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/image")
    fun imageMetroTv(@Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("tags") tags: String): Single<ArrayList<ImageResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/image/{nid}")
    fun imageDetail(@Path("nid") nid: String): Call<ImageResponse>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/video")
    fun video(@Query("page") page: Int, @Query("page_size") pageSize: Int): Call<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/video/{nid}")
    fun videoDetail(@Path("nid") nid: String): Call<VideoResponse>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/video")
    fun videoX(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/video")
    fun videoWithTags(@Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("tags") tags: String): Call<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/video")
    fun videoWithTagsX(@Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("tags") tags: String): Single<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/article")
    fun getLatestArticle(@Query("page_size") pageSize: Int): Single<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/popular")
    fun getPopularArticle(@Query("limit") limit: Int): Single<ArrayList<TopicDetailResponse>>

    /**
     * This has no `Sign-Request` header, so `AuthInterceptor` sends it unchanged. It is also the
     * only call here typed as an `Observable` over a list without paging parameters.
     */
    @GET("/api/noauth/highlights")
    fun getHighlights(): Observable<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/article/{nid}")
    fun articleDetail(@Path("nid") nid: String): Call<TopicDetailResponse>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/article/{nid}")
    fun articleDetailRx(@Path("nid") nid: String): Single<TopicDetailResponse>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/collection/{tid}")
    fun topicDetailCollection(@Path("tid") tid: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Call<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/collection/{tid}")
    fun topicDetailCollectionX(@Path("tid") tid: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Observable<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/topic/{tid}")
    fun topicDetailRx(@Path("tid") tid: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Observable<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/topic/{tid}")
    fun topicDetail(@Path("tid") tid: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Call<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/topic")
    fun topic(): Call<ArrayList<TopicResponse>>

    /**
     * `keywords` travels as a query parameter even though the method is POST. Retrofit omits a
     * query parameter whose value is null, so a null `keywords` sends only page and page_size. The
     * signer receives "POST" as the method.
     */
    @Headers("Sign-Request: true", "Content-Type: application/json")
    @POST("/api/1.0/search/image")
    fun searchImage(@Query("keywords") keywords: String?, @Query("page") page: Int, @Query("page_size") page_size: Int): Call<ArrayList<ImageResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @POST("/api/1.0/search/image")
    fun searchImageX(@Query("keywords") keywords: String?, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<ArrayList<ImageResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @POST("/api/1.0/search/video")
    fun searchVideo(@Query("keywords") keywords: String?, @Query("page") page: Int, @Query("page_size") page_size: Int): Call<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @POST("/api/1.0/search/video")
    fun searchVideoX(@Query("keywords") keywords: String?, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @POST("/api/1.0/search/article")
    fun searchArticle(@Query("keywords") keywords: String?, @Query("page") page: Int, @Query("page_size") page_size: Int): Call<ArrayList<TopicDetailResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @POST("/api/1.0/search/article")
    fun searchArticleX(@Query("keywords") keywords: String?, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<ArrayList<TopicDetailResponse>>

    /**
     * These use the plain listing paths with no keywords, so they return the same data as the
     * unfiltered list calls above.
     */
    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/image")
    fun searchEmptyImages(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<ArrayList<ImageResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/video")
    fun searchEmptyVideos(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<ArrayList<VideoResponse>>

    @Headers("Sign-Request: true", "Content-Type: application/json")
    @GET("/api/1.0/article")
    fun searchEmptyArticles(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<ArrayList<TopicDetailResponse>>

    @GET
    fun downloadItem(@Url fileUrl: String): Call<ResponseBody>


    class AuthInterceptor : Interceptor {
        @Override
        override fun intercept(chain: Interceptor.Chain): Response {

            // Declared as `var` so the signed request can replace it; unmarked requests are passed
            // on as this copy.
            var originalRequest = chain.request().newBuilder().build()
            // Requests marked with Sign-Request are re-issued with an OAuth-signed URL and without the marker header
            if (originalRequest.header("Sign-Request").equals("true", true)) {
                // The full URL, including query, is passed together with the HTTP method, and the
                // returned string becomes the request URL.
                val url = OAuth1Helper.getOauthURL(originalRequest.method, originalRequest.url.toUrl().toString())
                // Rebuilding from `chain.request()` keeps the other headers, such as Content-Type,
                // and drops the marker so it never reaches the server.
                originalRequest = chain.request().newBuilder().url(url).removeHeader("Sign-Request").build()
            }

            // Hands the possibly rewritten request to the rest of the chain and returns whatever
            // response comes back.
            return chain.proceed(originalRequest)
        }
    }

    companion object {
        fun create(context: Context): FeedServices {

            // Date fields are parsed with this pattern, which has no zone offset, so Gson reads
            // such timestamps with the device's default time zone.
            val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create()

            // With level NONE the logger stays in the chain but writes nothing. Raising the level
            // is enough to see traffic.
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            val httpClient = OkHttpClient.Builder().addInterceptor(interceptor)
            // Interceptors run in the order they are added. Logging therefore sees each request
            // before `AuthInterceptor` rewrites it, and would log the unsigned URL and the marker
            // header.
            httpClient.addInterceptor(AuthInterceptor())


            // The base URL comes from the system property `mymetro.api.url`, falling back to the
            // default shown. Every endpoint path starts with "/", so it resolves from the host
            // root, and any path in the base URL is dropped.
            val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("mymetro.api.url", "https://api.newsfeed.example"))
                    .client(httpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            // Each call to `create` builds a fresh Gson, OkHttpClient and Retrofit, so separate
            // instances share no connection pool or cache.
            return retrofit.create(FeedServices::class.java)
        }


    }


}
