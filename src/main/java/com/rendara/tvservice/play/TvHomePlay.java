/*
 * Asks the app in info's package to play a channel by starting its explicit service rather than an
 * activity, with the video id passed as the channel URL.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

/**
 * TvHome
 */
public class TvHomePlay extends AbsPlayControl {
    public static final String PACKAGENAME = "com.elinkway.tvlive2";
    @Override
    public boolean play(Context context, PlayInfo info) {
        Intent intent = new Intent("com.elinkway.tvlive2.playUrl");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("channel_url", info.getVideoId());
        intent.setComponent(new ComponentName(info.getPackageName(),
                "com.elinkway.tvlive2.rpc.IntentService"));
        // startService does not wait for playback, so true only means the request was handed off.
        context.startService(intent);

        return true;
    }
}
