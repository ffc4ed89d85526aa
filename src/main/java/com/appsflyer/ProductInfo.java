package com.appsflyer;

// A product the game can buy: its id, price, currency and type (purchase/BillingManager, purchase/PurchaseManager).
public class ProductInfo {
    public String id;
    public String nO4Znib_calbero;
    public String WLqRl56_calbero;
    public String type;
}
