package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants.
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;

    public enum RitScenes { CUSTOMIZE_SCENES }
}
