// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the SDK's start settings, only kept.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    String appName;
    String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        //额外设置，如个性化推荐 personal_ads_type
        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
