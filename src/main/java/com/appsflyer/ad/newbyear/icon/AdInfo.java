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

}
