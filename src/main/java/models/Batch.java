package models;

import base.Model;

public class Batch extends Model<Batch.Job> {

    public class Job {
    }
}
