package models;

import base.Model;

public class Page extends Model<Page.Entry> {

    public class Entry {
    }
}
