/*
 * Binds BaseResponse's type argument to the empty inner Entry class.
 */
package models;

import network.BaseResponse;

public class Page extends BaseResponse<Page.Entry> {

    public class Entry {
    }
}
