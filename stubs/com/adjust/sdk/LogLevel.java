// Stand-in for Adjust's log levels (see Adjust).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
