/*
 * Binds PersonalFragment's views. Eight clickable views route a debounced click to the single
 * handler onViewClicked and pass it the clicked view, while the other views are only looked up and
 * stored. Each clickable view is also kept in its own field so unbind can remove its listener.
 * unbind clears every bound field and listener only once, and calling it again throws
 * IllegalStateException.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * These eight fields hold the clickable views in the order they are bound; unbind uses them to
   * detach the listeners.
   */
  private View view2131296936;

  private View view2131296925;

  private View view2131296931;

  private View view2131296927;

  private View view2131296934;

  private View view2131296929;

  private View view2131297423;

  private View view2131296670;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Six TextViews (tv_wx, tv_hy, tv_xl, tv_gz, tv_zc, tv_sr) go through the same steps: look up,
    // cast, remember, attach a debounced listener that calls onViewClicked, then bind the
    // ImageView with the matching _lock id. A missing id or a wrong view type fails with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Companion ImageView: only the field is set, with no listener.
    target.tvWxLock = Utils.findRequiredViewAsType(source, R.id.tv_wx_lock, "field 'tvWxLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onViewClicked'");
    target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHyLock = Utils.findRequiredViewAsType(source, R.id.tv_hy_lock, "field 'tvHyLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
    target.tvXl = Utils.castView(view, R.id.tv_xl, "field 'tvXl'", TextView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXlLock = Utils.findRequiredViewAsType(source, R.id.tv_xl_lock, "field 'tvXlLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGzLock = Utils.findRequiredViewAsType(source, R.id.tv_gz_lock, "field 'tvGzLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZcLock = Utils.findRequiredViewAsType(source, R.id.tv_zc_lock, "field 'tvZcLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sr, "field 'tvSr' and method 'onViewClicked'");
    target.tvSr = Utils.castView(view, R.id.tv_sr, "field 'tvSr'", TextView.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSrLock = Utils.findRequiredViewAsType(source, R.id.tv_sr_lock, "field 'tvSrLock'", ImageView.class);
    // iv_jzmx is clickable like the six TextViews, but it is an ImageView and has no _lock
    // companion.
    view = Utils.findRequiredView(source, R.id.iv_jzmx, "field 'ivJzmx' and method 'onViewClicked'");
    target.ivJzmx = Utils.castView(view, R.id.iv_jzmx, "field 'ivJzmx'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only TextViews, bound without listeners.
    target.tvLeijiTouzi = Utils.findRequiredViewAsType(source, R.id.tv_leiji_touzi, "field 'tvLeijiTouzi'", TextView.class);
    target.tvLeijiShoudao = Utils.findRequiredViewAsType(source, R.id.tv_leiji_shoudao, "field 'tvLeijiShoudao'", TextView.class);
    // The LinearLayout ll_mx is the eighth clickable view and uses the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_mx, "field 'llMx' and method 'onViewClicked'");
    target.llMx = Utils.castView(view, R.id.ll_mx, "field 'llMx'", LinearLayout.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", TextView.class);
    target.tvDs = Utils.findRequiredViewAsType(source, R.id.tv_ds, "field 'tvDs'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    target.tvNl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tvNl'", TextView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvSg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'tvSg'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvJn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tvJn'", TextView.class);
    target.tropism = Utils.findRequiredViewAsType(source, R.id.tropism, "field 'tropism'", TextView.class);
    // The field gender is bound to R.id.tv_gender, so its id and field names differ, while tropism
    // and marry use ids that match their field names.
    target.gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'gender'", TextView.class);
    target.marry = Utils.findRequiredViewAsType(source, R.id.marry, "field 'marry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as released.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvWxLock = null;
    target.tvHy = null;
    target.tvHyLock = null;
    target.tvXl = null;
    target.tvXlLock = null;
    target.tvGz = null;
    target.tvGzLock = null;
    target.tvZc = null;
    target.tvZcLock = null;
    target.tvSr = null;
    target.tvSrLock = null;
    target.ivJzmx = null;
    target.tvLeijiTouzi = null;
    target.tvLeijiShoudao = null;
    target.llMx = null;
    target.tvIntroduction = null;
    target.tvSeek = null;
    target.tvDs = null;
    target.tvCs = null;
    target.tvNl = null;
    target.tvXz = null;
    target.tvSg = null;
    target.tvTz = null;
    target.tvAh = null;
    target.tvJn = null;
    target.tropism = null;
    target.gender = null;
    target.marry = null;

    // Listeners are removed through the remembered views, because the matching target fields have
    // just been set to null.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
