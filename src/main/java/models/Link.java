/*
 * Binds BaseResponse's type argument to the empty inner Target class.
 */
package models;

import network.BaseResponse;

public class Link extends BaseResponse<Link.Target> {

    public class Target {
    }
}
