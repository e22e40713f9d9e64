// Replacement for OkGo's GetRequest (com.lzy.okgo, not served): the address of a GET, run by a DownloadTask.
package com.lzy.okgo.request;

/**
 * Holds only the address, with no headers or params, unlike OkGo's GetRequest.
 */
public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
