// A stand-in for the RX ad SDK (com.rad, an ad service not rebuilt here): an error.
package com.rad;

public class RXError {
    private final String msg;

    public RXError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
