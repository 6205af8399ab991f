/*
 * Builds a WeChat web-page message from the title, description and URL and hands it to the WeChat
 * app through the OpenSDK, picking a chat or Moments from the scene number.
 */
package com.raldetor.luping.utils;

import android.content.Context;

import com.raldetor.luping.base.Cons;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page through the WeChat OpenSDK.
 */
public class WxShare {

    /**
     * @param scene 0 a chat, 1 the Moments timeline
     */
    public void shareWxUrl(Context context, String title, String webUrl, String description, int scene) {
        // A new API object is created and registered with the app id on every share, so no state
        // is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Cons.WX_APP_ID);
        api.registerApp(Cons.WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds makes each request's transaction string
        // distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including 0 and unexpected values, goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
