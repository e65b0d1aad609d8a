// Stand-in for the AMap search service: result codes of a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }
}
