/*
 * Shows the user agreement page in a WebView taken from CustomApplication.creatWeb, not from the
 * layout, and placed inside the ll_view container. A close label finishes the activity, and a
 * status-bar spacer is sized as on the privacy screen. onCreate binds the views before initview
 * and showStatus.
 */
package wksc.com.company.activity.deal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.ui.activity.BaseActivity;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;

/**
 * 类说明：用户协议
 */
public class UserDealActivity extends BaseActivity {
    @Bind(R.id.iv_cancel)
    TextView iv_cancel;
    @Bind(R.id.ll_view)
    LinearLayout ll_view;
    @Bind(R.id.status)
    View status;
    public WebView mWebview;
    String url = "http://portal.example/anke-mobile-new/#/policy/protocol?param={\"type\":\"android\"}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_deal);
        ButterKnife.bind(this);
        initview();
        showStatus();
    }

    private void initview() {
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //webview
        mWebview = CustomApplication.creatWeb();
        mWebview.getSettings().setDefaultTextEncodingName("utf-8");
        System.out.println("url地址：" + url);
        // Empties the container so the WebView is its only child.
        ll_view.removeAllViews();
        if (mWebview != null) {
            ViewGroup parent = (ViewGroup) mWebview.getParent();
            if (parent != null) {
                parent.removeView(mWebview);
            }
        }
        ll_view.addView(mWebview);
        mWebview.loadUrl(url);
    }

    public void showStatus() {
        // Same lookup as the privacy screen: a result of 0 leaves height at -1. From Lollipop on
        // the spacer takes the height; otherwise it is hidden.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = -1;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            status.getLayoutParams().height = height;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
