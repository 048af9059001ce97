/*
 * Starts live playback of a channel through an explicit intent to the player activity inside
 * info's package. Before launching, it records that activity's name in the inherited PLAY_ACTIVITY
 * field.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

/**
 * HDP直播
 */
public class HdpAbsPlay extends AbsPlayControl {
    public static final String PACKAGENAME = "hdpfans.com";
    public final String PLAY_ACTIVITYNAME_HDP = "hdp.player.LivePlayerNew";
    public boolean play(Context context, PlayInfo info) {
        PLAY_ACTIVITY = PLAY_ACTIVITYNAME_HDP;
        Intent intent = new Intent(
                "com.hdpfans.live.start");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The video id must parse as an integer channel number. Otherwise NumberFormatException is
        // thrown before launch, and PLAY_ACTIVITY has already been set.
        intent.putExtra("ChannelNum", Integer.parseInt(info.getVideoId()));

        intent.setComponent(new ComponentName(info
                .getPackageName(), PLAY_ACTIVITYNAME_HDP));
        context.startActivity(intent);

        return true;
    }
}
