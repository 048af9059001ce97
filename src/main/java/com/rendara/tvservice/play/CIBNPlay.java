/*
 * Opens a detail page in the app named by PACKAGENAME by starting its explicit bootloader
 * activity. The intent passes a fixed action name and a parameter string built from the video id.
 */
package com.rendara.tvservice.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.rendara.tvservice.entity.PlayInfo;
import com.rendara.tvservice.global.basePlay.AbsPlayControl;

public class CIBNPlay extends AbsPlayControl {
    public static final String PACKAGENAME = "cn.cibntv.ott";
    @Override
    public boolean play(Context context, PlayInfo info) {
        String videoId = info.getVideoId();
        // Wraps the id in braces, so id 123 becomes "{id:123}".
        String param = String.format("{id:%s}", videoId);

            Intent intent = new Intent();
            ComponentName comp = new ComponentName(
                    "cn.cibntv.ott", "cn.cibntv.ott.Bootloader");
            intent.setComponent(comp);
            intent.putExtra("action", "OPEN_DETAIL");
            intent.putExtra("actionParam", param);

            context.startActivity(intent);

        return true;
    }
}
