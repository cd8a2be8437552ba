/*
 * Immutable pair of URL and headers. The map is kept and returned as the same object, so later
 * changes to it by its owner show through.
 */
package com.navercorp.nng.android.core.api.entity;

import java.util.Map;

/**
 * A page the SDK opens in a web view instead of calling: its URL and the headers to load it with.
 */
public final class WebViewCall {
    private final String url;
    private final Map<String, String> headers;

    public WebViewCall(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
