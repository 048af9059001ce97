/*
 * Reads four extras into a PlayInfo, loads the control class that the "play" extra names from the
 * play package by reflection, and hands it this Activity and the info. It finishes straight after,
 * whether play returned or threw an Exception.
 */
package com.rendara.tvservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

/**
 * The start: plays the video that the launch Intent's extras name with the play control that
 * "play" names, then finishes.
 */
public class PlayActivity extends Activity {
    private final String LOG_TAG = PlayActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PlayInfo info = new PlayInfo();
        info.setPackageName(intent.getStringExtra("packageName"));
        info.setVideoId(intent.getStringExtra("videoId"));
        info.setVideoNum(intent.getStringExtra("videoNum"));
        info.setVideoType(intent.getStringExtra("videoType"));
        try {
            // A missing "play" extra gives a class name ending in "null". That name, a class
            // without a public no-arg constructor, or one that does not extend AbsPlayControl all
            // throw here and land in the catch; play's boolean result is ignored.
            AbsPlayControl control = (AbsPlayControl) Class.forName(
                    "com.rendara.tvservice.play." + intent.getStringExtra("play")).newInstance();
            control.play(this, info);
        } catch (Exception e) {
            Log.e(LOG_TAG, "play failed", e);
        }
        // Also reached after a caught failure, and the tests' start helper asserts isFinishing in
        // both cases.
        finish();
    }
}
