package com.appsflyer;

public class OrderData {
    @iRrSGon_calbero.AlteBex_2("")
    public String id;
    @iRrSGon_calbero.AlteBex_2("")
    public String orderId;
}
