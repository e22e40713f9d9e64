/*
 * WebViewClient for WebPageView that keeps navigations inside the same WebView and cancels loads
 * that hit an SSL error.
 */
package com.brarolin.sdk.mvp.view;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
        final WebPageView owner;

        WebPageClient(WebPageView owner) {
            this.owner = owner;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true consumes the navigation, so it stays in this
            // WebView instead of leaving the app.
            view.loadUrl(url);
            return true;
        }
}
