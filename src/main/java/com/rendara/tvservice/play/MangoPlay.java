/*
 * Asks the target app to play a video by broadcasting an intent rather than starting an activity.
 * The intent carries a command, the video id and a zero-based episode index.
 */
package com.rendara.tvservice.play;

import android.content.Context;
import android.content.Intent;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

/**
 * 芒果
 */
public class MangoPlay extends AbsPlayControl {

    @Override
    public boolean play(Context context, PlayInfo info) throws Exception {
        Intent intent = new Intent("com.starcor.hunan.hmd.playvideo");
        intent.putExtra("flag_action_from_mgtv", true);
        intent.putExtra("cmdex", "play_video");
        intent.putExtra("video_id", info.getVideoId());
        // Episode numbers are one-based, so video number "3" becomes index 2. Non-numeric input
        // throws before the broadcast is sent.
        intent.putExtra("video_index",
                Integer.parseInt(info.getVideoNum()) - 1);
        context.sendBroadcast(intent);

        return true;
    }
}
