package models;

import base.Model;

public class Link extends Model<Link.Target> {

    public class Target {
    }
}
