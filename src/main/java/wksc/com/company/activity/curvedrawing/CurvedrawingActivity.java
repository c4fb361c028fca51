/*
 * Shows an organisation's chart page in a WebView. onCreate reads the org id and name from the
 * intent extras and the token from preferences, then builds the page address. initView configures
 * and loads the WebView and installs clients that serve three chart and script files from the app
 * assets instead of the network. A chrome client shows or hides the loading label from page
 * progress, and the lifecycle methods pass resume, pause and destroy on to the WebView. The layout
 * must be bound before initView runs, because it uses every bound field.
 */
package wksc.com.company.activity.curvedrawing;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import commonlib.config.IConfig;
import commonlib.ui.activity.BaseActivity;

import java.io.IOException;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.utils.StringNameUtils;
import wksc.com.company.widget.TitleHeaderBar;

/**
 * 类说明：曲线绘制
 */
public class CurvedrawingActivity extends BaseActivity {
    @Bind(R.id.web)
    WebView mWebView;
    @Bind(R.id.tv_loading)
    TextView mTvLoading;
    @Bind(R.id.title_bar)
    TitleHeaderBar titleHeaderBar;
    /**
     * onCreate replaces this value before the WebView loads anything.
     */
    String url = "http://charts.example:8154/anke-mobile/#";
    String orgId = "";
    private IConfig config;
    String token = "";
    String orgName = "";
    /**
     * Prefix of the page address that onCreate builds.
     */
    String baseUrl = "https://portal.example/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curve_drawing);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started with them. Missing keys fall back to empty strings.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgid", "");
        orgName = bundle.getString("orgName", "");
        config = CustomApplication.getApplication().getPreferenceConfig();
        token = config.getString("token", "");
        // The token and orgId go in as they are, with orgId wrapped in a JSON object as the param
        // value. For orgId 42 the tail reads param={"orgId":"42"}.
        url = baseUrl+"anke-mobile-new/#/h5echarts/index?os=ANDROID&token="+ token +"&param={\"orgId\":\"" + orgId + "\"}";
        // initView loads url, so url has to be built before this call.
        initView();
        // 日志中隐藏 token
        System.out.println("url地址：" + url.replace("token=" + token, "token=***"));
    }

    private void initView() {
        titleHeaderBar.setTitle(StringNameUtils.changeNames(orgName));
        titleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.getSettings().setSupportZoom(false);// 支持手势放大缩小，默认值是false;
        mWebView.getSettings().setBuiltInZoomControls(false);    //若上面是false，则该WebView不可缩放，这个不管设置什么都不能缩放
        mWebView.getSettings().setDisplayZoomControls(true);  //显示原生的缩放控件
        mWebView.getSettings().setBlockNetworkImage(false); //解决图片不显示
        mWebView.getSettings().setLoadsImagesAutomatically(true); //解决图片不显示

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置字体编码
        mWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebView.getSettings().setBuiltInZoomControls(true);//启用内置缩放
        mWebView.getSettings().setDomStorageEnabled(true);
        // Connectivity is checked only here, when the screen is created. With an available network
        // pages load normally; without one the WebView serves only what it already has cached, so
        // a first visit while offline has nothing to show.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isAvailable()){
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY); // 设置 缓存模式
        }

        mWebView.getSettings().setAllowContentAccess(true); // 允许访问内容提供者

        mWebView.getSettings().setSupportMultipleWindows(true); //多窗口

        mWebView.getSettings().setBlockNetworkImage(false); //解决图片不显示
        mWebView.getSettings().setJavaScriptEnabled(true);



        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                com.tencent.smtt.export.external.interfaces.WebResourceResponse webResourceResponse = null;
                // Below Honeycomb nothing is intercepted and null is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                    // Matching is by substring, so the path matches on any host or with any query
                    // string; the first check that matches wins.
                    if (url.contains("static/echarts/echarts.min.js")) {
                        try {
                            return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("application/x-javascript", "UTF-8", me.getAssets().open("echarts.min.js"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (url.contains("static/echarts/echarts_gl.min.js")) {
                        try {
                            return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("application/x-javascript", "UTF-8", me.getAssets().open("echarts_gl.min.js"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (url.contains("static/jquery/jquery-3.3.1.js")) {
                        try {
                            return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("application/x-javascript", "UTF-8", me.getAssets().open("jquery-3.3.1.js"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return webResourceResponse;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                com.tencent.smtt.export.external.interfaces.WebResourceResponse webResourceResponse;
                webResourceResponse = super.shouldInterceptRequest(view, request);
                String url = request.getUrl().toString();
                if (url.contains("static/echarts/echarts.min.js")) {
                    try {
                        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("application/x-javascript", "UTF-8", me.getAssets().open("echarts.min.js"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (url.contains("static/echarts/echarts_gl.min.js")) {
                    try {
                        System.out.println("哈佛为hi防水" + webResourceResponse);
                        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("application/x-javascript", "UTF-8", me.getAssets().open("echarts_gl.min.js"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (url.contains("static/jquery/jquery-3.3.1.js")) {
                    try {
                        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("application/x-javascript", "UTF-8", me.getAssets().open("jquery-3.3.1.js"));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return webResourceResponse;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mTvLoading.setVisibility(View.GONE);
                } else {
                    if (mTvLoading.getVisibility() == View.GONE) {
                        mTvLoading.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void onDestroy() {
        // 切记在主界面destory
        if (mWebView != null) {
            // destroy runs before super.onDestroy. The null check skips it if binding never set
            // the field.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
