/*
 * Connects a Unity game to the ad SDK for an express banner and a vertical reward video, and
 * reports progress back to the Unity object "csj" through UnitySendMessage. The constructor must
 * run first because it sets the static _instance that Init and the static entry points use. Init
 * then sets up the SDK, creates two ad loaders and starts loading a reward video for the space ID
 * it was given. In the banner flow, LoadBannerAd requests and renders an ad, the render callback
 * keeps its view in _view, and ShowBanner puts that view into a shared overlay layout. In the
 * video flow, loadAd keeps the loaded ad, GetIsLoaded reports whether one is held, and ShowVideo
 * plays it once and drops it.
 */
package com.draleza.argon.sdk.csj;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class TTCSJ {
    /**
     * Loader used only for reward-video requests in loadAd; it is created in Init, so Init must
     * run before any video load.
     */
    public TTAdNative mTTAdNative;
    /**
     * Separate loader for banner requests, also created in Init.
     */
    public TTAdNative mTTAdNativeBanner;
    /**
     * Set on the first download-active callback of the reward ad's app download and cleared again
     * when that download goes idle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * The loaded reward video waiting to be shown; null means none is ready, and UITShowVideo
     * clears it after showing so each ad plays at most once.
     */
    public TTRewardVideoAd mttRewardVideoAd;
    /**
     * Last constructed instance; the static methods reach instance state through it.
     */
    public static TTCSJ _instance;
    /**
     * Most recently loaded banner ad, stored once its render has been started.
     */
    private static TTNativeExpressAd _loadedAD;
    /**
     * Overlay container for the banner, created on the first ShowBanner and then reused.
     */
    private static RelativeLayout _bannerLayout;
    /**
     * View from the last successful banner render; LoadBannerAd reuses it instead of requesting
     * again unless a reload was asked for.
     */
    private static View _view;
    /**
     * _loadNum counts LoadBannerAd calls and appears only in log text; _posType picks the banner
     * edge, 0 for top and any other value for bottom.
     */
    private static int _loadNum = 0, _posType = 1;
    /**
     * Fraction of screen height used as the top margin when the banner sits at the top; on a 1920
     * px tall screen, 0.015 × 1920 = 28.8, cast to 28 px.
     */
    private static float _fix = 0.015f;
    /**
     * _userID goes into each reward request, so SetUserID affects only loads made after it;
     * _videoID is the reward space ID saved by Init and reused by LoadVerticalVideo.
     */
    private static String _userID = "0", _videoID = "";
    /**
     * Set by ReloadBanner so that the next LoadBannerAd fetches a new banner instead of reusing
     * _view; LoadBannerAd clears it when it starts that request.
     */
    private static boolean _reload = false;

    /**
     * Registers this object as the shared instance; this must happen before Init or any static
     * call that goes through _instance.
     */
    public TTCSJ() {
        _instance = this;
        UnityPlayer.UnitySendMessage("csj", "onLog", " ================= MainActivity ================= ");
    }

    /**
     * Saves the reward space ID and initialises the SDK with the app ID on the current Unity
     * activity. It then builds both loaders from the application context, starts the first
     * vertical reward load and reports "oninit". The reward load has to come after the loaders are
     * created, because loadAd uses mTTAdNative.
     */
    public void Init(String appid, String spaceid) {
        UnityPlayer.UnitySendMessage("csj", "onLog", " ================= Init ================= " + appid + "  " + spaceid);
        _videoID = spaceid;
        final Activity  _ctx = UnityPlayer.currentActivity;
        // 初始化sdk
        TTAdManagerHolder.SetAppID(appid);
        TTAdManagerHolder.init(_ctx);

        //初始化TTAdManager
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(_ctx);

        //创建TTAdNative对象
        _instance.mTTAdNative = ttAdManager.createAdNative(_ctx.getApplicationContext());
        _instance.mTTAdNativeBanner = ttAdManager.createAdNative(_ctx.getApplicationContext());
        //同步请求广告权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(_ctx);
        // The load is asynchronous, so "oninit" below is sent before the ad is ready; readiness
        // comes later through "onRewardVideoAdLoad" or GetIsLoaded.
        LoadVerticalVideo();
        UnityPlayer.UnitySendMessage("csj", "onLog", " ================= _layout ================= ");

        UnityPlayer.UnitySendMessage("csj", "oninit", "ok");
    }

    /**
     * Screen width in pixels from the current activity's display metrics; the bottom placement
     * derives the banner height from it.
     */
    public static int getDisplayMetricsW() {
        return UnityPlayer.currentActivity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels; the top placement scales it by _fix.
     */
    public static int getDisplayMetricsH() {
        return UnityPlayer.currentActivity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Runs on the UI thread, since views may only be changed there. The view is centred
     * horizontally and pinned either to the top, with a height-based margin, or to the bottom,
     * with a width-based margin.
     */
    public static void ShowBanner() {
        UnityPlayer.UnitySendMessage("csj", "onLog", " ================= ShowBanner ================= ");
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= ShowBanner _bannerLayout ================= "+ (_bannerLayout==null));
                // The full-screen container is created once and laid over the activity content, then
                // reused by every later show.
                if (_bannerLayout == null) {
                    _bannerLayout = new RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());
                    UnityPlayer.currentActivity.addContentView(_bannerLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                if (_posType == 0) {
                    layoutparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutparams.setMargins(0, (int) (_fix * TTCSJ.getDisplayMetricsH()), 0, 0);
                } else {
                    // A 600x80 banner's height at screen width, truncated to int. For example,
                    // 1080 × 0.133333 = 143.9996 gives 143, so the margin is 33 px. On a 720 px
                    // width it gives 95, so the margin is -15.
                    int bannerHeight = (int) (TTCSJ.getDisplayMetricsW() * 0.133333F);
                    layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutparams.setMargins(0, 0, 0, bannerHeight - 110);
                }
                // The same _view is added on every show, and addView throws if the child still has
                // a parent, so the overlay is emptied first; this also keeps only one banner in
                // it.
                _bannerLayout.removeAllViews();
                _bannerLayout.addView(_view, layoutparams);
                _bannerLayout.setVisibility(View.VISIBLE);
                UnityPlayer.UnitySendMessage("csj", "onShowOK", "");
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= addView ================= " + TTCSJ.getDisplayMetricsW() + "    " + TTCSJ.getDisplayMetricsH());
            }
        });
    }

    /**
     * Empties the overlay on the UI thread but keeps both the layout and _view, so a later
     * ShowBanner or LoadBannerAd can show the same view again without a new request.
     */
    public static void ClearBanner() {

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= ClearBanner _isCanShow ================= ");
                if (_bannerLayout != null)
                    _bannerLayout.removeAllViews();
            }
        });
    }

    /**
     * Only sets a flag; nothing is fetched until the next LoadBannerAd call.
     */
    public static void ReloadBanner() {
        UnityPlayer.UnitySendMessage("csj", "onLog", " ================= ReloadBanner ================= ");
        _reload = true;
    }

    /**
     * Shows the cached banner if one has rendered and no reload is pending; otherwise it requests
     * up to three 600x80 express banners for the given space ID. The view is not available when
     * the request returns: the render callback bound in bindBannerListener stores it later and
     * sends "onLoadOK".
     */
    public void LoadBannerAd(final String spaceId) {

        _loadNum += 1;
        UnityPlayer.UnitySendMessage("csj", "onLog", " ================= LoadBannerAd ================= " + spaceId + "   " + (_view == null) + " " + _loadNum);
        // While a request is still rendering, _view stays null, so a second call in that window
        // sends another request.
        if (_view != null && !_reload) {
            ShowBanner();
            return;
        }
        _reload = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 80)
                .setImageAcceptedSize(600, 80)
                .build();
        _instance.mTTAdNativeBanner.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= onloadBannerError ================= " + code + "   " + msg);
                UnityPlayer.UnitySendMessage("csj", "onloadBannerError", code + "|" + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= onBannerAdLoad ================= ");
                // An empty result sends nothing to Unity apart from the log line, unlike onError.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= ads.size() ================= " + ads.size());

                // Only the first ad is used, even though up to three were requested.
                TTNativeExpressAd ad = ads.get(0);
                //设置轮播时间
                ad.setSlideIntervalTime(20 * 1000);

                // The listener is bound before render() so that the render-success callback that
                // stores the view is in place when rendering completes.
                bindBannerListener(ad);
                ad.render();

                _loadedAD = ad;
            }
        });
    }

    /**
     * Hooks up a banner ad's callbacks: clicks go to Unity with the interaction type, render
     * success stores the view and sends "onLoadOK", and the other events are only logged.
     */
    private static void bindBannerListener(TTNativeExpressAd loadedAD) {
        loadedAD.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= Banner被点击 ================= ");
                UnityPlayer.UnitySendMessage("csj", "onClickBanner", "" + type);
            }

            @Override
            public void onAdShow(View view, int type) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= 广告Banner展示成功 ================= ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= 广告Banner渲染失败 ================= " + code + "  " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= 广告Banner渲染成功 ================= " + _loadNum);
                // Each successful render overwrites _view, so the render that finishes last
                // provides the view that ShowBanner adds.
                _view = view;
                UnityPlayer.UnitySendMessage("csj", "onLoadOK", "");

            }
        });
        //如果是下载类型的广告，可以注册下载监听器
        if (loadedAD.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
            return;
        // Download progress of the advertised app is only logged while active; the other download
        // events are ignored.
        loadedAD.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                UnityPlayer.UnitySendMessage("csj", "onLog", " ================= 下载中 ================= " + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    /**
     * Requests a vertical reward video for the space ID saved by Init; call it again after a show,
     * because showing clears the stored ad.
     */
    public static void LoadVerticalVideo() {
        UnityPlayer.UnitySendMessage("csj", "onLog", "********************** LoadVerticalVideo");
        _instance.loadAd(_videoID, TTAdConstant.VERTICAL);
    }

    /**
     * Answers through a message rather than a return value: sends "true" or "false" depending on
     * whether a reward ad is stored.
     */
    public static void GetIsLoaded() {
        UnityPlayer.UnitySendMessage("csj", "GetIsLoaded", _instance.mttRewardVideoAd != null ? "true" : "false");
    }

    /**
     * Static entry that forwards to the instance method; it does nothing if no ad is stored.
     */
    public static void ShowVideo() {

        UnityPlayer.UnitySendMessage("csj", "onLog", "********************** ShowVideo");
        _instance.UITShowVideo();
    }

    /**
     * Plays the stored ad on the UI thread and clears it right after, so a second show does
     * nothing until another load completes.
     */
    public void UITShowVideo() {
        // Checked again on the UI thread: an earlier queued show may have played and cleared the ad.
        if (_instance.mttRewardVideoAd != null) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttRewardVideoAd == null) return;
                    Activity _ctx = UnityPlayer.currentActivity;
                    mttRewardVideoAd.showRewardVideoAd(_ctx, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes");
                    mttRewardVideoAd = null;
                }
            });
        }
    }

    /**
     * Takes effect only for reward requests built afterwards; the load started by Init uses the
     * value held at that time.
     */
    public void SetUserID(String id) {
        _userID = id;
    }


    /**
     * Builds a reward request with a 1080x1920 image size, one reward unit, the current user ID
     * and the given orientation, then loads it through mTTAdNative. Results come back
     * asynchronously: an error is sent as "code|message", and a loaded ad is stored and given
     * listeners that forward playback events and some download events to Unity.
     */
    private void loadAd(String spaceid, int orientation) {
        UnityPlayer.UnitySendMessage("csj", "onLog", "********************** loadAd " + spaceid + "|" + orientation);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(spaceid) // 广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1)  // 奖励的数量
                .setUserID(_userID)// 用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) // 期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                UnityPlayer.UnitySendMessage("csj", "onloadRewardVideoAdError", code + "|" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，表示广告可以播放
            @Override
            public void onRewardVideoCached() {
                UnityPlayer.UnitySendMessage("csj", "onLog", "********************** onRewardVideoCached");
                UnityPlayer.UnitySendMessage("csj", "onRewardVideoCached", "ok");
            }

            //视频广告素材加载到内存的回调
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                UnityPlayer.UnitySendMessage("csj", "onRewardVideoAdLoad", "ok");

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        UnityPlayer.UnitySendMessage("csj", "onAdShow", "ok");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        UnityPlayer.UnitySendMessage("csj", "onAdVideoBarClick", "ok");
                    }

                    @Override
                    public void onAdClose() {
                        UnityPlayer.UnitySendMessage("csj", "onAdClose", "ok");
                    }

                    @Override
                    public void onVideoComplete() {
                        UnityPlayer.UnitySendMessage("csj", "onVideoComplete", "ok");
                    }

                    @Override
                    public void onVideoError() {
                        UnityPlayer.UnitySendMessage("csj", "onVideoError", "ok");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Sends "amount|name", for example 1 followed by the reward name set in
                        // loadAd; the verify flag itself is not passed on.
                        UnityPlayer.UnitySendMessage("csj", "onRewardVerify", rewardAmount + "|" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        UnityPlayer.UnitySendMessage("csj", "onSkippedVideo", "ok");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        UnityPlayer.UnitySendMessage("csj", "onDownloadFailed", "ok");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        UnityPlayer.UnitySendMessage("csj", "onDownloadFinished", "ok");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        UnityPlayer.UnitySendMessage("csj", "onInstalled", "ok");
                    }
                });
            }
        });

    }
}
