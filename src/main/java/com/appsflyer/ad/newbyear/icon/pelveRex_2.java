package com.appsflyer.ad.newbyear.icon;

public class pelveRex_2 {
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
    public String LgafINt_calbero;
    // the H5 page's mode (H5PageView: reward mode has a countdown)
    public String pSMeTbL_calbero;
    // the reward countdown, in seconds
    public long Ad6n0aO_calbero;

}
