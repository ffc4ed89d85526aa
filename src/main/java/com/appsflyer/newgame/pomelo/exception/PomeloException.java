package com.appsflyer.newgame.pomelo.exception;

// A message that does not fit its Pomelo proto.
public class PomeloException extends Exception {
    public PomeloException(String message) {
        super(message);
    }
}
