/*
 * Launches the target app's detail screen through an implicit activity intent with a fixed action
 * string. It carries the video id from info and a fixed pipelId extra, and returns true once
 * startActivity returns.
 */
package com.rendara.tvservice.play;

import android.content.Context;
import android.content.Intent;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

public class BeePlay extends AbsPlayControl{

    @Override
    public boolean play(Context context, PlayInfo info) throws Exception {
        Intent intent = new Intent(
                "com.mipt.videohj.intent.action.VOD_DETAIL_ACTION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("pipelId", "4");
        intent.putExtra("videoId", info.getVideoId());
        context.startActivity(intent);
        return true;
    }
}
