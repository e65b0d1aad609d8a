package com.zl5555.zanliao;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers "numeric" for every host name that resolves, a device only for an address
 * literal. The OSS SDK picks its request form by that answer: for an address it sends
 * "PUT //key", which the stand-in's HTTP server refuses; for a host name (the stand-in's
 * "localhost", AppServer.baseUrl) "PUT /key", as on a device.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        String a = address.replaceAll("^\\[|]$", "");
        return a.matches("\\d{1,3}(\\.\\d{1,3}){3}") || a.matches("[0-9a-fA-F.]*:[0-9a-fA-F:.]*");
    }
}
