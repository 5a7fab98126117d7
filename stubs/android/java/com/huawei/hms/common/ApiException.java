package com.huawei.hms.common;

/**
 * Stand-in for Huawei Mobile Services' API error, which no registry serves.
 */
public class ApiException extends Exception {

    /**
     * Built from a message here; the library's ApiException takes a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}
