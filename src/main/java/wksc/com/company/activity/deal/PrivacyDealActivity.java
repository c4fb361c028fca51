/*
 * Shows the privacy policy page in the layout's WebView, with a close area that finishes the
 * activity. It also sizes a spacer view to the system status-bar height. onCreate binds the views
 * before initview and showStatus, because both use bound fields.
 */
package wksc.com.company.activity.deal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import commonlib.ui.activity.BaseActivity;

import wksc.com.company.R;

/**
 * 类说明：隐私政策
 */
public class PrivacyDealActivity extends BaseActivity {
    @Bind(R.id.ll_cancel)
    RelativeLayout ll_cancel;
    @Bind(R.id.web)
    WebView mWebview;
    @Bind(R.id.status)
    View status;
    String url = "http://portal.example/anke-mobile-new/#/policy/privacy?param={\"type\":\"android\"}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_deal);
        ButterKnife.bind(this);
        initview();
        showStatus();
    }

    private void initview() {
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.loadUrl(url);
        System.out.println("url地址：" + url);
    }

    public void showStatus() {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when the name is not found, which leaves height at -1.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = -1;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // From Lollipop on, the spacer takes that height and is shown; on older versions it is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            status.getLayoutParams().height = height;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }
}
