/*
 * Shows a chart web page in a fragment and serves three chart and jQuery scripts from the app's
 * assets instead of the network. onCreateView only inflates and binds the views. onStart then
 * configures the web view, loads url and installs the clients, so setUrl must be called before the
 * fragment starts if it is to change the page. onAttach stores the Context that the request
 * interceptor uses to open assets. onResume enables JavaScript and resumes the web view, onPause
 * pauses it, and onDestroy destroys it.
 */
package wksc.com.company.activity.sensordetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

import wksc.com.company.R;

public class TabFragment extends Fragment {
    @Bind(R.id.web)
    WebView mWebView;
    @Bind(R.id.tv_loading)
    TextView mTvLoading;

    private Context mContext;

    /**
     * Default page; setUrl replaces it, and it is read again on every onStart.
     */
    String url = "http://charts-host.example:8133/anke-mobile-new/#";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_html, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // initView runs on every start, so coming back from the background reapplies the settings,
        // reloads the page and installs new clients.
        initView();
    }

    private void initView() {
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            // Keeps every link navigation inside this web view by loading it here and returning
            // true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A null result lets the web view fetch the URL itself; below API 11 nothing is
                // intercepted.
                WebResourceResponse response = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Starts from the default answer, then swaps in an asset stream when the URL
                    // contains one of the known script paths.
                    response = super.shouldInterceptRequest(view, url);
                    // Matching is by substring, so any URL containing
                    // static/echarts/echarts.min.js gets the bundled echarts.min.js whatever its
                    // host or query.
                    if (url.contains("static/echarts/echarts.min.js")) {

                        try {
                            //读取放在assets目录下的本地Js文件，并将其替换
                            InputStream open = mContext.getAssets().open("echarts.min.js");
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", open);
                        } catch (IOException e) {
                            // If the asset cannot be opened, response keeps the value super
                            // returned.
                            e.printStackTrace();
                        }
                    }
                    // These checks are separate ifs rather than else-if, so a URL matching several
                    // paths keeps the last match.
                    if (url.contains("static/echarts/echarts_gl.min.js")) {

                        try {
                            //读取放在assets目录下的本地Js文件，并将其替换
                            InputStream open = mContext.getAssets().open("echarts_gl.min.js");
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", open);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (url.contains("static/jquery/jquery-3.3.1.js")) {

                        try {
                            //读取放在assets目录下的本地Js文件，并将其替换
                            InputStream open = mContext.getAssets().open("jquery-3.3.1.js");
                            response = new WebResourceResponse("application/x-javascript", "UTF-8", open);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return response;
            }

            // The request-based overload only defers to the SDK default; the asset swap lives in
            // the URL-string overload above.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Hides the loading label once progress reaches 100 and shows it again for any lower
        // value.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    mTvLoading.setVisibility(View.GONE);

                } else {
                    if (mTvLoading.getVisibility() == View.GONE)
                        mTvLoading.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for asset access in shouldInterceptRequest, which only runs after the fragment is
        // attached and started.
        mContext = context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // JavaScript is enabled here, after onStart has already called loadUrl.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the fragment's own onDestroy runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Takes effect on the next onStart, when initView loads the stored value.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
