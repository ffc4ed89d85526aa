// A stand-in for the OkSpin ad SDK (com.jalvivik.ok.gp, an ad service not rebuilt here): an error.
package com.jalvivik.ok.gp.utils;

public class Error {
    private final String msg;

    public Error(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
