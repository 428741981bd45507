/*
 * Connects PersonalInfoActivity's fields to the views of its window and routes their events to the
 * activity. Clicks go through debouncing listeners, text edits through TextWatchers, and the sex
 * choice through checked-change listeners. The constructor finds every view under source and fails
 * at once on a missing id or a wrong type. Each view that gets a listener is kept here, along with
 * each TextWatcher instance, because unbind needs those same objects to detach them. unbind clears
 * the activity's fields and every listener, and may run only once.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

/**
 * target is non-null from construction until unbind; the null check in unbind relies on that.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view2131296606;

  private View view2131296692;

  /**
   * The text fields are kept in pairs of view and watcher. removeTextChangedListener needs the
   * exact watcher instance that was added, so both must survive until unbind.
   */
  private View etNameInput;

  private TextWatcher etNameWatcher;

  private View maleClickView;

  private View femaleClickView;

  private View etHobbyInput;

  private TextWatcher etHobbyWatcher;

  private View etIntroInput;

  private TextWatcher etIntroWatcher;

  private View etClaimInput;

  private TextWatcher etClaimWatcher;

  private View view2131296434;

  private View view2131296447;

  private View view2131296387;

  private View view2131296518;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches the whole window through its decor view. It needs the content view already set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType checks that the id exists under source and casts the view to the
    // given class, throwing otherwise. The quoted field text is used only in that error message;
    // the lookup itself is by id.
    target.titleLeftIcon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'titleLeftIcon'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.titleLeftLayout = Utils.findRequiredViewAsType(source, R.id.title_left_layout, "field 'titleLeftLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRightLayout = Utils.findRequiredViewAsType(source, R.id.title_right_layout, "field 'titleRightLayout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    // ivHead is bound to iv_head_video, so the field name and the id differ; search by the id when
    // editing the layout.
    view = Utils.findRequiredView(source, R.id.iv_head_video, "field 'ivHead' and method 'onIvHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head_video, "field 'ivHead'", ImageView.class);
    view2131296606 = view;
    // Debouncing is shared by all debounced views: after one click, clicks are ignored until a
    // runnable posted to the main thread re-enables them. A fast double tap on confirm therefore
    // calls onTvConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onEtNameClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameInput = view;
    // Only onTextChanged forwards, passing the full current text; the before and after callbacks
    // do nothing. It fires on every edit, and also when code calls setText on etName, so
    // onEtNameClicked sees changes made by code too.
    etNameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etNameWatcher);
    // Each radio button gets its own checked-change listener that forwards the button and its new
    // state. The activity receives unchecked events as well as checked ones and must look at the
    // boolean.
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'onMaleCheckedChanged'");
    target.male = Utils.castView(view, R.id.male, "field 'male'", RadioButton.class);
    maleClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMaleCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'onFemaleCheckedChanged'");
    target.female = Utils.castView(view, R.id.female, "field 'female'", RadioButton.class);
    femaleClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFemaleCheckedChanged(p0, p1);
      }
    });
    // rgSex, tvAge, tvHeight, tvCity and tvSkills are bound as fields only. The clickable rows for
    // age, height, city and skills are bound further down without fields.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_hobby, "field 'etHobby' and method 'onEtHobbyClicked'");
    target.etHobby = Utils.castView(view, R.id.et_hobby, "field 'etHobby'", EditText.class);
    etHobbyInput = view;
    // Same pattern as etName: on each change, including changes from setText, the watcher passes
    // the full text of etHobby to onEtHobbyClicked.
    etHobbyWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etHobbyWatcher);
    target.ivLeftConstellation = Utils.findRequiredViewAsType(source, R.id.iv_left_constellation, "field 'ivLeftConstellation'", ImageView.class);
    target.rvConstellation = Utils.findRequiredViewAsType(source, R.id.rv_constellation, "field 'rvConstellation'", RecyclerView.class);
    target.ivRightConstellation = Utils.findRequiredViewAsType(source, R.id.iv_right_constellation, "field 'ivRightConstellation'", ImageView.class);
    target.ChipGroupAffective = Utils.findRequiredViewAsType(source, R.id.ChipGroup_affective, "field 'ChipGroupAffective'", ChipGroup.class);
    target.tropismAffective = Utils.findRequiredViewAsType(source, R.id.tropism_affective, "field 'tropismAffective'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.et_intro, "field 'etIntro' and method 'onEtIntroClicked'");
    target.etIntro = Utils.castView(view, R.id.et_intro, "field 'etIntro'", EditText.class);
    etIntroInput = view;
    // Forwards the full text of etIntro to onEtIntroClicked on each change; the other two
    // callbacks do nothing.
    etIntroWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEtIntroClicked(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etIntroWatcher);
    view = Utils.findRequiredView(source, R.id.et_claim, "field 'etClaim' and method 'onEtClaimClicked'");
    target.etClaim = Utils.castView(view, R.id.et_claim, "field 'etClaim'", EditText.class);
    etClaimInput = view;
    // Forwards the full text of etClaim to onEtClaimClicked on each change; this watcher instance
    // is kept so unbind can remove it.
    etClaimWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEtClaimClicked(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etClaimWatcher);
    // These seven chips are bound one by one, in addition to the two ChipGroups above, so the
    // activity can reach each chip directly.
    target.chip1 = Utils.findRequiredViewAsType(source, R.id.chip_1, "field 'chip1'", Chip.class);
    target.chip2 = Utils.findRequiredViewAsType(source, R.id.chip_2, "field 'chip2'", Chip.class);
    target.chip3 = Utils.findRequiredViewAsType(source, R.id.chip_3, "field 'chip3'", Chip.class);
    target.chip4 = Utils.findRequiredViewAsType(source, R.id.chip_4, "field 'chip4'", Chip.class);
    target.tropism1 = Utils.findRequiredViewAsType(source, R.id.tropism_1, "field 'tropism1'", Chip.class);
    target.tropism2 = Utils.findRequiredViewAsType(source, R.id.tropism_2, "field 'tropism2'", Chip.class);
    target.tropism3 = Utils.findRequiredViewAsType(source, R.id.tropism_3, "field 'tropism3'", Chip.class);
    target.rv_hlg = Utils.findRequiredViewAsType(source, R.id.rv_hlg, "field 'rv_hlg'", RecyclerView.class);
    // The age, height, city and skill rows have no field. Each is kept here only so its click
    // listener can be removed later, and each handler takes no argument.
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onTvAgeClicked'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAgeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onTvHeightClicked'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onTvCityClicked'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_skill, "method 'onTvSkillsClicked'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSkillsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftIcon = null;
    target.titleLeftTv = null;
    target.titleLeftLayout = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightIcon = null;
    target.titleRightLayout = null;
    target.toolBar = null;
    target.actionbarBottomLine = null;
    target.toolBarLayout = null;
    target.ivHead = null;
    target.tvConfirm = null;
    target.etName = null;
    target.male = null;
    target.female = null;
    target.rgSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvCity = null;
    target.tvSkills = null;
    target.etHobby = null;
    target.ivLeftConstellation = null;
    target.rvConstellation = null;
    target.ivRightConstellation = null;
    target.ChipGroupAffective = null;
    target.tropismAffective = null;
    target.etIntro = null;
    target.etClaim = null;
    target.chip1 = null;
    target.chip2 = null;
    target.chip3 = null;
    target.chip4 = null;
    target.tropism1 = null;
    target.tropism2 = null;
    target.tropism3 = null;
    target.rv_hlg = null;

    // Each view field is nulled right after its listener is removed, so this binding keeps no view
    // alive once unbind returns.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    ((TextView) etNameInput).removeTextChangedListener(etNameWatcher);
    // The watcher is removed before it is nulled because removeTextChangedListener matches by
    // instance. Nulling it first would leave the old watcher on etName, still calling into the
    // activity.
    etNameWatcher = null;
    etNameInput = null;
    ((CompoundButton) maleClickView).setOnCheckedChangeListener(null);
    // Clearing the checked listener stops later check changes from reaching an activity whose
    // fields are now null.
    maleClickView = null;
    ((CompoundButton) femaleClickView).setOnCheckedChangeListener(null);
    femaleClickView = null;
    ((TextView) etHobbyInput).removeTextChangedListener(etHobbyWatcher);
    etHobbyWatcher = null;
    etHobbyInput = null;
    ((TextView) etIntroInput).removeTextChangedListener(etIntroWatcher);
    etIntroWatcher = null;
    etIntroInput = null;
    ((TextView) etClaimInput).removeTextChangedListener(etClaimWatcher);
    etClaimWatcher = null;
    etClaimInput = null;
    // The row listeners are detached last; every listener installed in the constructor has a
    // matching removal in this method.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
  }
}
