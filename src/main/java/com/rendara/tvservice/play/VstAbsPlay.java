/*
 * Launches the play activity in info's package for a video id and episode number, replacing any
 * existing task. It then records that activity in the inherited PLAY_ACTIVITY field.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

/**
 * Vst 插件
 */
public class VstAbsPlay extends AbsPlayControl {
    private final String LOG_TAG = VstAbsPlay.class.getSimpleName();
    public static final String PACKAGENAME = "net.myvst.v2";
    public final static String PLAY_ACTIVITYNAME_VST = "com.vst.allinone.vod.PlayActivity";
    public boolean play(Context context, PlayInfo info) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(info.getPackageName(),
                PLAY_ACTIVITYNAME_VST));
        intent.putExtra("uuid", info.getVideoId());
        // Unlike the zero-based players, setnum is the parsed number unchanged, so "3" stays 3.
        // Non-numeric input throws before launch.
        intent.putExtra("setnum", Integer.parseInt(info.getVideoNum()));
        Log.e(LOG_TAG, "setnum" + info.getVideoNum());
        context.startActivity(intent);
        // This is set only after startActivity returns, so a failed launch leaves the previous
        // value in place.
        PLAY_ACTIVITY = PLAY_ACTIVITYNAME_VST;
        return true;
    }
}
