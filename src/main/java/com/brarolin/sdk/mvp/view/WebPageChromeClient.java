/*
 * Mirrors a WebPageView's loading progress into its progress bar and puts the page title into its
 * title view.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebPageChromeClient extends WebChromeClient {
    final WebPageView owner;

    WebPageChromeClient(WebPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        owner.progressBar.setProgress(newProgress);
        if (newProgress < 100) {
            owner.progressBar.setVisibility(View.VISIBLE);
            } else if (newProgress == 100) {
            owner.progressBar.setVisibility(View.GONE);
            }
        }

    @Override
    public void onReceivedTitle(WebView view, String title) {
            // Empty titles and ones containing "http", such as a bare URL, are skipped, so the
            // title view keeps its current text.
            if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                owner.titleView.setText(title);
            }
        }
}
