/*
 * Sends a form-encoded POST through the app's shared OkHttp client and returns the response body
 * as text. The call is synchronous.
 */
package com.raldetor.luping.utils.baidu_ocr;

import com.raldetor.luping.base.NetWorkApi;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form POST to Baidu's AI APIs with the access token in the query.
 */
public class HttpUtil {
    public static String post(String requestUrl, String accessToken, String params) throws IOException {
        Request request = new Request.Builder()
                .url(requestUrl + "?access_token=" + accessToken)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params))
                .build();
        // execute blocks the calling thread until the reply arrives. try-with-resources closes the
        // response once the body is read, and the body is returned whatever the HTTP status.
        try (Response response = NetWorkApi.getClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
