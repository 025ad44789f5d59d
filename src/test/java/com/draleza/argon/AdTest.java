/*
 * Drives TTCSJ as the game would and checks which SDK requests were made and which messages
 * reached the game, through the log lines that the ad SDK stubs and UnityPlayer write. Each test
 * starts from GameHarness's fresh activity and reset statics. Init always preloads the reward
 * video, so banner checks skip the first TTAdNative request, and tests that need only later
 * messages clear the log after Init.
 */
package com.draleza.argon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.draleza.argon.sdk.csj.TTCSJ;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdTest extends GameHarness {

    private static TTCSJ Init() {
        TTCSJ csj = new TTCSJ();
        csj.Init("app1", "reward1");
        return csj;
    }

    private RelativeLayout BannerLayout() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view; the tests read it only after ShowBanner.
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    // The first request is Init's reward preload.
    private static List<String> BannerRequests() {
        List<String> requests = Logged("TTAdNative");
        return requests.subList(1, requests.size());
    }

    @Test
    public void initSetsUpSdkOnceAndPreloadsRewardVideo() {
        TTCSJ csj = Init();
        // A second Init with another app id must not initialise the SDK again, so only app1 is
        // logged.
        csj.Init("app2", "reward1");
        assertEquals(Arrays.asList("init app1"), Logged("TTAdSdk"));
        // user=0 is the user id GameHarness resets, which is sent when SetUserID was never called.
        assertEquals("reward reward1 user=0", Logged("TTAdNative").get(0));
        assertTrue(Logged("Unity").contains("csj oninit ok"));
    }

    @Test
    public void secondBannerLoadReusesRenderedView() {
        TTCSJ csj = Init();
        csj.LoadBannerAd("banner1");
        assertEquals(Arrays.asList("banner banner1 600x80"), BannerRequests());
        assertTrue(Logged("Unity").contains("csj onLoadOK "));
        // A second load of the same code id makes no new request and only reports the banner shown
        // again.
        csj.LoadBannerAd("banner1");
        assertEquals(1, BannerRequests().size());
        assertTrue(Logged("Unity").contains("csj onShowOK "));
    }

    @Test
    public void bannerLoadErrorReachesGame() {
        // The stub answers an empty code id with error -1, and TTCSJ passes it to the game as
        // code|message.
        Init().LoadBannerAd("");
        assertTrue(Logged("Unity").contains("csj onloadBannerError -1|empty code id"));
    }

    @Test
    public void showBannerLaysItCentredAtBottomOverActivity() {
        Init().LoadBannerAd("banner1");
        TTCSJ.ShowBanner();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) BannerLayout().getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Worked example for a display 480 pixels wide: (int)(480 * 0.133333) = 63, and 63 - 110
        // gives a bottom margin of -47.
        assertEquals((int) (TTCSJ.getDisplayMetricsW() * 0.133333F) - 110, params.bottomMargin);
    }

    @Test
    public void clearBannerDetachesViewAndKeepsIt() {
        // ClearBanner with no banner yet must return without error, since the test goes on.
        TTCSJ.ClearBanner();
        TTCSJ csj = Init();
        csj.LoadBannerAd("banner1");
        TTCSJ.ShowBanner();
        RelativeLayout layout = BannerLayout();
        View banner = layout.getChildAt(0);
        TTCSJ.ClearBanner();
        // ClearBanner only detaches the view: the next load puts the same view back into the same
        // layout without a new request.
        assertNull(banner.getParent());
        csj.LoadBannerAd("banner1");
        assertSame(banner, layout.getChildAt(0));
        assertEquals(1, BannerRequests().size());
    }

    @Test
    public void reloadBannerMakesNextLoadRequestAgain() {
        TTCSJ csj = Init();
        csj.LoadBannerAd("banner1");
        // After ReloadBanner the next load requests again, and the load after that reuses the new
        // view, so there are two requests in all.
        TTCSJ.ReloadBanner();
        csj.LoadBannerAd("banner1");
        csj.LoadBannerAd("banner1");
        assertEquals(2, BannerRequests().size());
    }

    @Test
    public void rewardVideoLoadReportsLoadedAndCached() {
        Init();
        ShadowLog.clear();
        // The stub answers at once, so both callbacks are logged before LoadVerticalVideo returns.
        TTCSJ.LoadVerticalVideo();
        assertEquals(Arrays.asList("csj onRewardVideoAdLoad ok", "csj onRewardVideoCached ok"), Logged("Unity"));
    }

    @Test
    public void rewardVideoLoadErrorReachesGame() {
        new TTCSJ().Init("app1", "");
        assertTrue(Logged("Unity").contains("csj onloadRewardVideoAdError -1|empty code id"));
    }

    @Test
    public void isLoadedFollowsRewardVideo() {
        // Without Init no reward video exists, so GetIsLoaded reports false.
        new TTCSJ();
        TTCSJ.GetIsLoaded();
        assertTrue(Logged("Unity").contains("csj GetIsLoaded false"));
        Init();
        ShadowLog.clear();
        TTCSJ.GetIsLoaded();
        assertEquals(Arrays.asList("csj GetIsLoaded true"), Logged("Unity"));
    }

    @Test
    public void showVideoPlaysLoadedAdOnce() {
        Init();
        ShadowLog.clear();
        TTCSJ.ShowVideo();
        TTCSJ.GetIsLoaded();
        // The first show uses up the ad: GetIsLoaded then reports false and the second ShowVideo
        // sends nothing. The 1 in the reward message is the amount from Init's slot.
        TTCSJ.ShowVideo();
        assertEquals(Arrays.asList("csj onAdShow ok", "csj onVideoComplete ok", "csj onRewardVerify 1|金币",
                "csj onAdClose ok", "csj GetIsLoaded false"), Logged("Unity"));
    }

    @Test
    public void showVideoTwiceFromGameThreadPlaysOnce() throws Exception {
        Init();
        ShadowLog.clear();
        // Both calls run off the main thread. Idling the main looper after join runs anything they
        // posted, and still only one show may reach the game.
        Thread game = new Thread(() -> { TTCSJ.ShowVideo(); TTCSJ.ShowVideo(); });
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Logged("Unity").stream().filter("csj onAdShow ok"::equals).count());
    }

    @Test
    public void userIdGoesWithNextRewardRequest() {
        TTCSJ csj = new TTCSJ();
        // A user id set before Init goes with the preload request.
        csj.SetUserID("player7");
        csj.Init("app1", "reward1");
        assertEquals("reward reward1 user=player7", Logged("TTAdNative").get(0));
    }

    @Test
    public void screenSizeIsActivitysDisplay() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, TTCSJ.getDisplayMetricsW());
        assertEquals(metrics.heightPixels, TTCSJ.getDisplayMetricsH());
    }
}
