/*
 * Connects the views of the user-info screen to fields of a LoginUserInfoActivity and forwards
 * their clicks, text edits and checked changes to the activity's handler methods. The second
 * constructor does all the work: it looks up each view under a root view, stores it in the
 * activity, and attaches a listener whose callback calls one handler on the activity. Each view
 * that gets a listener, and each text watcher, is also kept in this object so that unbind() can
 * detach exactly what was attached. Build it once after the layout exists, and call unbind() at
 * most once.
 */
package com.norvarix.candy.diary.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class LoginUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats null as "already unbound" and throws on a second
   * call.
   */
  private LoginUserInfoActivity target;

  /**
   * The View fields below hold only the views that received a listener, so unbind() can detach
   * those listeners later; views bound without a listener are not kept here.
   */
  private View view2131296844;

  private View view2131296620;

  /**
   * Kept because removeTextChangedListener() needs the same watcher instance that was added; a new
   * watcher would not match and the old one would stay attached.
   */
  private TextWatcher view2131296620TextWatcher;

  private View view2131297438;

  private View view2131297496;

  private View view2131297458;

  private View view2131297569;

  private View view2131297464;

  private View view2131297123;

  private View view2131297122;

  private View view2131296615;

  private TextWatcher view2131296615TextWatcher;

  @UiThread
  public LoginUserInfoActivity_ViewBinding(LoginUserInfoActivity target) {
    // Searches the activity's whole window from its decor view, so the content layout must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserInfoActivity_ViewBinding(final LoginUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text only names the field in that error message.
    target.rv_hlg = Utils.findRequiredViewAsType(source, R.id.rv_hlg, "field 'rv_hlg'", RecyclerView.class);
    target.chipGroupAffective = Utils.findRequiredViewAsType(source, R.id.ChipGroup_affective, "field 'chipGroupAffective'", ChipGroup.class);
    // A single lookup serves both the field and the listener, and the same view is cast for the
    // field and stored for unbind().
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onIvHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener drops clicks that repeat before the next frame, so a fast double tap
    // calls onIvHeadClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onEtNameClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view2131296620 = view;
    // Only onTextChanged forwards, passing the full current text on every change, including text
    // set by code; the other two callbacks do nothing.
    view2131296620TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEtNameClicked(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296620TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onTvAgeClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAgeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onTvHeightClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onTvCityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skills, "field 'tvSkills' and method 'onTvSkillsClicked'");
    target.tvSkills = Utils.castView(view, R.id.tv_skills, "field 'tvSkills'", TextView.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSkillsClicked();
      }
    });
    target.ivLeftConstellation = Utils.findRequiredViewAsType(source, R.id.iv_left_constellation, "field 'ivLeftConstellation'", ImageView.class);
    target.rvConstellation = Utils.findRequiredViewAsType(source, R.id.rv_constellation, "field 'rvConstellation'", RecyclerView.class);
    target.ivRightConstellation = Utils.findRequiredViewAsType(source, R.id.iv_right_constellation, "field 'ivRightConstellation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    // The handler runs both when the button becomes checked and when it becomes unchecked; p1 is
    // the new checked state and p0 is the button.
    view = Utils.findRequiredView(source, R.id.rb_male, "field 'rbMale' and method 'onMaleCheckedChanged'");
    target.rbMale = Utils.castView(view, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    view2131297123 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMaleCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female, "field 'rbFemale' and method 'onFemaleCheckedChanged'");
    target.rbFemale = Utils.castView(view, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    view2131297122 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFemaleCheckedChanged(p0, p1);
      }
    });
    // Bound as a field only; selection changes reach the activity through the two per-button
    // listeners above, not through the group.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.et_hobby, "field 'etHobby' and method 'onEtHobbyClicked'");
    target.etHobby = Utils.castView(view, R.id.et_hobby, "field 'etHobby'", EditText.class);
    view2131296615 = view;
    view2131296615TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEtHobbyClicked(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296615TextWatcher);
    // These four views are bound as fields only and get no listeners, so unbind() has nothing to
    // detach for them.
    target.tropismAffective = Utils.findRequiredViewAsType(source, R.id.tropism_affective, "field 'tropismAffective'", ChipGroup.class);
    target.tropism1 = Utils.findRequiredViewAsType(source, R.id.tropism_1, "field 'tropism1'", Chip.class);
    target.tropism2 = Utils.findRequiredViewAsType(source, R.id.tropism_2, "field 'tropism2'", Chip.class);
    target.tropism3 = Utils.findRequiredViewAsType(source, R.id.tropism_3, "field 'tropism3'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a later exception here leaves the binding marked as
    // unbound.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of these
    // fields in the activity raises a NullPointerException.
    target.rv_hlg = null;
    target.chipGroupAffective = null;
    target.ivHead = null;
    target.etName = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvCity = null;
    target.tvSkills = null;
    target.ivLeftConstellation = null;
    target.rvConstellation = null;
    target.ivRightConstellation = null;
    target.tvConfirm = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.etHobby = null;
    target.tropismAffective = null;
    target.tropism1 = null;
    target.tropism2 = null;
    target.tropism3 = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable and stops further handler calls.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    ((TextView) view2131296620).removeTextChangedListener(view2131296620TextWatcher);
    view2131296620TextWatcher = null;
    view2131296620 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    ((CompoundButton) view2131297123).setOnCheckedChangeListener(null);
    view2131297123 = null;
    ((CompoundButton) view2131297122).setOnCheckedChangeListener(null);
    view2131297122 = null;
    ((TextView) view2131296615).removeTextChangedListener(view2131296615TextWatcher);
    view2131296615TextWatcher = null;
    view2131296615 = null;
  }
}
