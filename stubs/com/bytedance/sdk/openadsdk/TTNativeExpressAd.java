package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's express banner: render gives a plain orange view of the slot's size.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    // No stand-in ad downloads anything.
    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The stub calls onRenderSuccess at once with a blank view; the SDK draws the fetched ad and
     * can call onRenderFail.
     */
    public void render() {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        view.setMinimumWidth((int) slot.expressWidth);
        view.setMinimumHeight((int) slot.expressHeight);
        listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
    }
}
