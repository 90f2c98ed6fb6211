/*
 * Declares the catalogue server's GET routes for Retrofit, relative to the base URL that BaseApi
 * builds them on. Each method returns a Call that has not yet run, for example one handed to
 * BaseApi.request. Every parameter is sent as a query string entry.
 */
package com.calbenex.app.http;

import com.calbenex.app.model.dto.HomeLevelDto;
import com.calbenex.app.model.dto.LoginDto;
import com.calbenex.app.model.dto.SearchWdDto;
import com.calbenex.app.model.dto.VideoListDto;
import com.lib.common.util.ZYListDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The catalogue server's routes.
 */
public interface ApiService {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path, and
     * that URL must end with a slash.
     */
    @GET("api/home/level")
    Call<HomeLevelDto> getHomeLevel();

    @GET("api/level/list")
    Call<VideoListDto> getLevelList(@Query("level") int level, @Query("page") int page, @Query("count") int count);

    @GET("api/category")
    Call<VideoListDto> getCategory(@Query("type") int type, @Query("area") String area, @Query("year") int year,
                                   @Query("page") int page, @Query("count") int count);

    @GET("api/detail")
    Call<VideoListDto> getMovDetail(@Query("id") int id);

    /**
     * With Object as the body type, Gson returns the JSON in its generic maps and lists, not a
     * typed class.
     */
    @GET("api/jx")
    Call<Object> jxMovUrl(@Query("url") String url);

    @GET("api/recommend")
    Call<VideoListDto> getRecommend(@Query("type") int type);

    @GET("api/vodplayer")
    Call<ZYListDto> getVodPlayer();

    @GET("api/comment/digg")
    Call<Object> diggComment(@Query("id") int id);

    @GET("api/comment/undigg")
    Call<Object> cancelDiggComment(@Query("id") int id);

    /**
     * Whatever string is passed as md5 is sent as the password query value.
     */
    @GET("api/login")
    Call<LoginDto> login(@Query("username") String username, @Query("password") String md5);

    @GET("api/search")
    Call<VideoListDto> getMovSearch(@Query("kw") String kw);

    @GET("api/search/words")
    Call<SearchWdDto> getMovRecSearchWord();
}
