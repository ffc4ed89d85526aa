// Stand-in for the NetOpt SDK's listener: told when net-opt is switched on or off.
package com.appsflyer.netopt.netopt.listener;

public interface NetOptListener {
    void onEnable(boolean enable);
}
