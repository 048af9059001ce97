/*
 * Robolectric tests that launch PlayActivity with extras naming each control, then check the
 * Intent, broadcast or service that control produced, and in some cases the shared
 * AbsPlayControl.PLAY_ACTIVITY field. The start helper launches the activity and confirms it
 * finished, and the started helper pops and checks the launched activity. The last three tests
 * install a fake package at a chosen version code. For the HTTP path they run a local HttpServer
 * and pump the main looper until the control logs an outcome.
 */
package com.rendara.tvservice;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.rendara.tvservice.global.basePlay.AbsPlayControl;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private static final String MORETV = "com.moretv.android";

    /**
     * A null argument is stored as a null String extra, so PlayActivity reads it back as null, the
     * same as if the extra were missing.
     */
    private PlayActivity start(String play, String packageName, String videoId,
            String videoNum, String videoType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("play", play).putExtra("packageName", packageName)
                .putExtra("videoId", videoId).putExtra("videoNum", videoNum)
                .putExtra("videoType", videoType);
        // The manifest lets another app start it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.exported);
        // setup drives onCreate synchronously, so the control's play call and finish have already
        // run when get returns, and any launch is only recorded on the shadow.
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return activity;
    }

    private Intent started(PlayActivity activity, String packageName, String className,
            int flags) {
        // Each call consumes one recorded launch. If nothing was started this returns null, and
        // the next line then fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(packageName, className), intent.getComponent());
        // Flags are compared for exact equality, so a control that adds any extra flag fails the
        // test.
        assertEquals(flags, intent.getFlags());
        return intent;
    }

    @Test
    public void vstStartsItsPlayerInInfosPackage() {
        // videoType is null here, which shows this control does not need it.
        PlayActivity activity = start("VstAbsPlay", "net.myvst.v2", "v9", "3", null);
        Intent intent = started(activity, "net.myvst.v2", "com.vst.allinone.vod.PlayActivity",
                FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK);
        assertEquals("v9", intent.getStringExtra("uuid"));
        // The text "3" from videoNum must arrive as the int 3, and the -1 default only appears if
        // the extra is absent.
        assertEquals(3, intent.getIntExtra("setnum", -1));
        assertEquals("com.vst.allinone.vod.PlayActivity", AbsPlayControl.PLAY_ACTIVITY);
    }

    @Test
    public void hdpStartsTheChannel() {
        PlayActivity activity = start("HdpAbsPlay", "hdpfans.com", "15", null, null);
        Intent intent = started(activity, "hdpfans.com", "hdp.player.LivePlayerNew",
                FLAG_ACTIVITY_NEW_TASK);
        assertEquals("com.hdpfans.live.start", intent.getAction());
        // "15" passed as videoId must arrive as the int channel 15.
        assertEquals(15, intent.getIntExtra("ChannelNum", -1));
        assertEquals("hdp.player.LivePlayerNew", AbsPlayControl.PLAY_ACTIVITY);
    }

    @Test
    public void togicStartsTheZeroBasedEpisode() {
        PlayActivity activity = start("TogicPlay", "com.togic.livevideo", "p7", "5", null);
        Intent intent = started(activity, "com.togic.livevideo",
                "com.togic.livevideo.PlayLoadActivity",
                FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("p7", intent.getStringExtra("intent.extra.PROGRAM_ID"));
        // videoNum "5" must become 4, so the receiving app counts episodes from zero.
        assertEquals(4, intent.getIntExtra("intent.extra.CURRENT", -1));
    }

    @Test
    public void cibnOpensTheDetailFromTheActivity() {
        PlayActivity activity = start("CIBNPlay", "cn.cibntv.ott", "123", null, null);
        // A flags value of 0 means the control set no launch flags at all.
        Intent intent = started(activity, "cn.cibntv.ott", "cn.cibntv.ott.Bootloader", 0);
        assertEquals("OPEN_DETAIL", intent.getStringExtra("action"));
        // The videoId 123 is embedded in this brace-wrapped parameter string.
        assertEquals("{id:123}", intent.getStringExtra("actionParam"));
    }

    @Test
    public void youkuCibnOpensTheShow() {
        PlayActivity activity = start("YoukuCIBNPlay", "com.cibn.tv", "s1", null, null);
        Intent intent = started(activity, "com.cibn.tv", "com.cibn.tv.WelcomeActivity",
                FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK);
        assertEquals("cykew://detail?showid=s1", intent.getDataString());
    }

    @Test
    public void mangoBroadcastsTheZeroBasedEpisode() {
        start("MangoPlay", "com.starcor.hunan", "m2", "3", null);
        // The broadcast is recorded on the application shadow rather than the activity; get(0)
        // takes the first broadcast sent during this test. videoNum "3" must become index 2.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.starcor.hunan.hmd.playvideo", intent.getAction());
        assertEquals("m2", intent.getStringExtra("video_id"));
        assertEquals(2, intent.getIntExtra("video_index", -1));
    }

    @Test
    public void beeStartsTheDetailAction() {
        PlayActivity activity = start("BeePlay", "com.mipt.videohj", "b4", null, null);
        // Only the action, flags and extra are checked here, not the component.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mipt.videohj.intent.action.VOD_DETAIL_ACTION", intent.getAction());
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertEquals("b4", intent.getStringExtra("videoId"));
    }

    @Test
    public void tvHomeStartsItsService() {
        // The videoId extra carries a channel URL, which must be passed on unchanged as
        // channel_url to a started service.
        PlayActivity activity = start("TvHomePlay", "com.elinkway.tvlive2", "http://c/1", null,
                null);
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(new ComponentName("com.elinkway.tvlive2",
                "com.elinkway.tvlive2.rpc.IntentService"), intent.getComponent());
        assertEquals("http://c/1", intent.getStringExtra("channel_url"));
    }

    @Test
    public void aControlThatThrowsLaunchesNothing() {
        // "two" cannot be read as a number. PlayActivity's catch logs the failure and still
        // finishes, which start asserts, and no activity is launched.
        PlayActivity activity = start("TogicPlay", "com.togic.livevideo", "p7", "two", null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Registers the package with the shadow package manager so that it reports versionCode, the
     * value AppUtil.versionCodeByPkgName reads.
     */
    private void installMoreTv(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = MORETV;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = MORETV;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    // Runs the main looper until MoreTvPlay logs the outcome of its request.
    private void awaitOutcome(String outcome) throws InterruptedException {
        // The 500 rounds with 20 ms sleeps bound the wait to roughly ten seconds. idle runs tasks
        // posted to the main looper, which is where Volley delivers responses and errors.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoreTvPlay")) {
                if (outcome.equals(item.msg)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        // Fails the test when the expected log message never appears within the bound.
        throw new AssertionError("no " + outcome);
    }

    @Test
    public void moreTvAbove267StartsDirectly() {
        // Version 268 takes the direct path, and version 267 in the next two tests takes the HTTP
        // path.
        installMoreTv(268);
        PlayActivity activity = start("MoreTvPlay", MORETV, "42", "2", "movie");
        Intent intent = started(activity, MORETV, "com.moretv.android.StartActivity",
                FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK);
        // sid and pid both come from videoId 42 although videoNum is 2, and contentType is tv
        // although videoType is movie.
        assertEquals("page=syncPlay&sid=42&pid=42&contentType=tv", intent.getStringExtra("Data"));
    }

    @Test
    public void moreTv267PushesToItsLocalService() throws Exception {
        installMoreTv(267);
        AtomicReference<String> query = new AtomicReference<>();
        // Binds loopback on the fixed port the request is expected to reach. A backlog of 0 lets
        // the system choose its default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 12580), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's own thread, and the AtomicReference makes the
            // recorded query visible to the test thread.
            query.set(exchange.getRequestURI().getQuery());
            // The declared length 2 matches the two bytes of "OK" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes());
            exchange.close();
        });
        server.start();
        try {
            PlayActivity activity = start("MoreTvPlay", MORETV, "42", "2", "movie");
            // Waits for the SUCCESS log before reading the query, because the handler may not have
            // run before then.
            awaitOutcome("SUCCESS");
            assertEquals("Action=pushplay&pSid=42&sSid=42&contentType=movie", query.get());
            // On a successful push the control launches no activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void moreTvFallsBackWhenItsLocalServiceIsDown() throws Exception {
        installMoreTv(267);
        // No server is started here, so the request fails and is logged as ERROR. The fallback
        // then launches the activity with only FLAG_ACTIVITY_NEW_TASK, and sid taken from videoNum
        // "e5" while pid keeps videoId 42.
        PlayActivity activity = start("MoreTvPlay", MORETV, "42", "e5", "tv");
        awaitOutcome("ERROR");
        Intent intent = started(activity, MORETV, "com.moretv.android.StartActivity",
                FLAG_ACTIVITY_NEW_TASK);
        assertEquals("page=syncPlay&sid=e5&pid=42&contentType=tv", intent.getStringExtra("Data"));
    }
}
