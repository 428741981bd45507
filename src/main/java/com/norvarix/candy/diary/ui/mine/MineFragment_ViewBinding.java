/*
 * Butter Knife binding for MineFragment. The constructor stores seventeen required views in the
 * fragment's fields, then attaches a debounced click listener to seventeen views, each of which
 * forwards the tapped view to onViewClicked. unbind nulls the fields, removes every listener and
 * clears the cached click views, and it throws if run twice.
 */
package com.norvarix.candy.diary.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One cached view per click target. These are needed because unbind must detach listeners even
   * from ll_gtmx, ll_dztk and ll_hhtk, which have no field in MineFragment.
   */
  private View viewIvHeadVideo;

  private View viewLlGrxx;

  private View viewLlGtmx;

  private View viewLlRz;

  private View viewTvHomepage;

  private View viewLlGzLh;

  private View viewLlDztk;

  private View viewLlFbrz;

  private View viewLlSz;

  private View viewLlMx;

  private View viewLlZy;

  private View viewTvCandyNum;

  private View viewLlLxgm;

  private View viewTvVip;

  private View viewLlHhtk;

  private View viewLlYjjy;

  private View viewTvLogin;

  /**
   * Fragments have no window of their own, so only the form that takes an explicit source view
   * exists, and the search root must be passed in.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Field lookups come first. A missing id throws IllegalStateException naming the field before
    // any listener has been attached.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCandyNum = Utils.findRequiredViewAsType(source, R.id.tv_candy_num, "field 'tvCandyNum'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.llRz = Utils.findRequiredViewAsType(source, R.id.ll_rz, "field 'llRz'", LinearLayout.class);
    target.llYjjy = Utils.findRequiredViewAsType(source, R.id.ll_yjjy, "field 'llYjjy'", LinearLayout.class);
    target.llZy = Utils.findRequiredViewAsType(source, R.id.ll_zy, "field 'llZy'", LinearLayout.class);
    target.llGzLh = Utils.findRequiredViewAsType(source, R.id.ll_gz_lh, "field 'llGzLh'", LinearLayout.class);
    target.llFbrz = Utils.findRequiredViewAsType(source, R.id.ll_fbrz, "field 'llFbrz'", LinearLayout.class);
    target.llSz = Utils.findRequiredViewAsType(source, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
    target.llMx = Utils.findRequiredViewAsType(source, R.id.ll_mx, "field 'llMx'", LinearLayout.class);
    target.llLxgm = Utils.findRequiredViewAsType(source, R.id.ll_lxgm, "field 'llLxgm'", LinearLayout.class);
    // Bound as a plain View, so the layout may use any view type for R.id.view.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llGrxx = Utils.findRequiredViewAsType(source, R.id.ll_grxx, "field 'llGrxx'", LinearLayout.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    // Several views bound above as fields, such as iv_head_video, ll_grxx and ll_rz, are looked up
    // again for the click wiring, and each lookup returns the same view object as before.
    view = Utils.findRequiredView(source, R.id.iv_head_video, "method 'onViewClicked'");
    viewIvHeadVideo = view;
    // Unlike DiaryDetailActivity's binding, every target here shares one handler method, so
    // onViewClicked must tell the taps apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, here iv_head_video, which is what lets the shared handler
        // branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grxx, "method 'onViewClicked'");
    viewLlGrxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_gtmx has no matching field, so it is reachable only through this listener and its cached
    // view.
    view = Utils.findRequiredView(source, R.id.ll_gtmx, "method 'onViewClicked'");
    viewLlGtmx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rz, "method 'onViewClicked'");
    viewLlRz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "method 'onViewClicked'");
    viewTvHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gz_lh, "method 'onViewClicked'");
    viewLlGzLh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_dztk likewise has no field, so this listener is the only hook the fragment gets on it.
    view = Utils.findRequiredView(source, R.id.ll_dztk, "method 'onViewClicked'");
    viewLlDztk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fbrz, "method 'onViewClicked'");
    viewLlFbrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sz, "method 'onViewClicked'");
    viewLlSz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mx, "method 'onViewClicked'");
    viewLlMx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zy, "method 'onViewClicked'");
    viewLlZy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_candy_num is both a displayed field, tvCandyNum, and a tap target, so the text view also
    // opens whatever onViewClicked maps to it.
    view = Utils.findRequiredView(source, R.id.tv_candy_num, "method 'onViewClicked'");
    viewTvCandyNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxgm, "method 'onViewClicked'");
    viewLlLxgm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_vip follows the same pattern: its field tvVip shows text, and the same view is tappable.
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
    viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_hhtk is the third click target that has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_hhtk, "method 'onViewClicked'");
    viewLlHhtk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjjy, "method 'onViewClicked'");
    viewLlYjjy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws on a missing id, so a layout lacking tv_login fails only after all the
    // earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the fragment holds no view references once unbind returns; the
    // cached click views are handled afterwards through this binding's own fields.
    target.ivHead = null;
    target.tvName = null;
    target.tvCandyNum = null;
    target.tvVip = null;
    target.llRz = null;
    target.llYjjy = null;
    target.llZy = null;
    target.llGzLh = null;
    target.llFbrz = null;
    target.llSz = null;
    target.llMx = null;
    target.llLxgm = null;
    target.view = null;
    target.tvHomepage = null;
    target.tvLogin = null;
    target.llGrxx = null;
    target.toolBarLayout = null;

    // Within each pair the listener is set to null before the cached reference is dropped, because
    // once the field is null the view can no longer be reached to detach it.
    viewIvHeadVideo.setOnClickListener(null);
    viewIvHeadVideo = null;

    viewLlGrxx.setOnClickListener(null);
    viewLlGrxx = null;

    viewLlGtmx.setOnClickListener(null);
    viewLlGtmx = null;

    viewLlRz.setOnClickListener(null);
    viewLlRz = null;

    viewTvHomepage.setOnClickListener(null);
    viewTvHomepage = null;

    viewLlGzLh.setOnClickListener(null);
    viewLlGzLh = null;

    // ll_dztk's listener is removed only here, since the fragment has no field through which it
    // could be reached.
    viewLlDztk.setOnClickListener(null);
    viewLlDztk = null;

    viewLlFbrz.setOnClickListener(null);
    viewLlFbrz = null;

    viewLlSz.setOnClickListener(null);
    viewLlSz = null;

    viewLlMx.setOnClickListener(null);
    viewLlMx = null;

    viewLlZy.setOnClickListener(null);
    viewLlZy = null;

    viewTvCandyNum.setOnClickListener(null);
    viewTvCandyNum = null;

    viewLlLxgm.setOnClickListener(null);
    viewLlLxgm = null;

    viewTvVip.setOnClickListener(null);
    viewTvVip = null;

    viewLlHhtk.setOnClickListener(null);
    viewLlHhtk = null;

    viewLlYjjy.setOnClickListener(null);
    viewLlYjjy = null;

    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
