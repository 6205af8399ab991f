package com.raldetor.luping.base;

import com.raldetor.luping.bean.CopywritingBean;
import com.raldetor.luping.bean.MouldBean;
import com.raldetor.luping.bean.UrlParseBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server.
 */
public interface MainService {
    /** Resolves a pasted share link to the video's direct address. */
    @FormUrlEncoded
    @POST("api/video/urlParse")
    Observable<UrlParseBean> urlParse(@FieldMap Map<String, Object> map);

    /** A page of book-list templates (pageNo, pageSize). */
    @FormUrlEncoded
    @POST("api/bookVideo/mouldList")
    Observable<MouldBean> getMouldData(@FieldMap Map<String, String> map);

    /** A page of copy texts (typeId, pageNo, pageSize, searchKey). */
    @FormUrlEncoded
    @POST("api/bookVideo/copywritingList")
    Observable<CopywritingBean> getCopywritingList(@FieldMap Map<String, String> map);
}
