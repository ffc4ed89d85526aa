// Stand-in for ironSource's debug settings (com.ironsource.conf.DebugSettings), made by its builder.
package com.ironsource.conf;

public class DebugSettings {
    private final boolean assetsDex;
    private final boolean devicePkgsDisable;

    private DebugSettings(Builder builder) {
        assetsDex = builder.assetsDex;
        devicePkgsDisable = builder.devicePkgsDisable;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "DebugSettings{assetsDex=" + assetsDex + ", devicePkgsDisable=" + devicePkgsDisable + "}";
    }

    public static class Builder {
        private boolean assetsDex;
        private boolean devicePkgsDisable;

        public Builder setAssetsDex(boolean assetsDex) {
            this.assetsDex = assetsDex;
            return this;
        }

        public Builder setDevicePkgsDisable(boolean devicePkgsDisable) {
            this.devicePkgsDisable = devicePkgsDisable;
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings(this);
        }
    }
}
