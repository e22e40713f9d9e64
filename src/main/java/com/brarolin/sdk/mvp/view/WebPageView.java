/*
 * Shows a URL in an embedded WebView with a title bar, progress bar and back button. The
 * constructor stores url, title and type; initView finds the views, sets the title and white
 * background, and then initWebSettings configures the WebView and starts loading. The progressBar
 * and titleView fields are package-private so WebPageChromeClient can update them during loading.
 * The back button moves to the register page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class WebPageView extends BaseView implements View.OnClickListener {
    private FrameLayout rootLayout;
    ProgressBar progressBar;
    TextView titleView;
    private ImageView backButton;
    private WebView webView;

    private String url;
    private String title;
    private int type = 0;

    public WebPageView(Context mContext,String url,String title,int type) {
        super(mContext);
        this.url = url;
        this.title = title;
        this.type = type;
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Only type 0 installs the custom clients; for other types progress and page titles are
        // not shown and the WebView's default handling applies.
        if (type == 0) {
            webView.setWebViewClient(new WebPageClient(this));
            webView.setWebChromeClient(new WebPageChromeClient(this));
        }

        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Loading comes last so every setting above applies to the first request; an empty or null
        // url leaves the WebView blank.
        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        progressBar = MResourceUtils.getView(mView,"pb_progress");
        webView = MResourceUtils.getView(mView,"webview");
        backButton = MResourceUtils.getView(mView,"top_return");
        titleView  = MResourceUtils.getView(mView,"view_title");
        rootLayout = MResourceUtils.getView(mView,"father_fram");

        backButton.setOnClickListener(this);
        // A non-empty constructor title is shown at once; with type 0 it may later be replaced by
        // the page's own title.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        rootLayout.setBackgroundColor(MResourceUtils.getColor(mContext,"color_white"));


        initWebSettings();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == backButton.getId()){
            PageOperaIm.getInstance().showView(PageType.REGISTER_FLOAT,true,null,null,5);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }
}
