package com.bytedance.ttgame.sdk.module.core.internal;

/** The config that the game hands the SDK at start. */
public class SdkConfig {
    public String appId;
    public String channel;
    public String channel_data;
    private String channelOp;

    public String getChannelOp() {
        return channelOp;
    }

    public void setChannelOp(String channelOp) {
        this.channelOp = channelOp;
    }
}
