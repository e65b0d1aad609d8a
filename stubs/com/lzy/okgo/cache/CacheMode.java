/* Replaces OkGo's CacheMode for this build: the one mode that callers pass. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Send the request; if it fails, answer with the last good reply stored under the cache key. */
    REQUEST_FAILED_READ_CACHE
}
