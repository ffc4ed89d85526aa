/*
 * Binds BaseResponse's type argument to the empty inner Job class.
 */
package models;

import network.BaseResponse;

public class Batch extends BaseResponse<Batch.Job> {

    public class Job {
    }
}
