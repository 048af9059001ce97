/*
 * Hands a play request to the app named by PACKAGENAME and picks the route from the installed
 * version code of info's package. Versions above 267 get a direct explicit launch of the start
 * activity with a query-style Data string. Older versions get an HTTP GET to a local loopback
 * endpoint. Only if that request errors does the error listener fall back to the same direct
 * launch. Both routes use an sid taken from either the video number or the video id.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rendara.tvservice.common.AppUtil;
import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;
import com.rendara.tvservice.http.HttpManager;
import com.rendara.tvservice.http.RequestEntity;
import com.rendara.tvservice.http.request.HttpRequest;

public class MoreTvPlay extends AbsPlayControl {
    private final String LOG_TAG = MoreTvPlay.class.getSimpleName();
    public static final String PACKAGENAME = "com.moretv.android";
    private final String MOVIE = "movie"; // 电影
    private final String TV = "tv"; // 电视剧
    private final String ARTS = "zongyi"; // 综艺
    private final String DRAMA = "xiqu"; // 戏曲
    private final String Animation = "comic"; // 动漫
    private final String Children = "kids"; // 少儿
    private final String Documentary = "jilu"; // 纪录片
    private final String Music = "mv"; // 音乐
    private final String Short = "hot"; // 短片
    private final String Special = "subject"; // 专题

    @Override
    public boolean play(final Context context, final PlayInfo info) {
        String videoId = info.getVideoId();
        // A video number that is not numeric is used as the id to play instead. For example,
        // number "5" keeps sid as the video id, while number "abc" makes sid "abc".
        try {
            Integer.parseInt(info.getVideoNum());
        } catch (NumberFormatException e) {
            videoId = info.getVideoNum();
        }

        // Final copy so that the anonymous error listener can read it.
        final String sid = videoId;
        if (AppUtil.versionCodeByPkgName(context, info.getPackageName()) > 267) {
            String data;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // pid is always info's video id, while sid may differ. contentType is fixed here,
            // unlike the GET route, which passes info's video type.
            data = String
                    .format("page=syncPlay&sid=%s&pid=%s&contentType=tv",
                            videoId, info.getVideoId());

            intent.putExtra("Data", data);
            intent.putExtra("ReturnMode", 0);
            intent.setComponent(new ComponentName("com.moretv.android",
                    "com.moretv.android.StartActivity"));
            context.startActivity(intent);

        } else {
            // 以下是带有返回的
            String url = String
                    .format("http://127.0.0.1:12580/?Action=pushplay&pSid=%s&sSid=%s&contentType=%s",
                            info.getVideoId(), videoId, info.getVideoType());

            RequestEntity entity = new RequestEntity();
            entity.url.append(url);
            entity.method = Request.Method.GET;

            HttpRequest req = new HttpRequest(entity,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            Log.e(LOG_TAG, "SUCCESS");
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(LOG_TAG, "ERROR");
                            // 本地接口请求失败时直接启动应用播放
                            String data = String.format("page=syncPlay&sid=%s&pid=%s&contentType=tv",
                                    sid, info.getVideoId());

                            Intent intent = new Intent();
                            // This fallback adds only NEW_TASK and not CLEAR_TOP, so it does not
                            // clear activities above the start activity the way the direct route
                            // does.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("Data", data);
                            intent.putExtra("ReturnMode", 0);
                            intent.setComponent(new ComponentName(
                                    "com.moretv.android", "com.moretv.android.StartActivity"));
                            context.startActivity(intent);
                        }
                    });

            // play returns true without waiting for either listener. A failed local request
            // therefore still reports success to the caller and depends on the fallback launch.
            HttpManager.addRequest(req, "");
        }
        return true;
    }
}
