/*
 * Connects the twenty-three text views of a layout to the matching fields of a
 * DiggingsClassJinsuFragement and later drops them again. bind looks up each view by id inside the
 * given source, casts it to the field's type and stores it on the target; unbind sets those same
 * fields back to null. The two methods must stay in step with the @Bind fields of the fragment:
 * each field written in bind has to be cleared in unbind.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.view.View;

import butterknife.ButterKnife;

import wksc.com.company.R;

/**
 * The type parameter lets the same binder serve DiggingsClassJinsuFragement or any subclass of it.
 * Because the fields are written directly, they must not be private in the fragment.
 */
public class DiggingsClassJinsuFragement$$ViewBinder<T extends DiggingsClassJinsuFragement> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, and for the fragment source is the inflated ViewGroup
   * passed to ButterKnife.bind. Views are bound in a fixed order, so the first missing id stops
   * binding with an exception and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // text names the field so that message points at the right binding.
    view = finder.findRequiredView(source, R.id.tv_diggings_class_ckxkz, "field 'tv_diggings_class_ckxkz'");
    // castView returns the view typed to the field, TextView here. The same id and description are
    // passed so that a failed cast is reported against this field.
    target.tv_diggings_class_ckxkz = finder.castView(view, R.id.tv_diggings_class_ckxkz, "field 'tv_diggings_class_ckxkz'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_xkzfzjg, "field 'tv_diggings_class_xkzfzjg'");
    target.tv_diggings_class_xkzfzjg = finder.castView(view, R.id.tv_diggings_class_xkzfzjg, "field 'tv_diggings_class_xkzfzjg'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_yxqx, "field 'tv_diggings_class_yxqx'");
    target.tv_diggings_class_yxqx = finder.castView(view, R.id.tv_diggings_class_yxqx, "field 'tv_diggings_class_yxqx'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_xkkcsd, "field 'tv_diggings_class_xkkcsd'");
    target.tv_diggings_class_xkkcsd = finder.castView(view, R.id.tv_diggings_class_xkkcsd, "field 'tv_diggings_class_xkkcsd'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_xkscgm, "field 'tv_diggings_class_xkscgm'");
    target.tv_diggings_class_xkscgm = finder.castView(view, R.id.tv_diggings_class_xkscgm, "field 'tv_diggings_class_xkscgm'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_xkscgms, "field 'tv_diggings_class_xkscgms'");
    target.tv_diggings_class_xkscgms = finder.castView(view, R.id.tv_diggings_class_xkscgms, "field 'tv_diggings_class_xkscgms'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_sjscgm, "field 'tv_diggings_class_sjscgm'");
    target.tv_diggings_class_sjscgm = finder.castView(view, R.id.tv_diggings_class_sjscgm, "field 'tv_diggings_class_sjscgm'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_sjscgms, "field 'tv_diggings_class_sjscgms'");
    target.tv_diggings_class_sjscgms = finder.castView(view, R.id.tv_diggings_class_sjscgms, "field 'tv_diggings_class_sjscgms'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_kcfs, "field 'tv_diggings_class_kcfs'");
    target.tv_diggings_class_kcfs = finder.castView(view, R.id.tv_diggings_class_kcfs, "field 'tv_diggings_class_kcfs'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_kzlx, "field 'tv_diggings_class_kzlx'");
    target.tv_diggings_class_kzlx = finder.castView(view, R.id.tv_diggings_class_kzlx, "field 'tv_diggings_class_kzlx'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_sshy, "field 'tv_diggings_class_sshy'");
    target.tv_diggings_class_sshy = finder.castView(view, R.id.tv_diggings_class_sshy, "field 'tv_diggings_class_sshy'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_kckz, "field 'tv_diggings_class_kckz'");
    target.tv_diggings_class_kckz = finder.castView(view, R.id.tv_diggings_class_kckz, "field 'tv_diggings_class_kckz'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_zckz, "field 'tv_diggings_class_zckz'");
    target.tv_diggings_class_zckz = finder.castView(view, R.id.tv_diggings_class_zckz, "field 'tv_diggings_class_zckz'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_ksgm, "field 'tv_diggings_class_ksgm'");
    target.tv_diggings_class_ksgm = finder.castView(view, R.id.tv_diggings_class_ksgm, "field 'tv_diggings_class_ksgm'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_ksywptc, "field 'tv_diggings_class_ksywptc'");
    target.tv_diggings_class_ksywptc = finder.castView(view, R.id.tv_diggings_class_ksywptc, "field 'tv_diggings_class_ksywptc'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_ptcgs, "field 'tv_diggings_class_ptcgs'");
    target.tv_diggings_class_ptcgs = finder.castView(view, R.id.tv_diggings_class_ptcgs, "field 'tv_diggings_class_ptcgs'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_ptcmc, "field 'tv_diggings_class_ptcmc'");
    target.tv_diggings_class_ptcmc = finder.castView(view, R.id.tv_diggings_class_ptcmc, "field 'tv_diggings_class_ptcmc'");
    // tv_diggings_class_ptcmc_s is bound like the rest. The fragment's initView chooses between it
    // and tv_diggings_class_ptcmc by measured text width, so both must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_diggings_class_ptcmc_s, "field 'tv_diggings_class_ptcmc_s'");
    target.tv_diggings_class_ptcmc_s = finder.castView(view, R.id.tv_diggings_class_ptcmc_s, "field 'tv_diggings_class_ptcmc_s'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_sjptrj, "field 'tv_diggings_class_sjptrj'");
    target.tv_diggings_class_sjptrj = finder.castView(view, R.id.tv_diggings_class_sjptrj, "field 'tv_diggings_class_sjptrj'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_xzptrj, "field 'tv_diggings_class_xzptrj'");
    target.tv_diggings_class_xzptrj = finder.castView(view, R.id.tv_diggings_class_xzptrj, "field 'tv_diggings_class_xzptrj'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_sjdzgd, "field 'tv_diggings_class_sjdzgd'");
    target.tv_diggings_class_sjdzgd = finder.castView(view, R.id.tv_diggings_class_sjdzgd, "field 'tv_diggings_class_sjdzgd'");
    view = finder.findRequiredView(source, R.id.tv_diggings_class_xsjdzgd, "field 'tv_diggings_class_xsjdzgd'");
    target.tv_diggings_class_xsjdzgd = finder.castView(view, R.id.tv_diggings_class_xsjdzgd, "field 'tv_diggings_class_xsjdzgd'");
    // This is the last binding, so adding a field to the fragment means adding a lookup pair here
    // and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.tv_diggings_class_aqd, "field 'tv_diggings_class_aqd'");
    target.tv_diggings_class_aqd = finder.castView(view, R.id.tv_diggings_class_aqd, "field 'tv_diggings_class_aqd'");
  }

  /**
   * Clears every field set by bind so that the target no longer holds the views; after this, each
   * field reads null until bind runs again. Only the references change, not the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_diggings_class_ckxkz = null;
    target.tv_diggings_class_xkzfzjg = null;
    target.tv_diggings_class_yxqx = null;
    target.tv_diggings_class_xkkcsd = null;
    target.tv_diggings_class_xkscgm = null;
    target.tv_diggings_class_xkscgms = null;
    target.tv_diggings_class_sjscgm = null;
    target.tv_diggings_class_sjscgms = null;
    target.tv_diggings_class_kcfs = null;
    target.tv_diggings_class_kzlx = null;
    target.tv_diggings_class_sshy = null;
    target.tv_diggings_class_kckz = null;
    target.tv_diggings_class_zckz = null;
    target.tv_diggings_class_ksgm = null;
    target.tv_diggings_class_ksywptc = null;
    target.tv_diggings_class_ptcgs = null;
    target.tv_diggings_class_ptcmc = null;
    target.tv_diggings_class_ptcmc_s = null;
    target.tv_diggings_class_sjptrj = null;
    target.tv_diggings_class_xzptrj = null;
    target.tv_diggings_class_sjdzgd = null;
    target.tv_diggings_class_xsjdzgd = null;
    // The list mirrors bind field for field; a field left out here would keep its view referenced
    // after unbinding.
    target.tv_diggings_class_aqd = null;
  }
}
