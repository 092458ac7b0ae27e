/*
 * Shows the page at the "url" argument in a ProgressWebView, and mirrors the page title into the
 * title bar through setTitle. initViews enables JavaScript, DOM storage and wide-viewport overview
 * layout, installs FragmentWebViewClient and loads the URL. An error on the main frame stops
 * loading, shows the error page and sets a network-error title. onRetry reloads the page and
 * returns to the content view.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.PlaceholderPresenter;
import com.elveria.zx.business.view.ReservedCallbackTwentyEight;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.widgets.ProgressWebView;

public class WebViewFragment extends BaseFragment implements ReservedCallbackTwentyEight, ProgressWebView.WebTitleListener {

    private String url;
    @BindView(R.id.progress_webview)
    ProgressWebView progress_webview;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PlaceholderPresenter newPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    public void initViews(View view) {

        showContent();
        url = getArguments().getString("url");
        // Registers this fragment as the title listener, so setTitle receives page titles.
        progress_webview.setiWebTtile(this);
        WebSettings webSettings = progress_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        progress_webview.setWebViewClient(new FragmentWebViewClient());
        progress_webview.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initTitleBar(View view) {

    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    class FragmentWebViewClient extends WebViewClient {

        /**
         * This overload is called only on API 23 and up.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for sub-resources such as images are ignored; only a main-frame failure
            // switches to the error page.
            if (!request.isForMainFrame()) {
                return;
            }
            view.stopLoading();
            showError();
            titleText.setText("网络异常");
        }

        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean overrideResult;
            // With a hit-test result, the default handling decides. Without one, the URL is loaded
            // in this same view and true is returned, so the system does not handle it elsewhere.
            if (view.getHitTestResult() != null) {
                overrideResult = super.shouldOverrideUrlLoading(view, request);

            } else {
                view.loadUrl(request.getUrl().toString());
                overrideResult = true;
            }
            return overrideResult;
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        progress_webview.reload();
        showContent();
    }

}
