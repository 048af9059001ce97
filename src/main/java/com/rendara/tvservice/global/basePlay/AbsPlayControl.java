package com.rendara.tvservice.global.basePlay;

import android.content.Context;

import com.rendara.tvservice.entity.PlayInfo;

/**
 * A play control: starts playback of a video in another TV app.
 */
public abstract class AbsPlayControl {
    // The player activity that a control launched last.
    public static String PLAY_ACTIVITY;

    public abstract boolean play(Context context, PlayInfo info) throws Exception;
}
