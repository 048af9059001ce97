/*
 * Opens a show's detail page by starting the welcome activity of the app named by PACKAGENAME with
 * a custom-scheme URI, clearing and replacing any existing task.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

/**
 *  优酷 CIBN版
 */
public class YoukuCIBNPlay extends AbsPlayControl {
    public static final String PACKAGENAME = "com.cibn.tv";
    @Override
    public boolean play(Context context, PlayInfo info) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.cibn.tv",
                "com.cibn.tv.WelcomeActivity");

        intent.setComponent(comp);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String playUri = String.format("cykew://detail?showid=%s", info.getVideoId());

        intent.setData(Uri.parse(playUri));
        context.startActivity(intent);

        return true;
    }
}
