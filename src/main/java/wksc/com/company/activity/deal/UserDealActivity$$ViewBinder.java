/*
 * Fills a UserDealActivity's close label, WebView container and status-bar spacer from its layout,
 * and nulls them on unbind. The public WebView field is not set here.
 */
package wksc.com.company.activity.deal;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class UserDealActivity$$ViewBinder<T extends UserDealActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup throws, quoting the field name, if the id is absent from source.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
        target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
        view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
        target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = view;
    }

    @Override public void unbind(T target) {
        target.iv_cancel = null;
        target.ll_view = null;
        target.status = null;
    }
}
