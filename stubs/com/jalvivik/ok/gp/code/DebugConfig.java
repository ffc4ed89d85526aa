// A stand-in for the OkSpin ad SDK's internals (com.jalvivik.ok.gp, not rebuilt here): its debug switch, off.
package com.jalvivik.ok.gp.code;

public enum DebugConfig {
    Singleton;

    public boolean isDebug() {
        return false;
    }
}
