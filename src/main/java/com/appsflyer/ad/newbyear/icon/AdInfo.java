package com.appsflyer.ad.newbyear.icon;

public class AdInfo {
    public String id;
    public String title;
    public String subtitle;
    public String type;
    public String linkType;
    public String url = "";
    public String extra;
    public long displayTime;
    public long duration;
    public int position;
    public String packageName;
    // the icon's image URL (Icon)
    public String imageUrl;
    // the H5 page's mode (H5PageView: reward mode has a countdown)
    public String pageMode;
    // the reward countdown, in seconds
    public long rewardSeconds;

}
