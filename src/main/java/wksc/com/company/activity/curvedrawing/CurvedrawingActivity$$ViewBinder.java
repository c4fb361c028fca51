/*
 * Fills the three view fields of a CurvedrawingActivity from its layout by resource id, and clears
 * them again on unbind. bind has to run after the layout has been set on the activity.
 */
package wksc.com.company.activity.curvedrawing;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class CurvedrawingActivity$$ViewBinder<T extends CurvedrawingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each required lookup throws, quoting the field name, if the id is missing from source.
     * castView then converts the found view to the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
        target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleHeaderBar'");
        target.titleHeaderBar = finder.castView(view, R.id.title_bar, "field 'titleHeaderBar'");
    }

    @Override public void unbind(T target) {
        target.mWebView = null;
        target.mTvLoading = null;
        target.titleHeaderBar = null;
    }
}
