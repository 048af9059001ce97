/*
 * Starts the target app's play-loading activity through an explicit intent that replaces any
 * existing task. It passes the program id, a fixed category id of 1 and a zero-based episode
 * index.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

public class TogicPlay extends AbsPlayControl {
    private final String LOG_TAG = TogicPlay.class.getSimpleName();
    public static final String PACKAGENAME = "com.togic.livevideo";
    @Override
    public boolean play(Context context, PlayInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("intent.extra.CATEGORY_ID", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK is honoured only together with NEW_TASK; with both set, the app's existing
        // task is cleared before the activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent.extra.PROGRAM_ID", info.getVideoId());
        // Video number "1" maps to index 0, and non-numeric input throws NumberFormatException
        // before launch.
        intent.putExtra("intent.extra.CURRENT",
                Integer.parseInt(info.getVideoNum()) - 1);
        intent.setComponent(new ComponentName("com.togic.livevideo",
                "com.togic.livevideo.PlayLoadActivity"));
        context.startActivity(intent);
        Log.e(LOG_TAG, "plugin versionCode: 1");
        return true;
    }
}
