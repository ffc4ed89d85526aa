package model_calbero;

// An ad configuration; its entries are what prirelor.AdLoadListener reports as loaded.
public class AdConfig {
    public static class Entry {
    }
}
