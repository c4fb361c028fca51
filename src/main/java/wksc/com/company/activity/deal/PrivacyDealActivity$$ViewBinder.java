/*
 * Fills a PrivacyDealActivity's close area, WebView and status-bar spacer from its layout, and
 * clears them on unbind.
 */
package wksc.com.company.activity.deal;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class PrivacyDealActivity$$ViewBinder<T extends PrivacyDealActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id throws, quoting the field name. The status view needs no cast because its field
     * is a plain View.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel'");
        target.ll_cancel = finder.castView(view, R.id.ll_cancel, "field 'll_cancel'");
        view = finder.findRequiredView(source, R.id.web, "field 'mWebview'");
        target.mWebview = finder.castView(view, R.id.web, "field 'mWebview'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = view;
    }

    @Override public void unbind(T target) {
        target.ll_cancel = null;
        target.mWebview = null;
        target.status = null;
    }
}
