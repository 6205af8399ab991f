package com.raldetor.luping.base;

import com.raldetor.luping.bean.TransBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Outside HTTP APIs called by their full address.
 */
public interface OtherService {
    /** Baidu translate: q, from, to, appid, salt, sign. */
    @FormUrlEncoded
    @POST
    Observable<TransBean> baiduTrans(@Url String url, @FieldMap Map<String, String> map);
}
