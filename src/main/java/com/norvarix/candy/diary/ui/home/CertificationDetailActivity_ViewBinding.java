/*
 * Connects CertificationDetailActivity's views to its fields and click handlers and removes those
 * links again in unbind. The constructor finds each view by id under the given root, casts it into
 * the activity field, and gives five of them debounced listeners. These forward to onViewClicked
 * or onFlVideo1Clicked. The views with listeners are kept here so that unbind can detach them
 * after clearing the activity's fields.
 */
package com.norvarix.candy.diary.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class CertificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private CertificationDetailActivity target;

  /**
   * These five views hold listeners, so they are kept here for unbind, which clears the activity's
   * fields before it removes the listeners.
   */
  private View viewIvCandy;

  private View viewTvBack;

  private View viewFlVideo1;

  private View viewIvBannerLeft;

  private View viewIvBannerRight;

  @UiThread
  public CertificationDetailActivity_ViewBinding(CertificationDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has the wrong type; the quoted text only
   * names the field or method in that error.
   */
  @UiThread
  public CertificationDetailActivity_ViewBinding(final CertificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.actionbar_bottom_line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbar_bottom_line'");
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The candy icon, back text and both arrows all call onViewClicked with the clicked view, and
    // the activity chooses its action by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_candy, "field 'ivCandy' and method 'onViewClicked'");
    target.ivCandy = Utils.castView(view, R.id.iv_candy, "field 'ivCandy'", ImageView.class);
    viewIvCandy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvName_ = Utils.findRequiredViewAsType(source, R.id.tv_name_, "field 'tvName_'", TextView.class);
    target.tvNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'tvNameDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    target.ivVideo1Del = Utils.findRequiredViewAsType(source, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    // The video frame alone calls onFlVideo1Clicked, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onFlVideo1Clicked'");
    target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    viewFlVideo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlVideo1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner_left, "field 'ivBannerLeft' and method 'onViewClicked'");
    target.ivBannerLeft = Utils.castView(view, R.id.iv_banner_left, "field 'ivBannerLeft'", ImageView.class);
    viewIvBannerLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner_right, "field 'ivBannerRight' and method 'onViewClicked'");
    target.ivBannerRight = Utils.castView(view, R.id.iv_banner_right, "field 'ivBannerRight'", ImageView.class);
    viewIvBannerRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that are being torn down.
    target.ivHead = null;
    target.actionbar_bottom_line = null;
    target.imageView2 = null;
    target.tvName = null;
    target.ivCandy = null;
    target.tvNameType = null;
    target.banner = null;
    target.tvName_ = null;
    target.tvNameDesc = null;
    target.tvBack = null;
    target.ivVideo1 = null;
    target.ivVideo1Del = null;
    target.flVideo1 = null;
    target.ivBannerLeft = null;
    target.ivBannerRight = null;

    // Each removed listener captured the final target, so detaching it stops these views from
    // keeping the activity reachable.
    viewIvCandy.setOnClickListener(null);
    viewIvCandy = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewFlVideo1.setOnClickListener(null);
    viewFlVideo1 = null;
    viewIvBannerLeft.setOnClickListener(null);
    viewIvBannerLeft = null;
    viewIvBannerRight.setOnClickListener(null);
    viewIvBannerRight = null;
  }
}
