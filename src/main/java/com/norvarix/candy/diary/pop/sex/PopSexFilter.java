/*
 * Shows a centered popup where the user picks gender, age, height and sesame-score ranges,
 * orientation, relationship status, constellation and marriage view, then hands the result to a
 * listener. All choices collect in one FilterSexDto that comes either from the caller or from JSON
 * cached in the "PopSexFilter" preferences under a key suffixed with status. The constructor calls
 * init, which builds and shows the views, seeds each control from the DTO and attaches listeners;
 * defaultData then restores the gender, feeling and orientation choices. Range bars and the
 * marriage list write into the DTO as they change, while gender, orientation, feeling and
 * constellation are read only when the confirm button runs confirm, which saves the DTO and calls
 * the listener.
 */
package com.norvarix.candy.diary.pop.sex;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.PopManager;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.FilterSexDto;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * Also acts as the click listener for the three gender rows and the confirm button, telling them
 * apart by view id in onClick.
 */
public class PopSexFilter implements View.OnClickListener {
    private ImageView ivNCheck, ivNvCheck, ivBothCheck;
    private TextView tvConfirm, zm_selected, age_selected, height_selected;
    private RangeSeekBar sbAge, sbHeight, zmHeight;
    private ChipGroup tropismAffective, chipGroupAffective;
    private Chip tropism_1, tropism_2, tropism_3, tropism_4, affective_0, affective_1, affective_2, affective_3, affective_4;
    private OnDataListener onDataListener;
    /**
     * Holds the filter being edited; range listeners and the marriage list mutate it live, and
     * confirm fills in the rest before it is saved and handed out.
     */
    private FilterSexDto customerInfo = new FilterSexDto();
    /**
     * At most one of these three is true at a time; all three may be false after the user taps the
     * checked row again.
     */
    private boolean sexN = false, sexNv = false, sexBoth = false;
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private RecyclerView rvXz, hlgXz;
    private ConstellationAdapter constellationAdapter, hlgAdapter;
    /**
     * Selects the preference key, so each status value keeps its own saved filter.
     */
    private int status;

    /**
     * Restores the last confirmed filter for this status; a null parse result leaves the fresh
     * empty DTO in place, so every control falls back to its default.
     */
    public PopSexFilter(Activity context, View anchor, int status) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;
        String cache = SPrefsManager.getPreferences(context, "PopSexFilter").getString("PopSexFilter_" + status, "");
        FilterSexDto customerInfo = new Gson().fromJson(cache, FilterSexDto.class);
        if (customerInfo != null) {
            this.customerInfo = customerInfo;
        }
        init();
    }

    /**
     * Uses the supplied filter instead of the cache; a null argument keeps the empty DTO.
     */
    public PopSexFilter(Activity context, View anchor, int status, FilterSexDto customerInfo) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;
        if (customerInfo != null) {
            this.customerInfo = customerInfo;
        }
        init();
    }

    /**
     * Must run after customerInfo is set, because every control below is seeded from it and
     * defaultData at the end reads it too.
     */
    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        LayoutInflater from = LayoutInflater.from(context);
        View vContentView = from.inflate(R.layout.pop_filter_sex, null, false);
        ConstraintLayout clSexN = vContentView.findViewById(R.id.cl_sex_n);
        ivNCheck = vContentView.findViewById(R.id.iv_n_check);
        ConstraintLayout clSexNv = vContentView.findViewById(R.id.cl_sex_nv);
        ivNvCheck = vContentView.findViewById(R.id.iv_nv_check);
        ConstraintLayout clSexBoth = vContentView.findViewById(R.id.cl_sex_both);
        ivBothCheck = vContentView.findViewById(R.id.iv_both_check);
        tvConfirm = vContentView.findViewById(R.id.tv_confirm);
        sbAge = vContentView.findViewById(R.id.sb_range_age);
        age_selected = vContentView.findViewById(R.id.age_selected);
        zm_selected = vContentView.findViewById(R.id.zm_selected);
        height_selected = vContentView.findViewById(R.id.height_selected);
        sbAge.setIndicatorTextDecimalFormat("0");
        sbHeight = vContentView.findViewById(R.id.sb_range_height);
        sbHeight.setIndicatorTextDecimalFormat("0");
        zmHeight = vContentView.findViewById(R.id.sb_zhi_ma);
        zmHeight.setIndicatorTextDecimalFormat("0");
        tropismAffective = vContentView.findViewById(R.id.tropism_affective);
        tropism_1 = vContentView.findViewById(R.id.tropism_1);
        tropism_2 = vContentView.findViewById(R.id.tropism_2);
        tropism_3 = vContentView.findViewById(R.id.tropism_3);
        tropism_4 = vContentView.findViewById(R.id.tropism_4);
        chipGroupAffective = vContentView.findViewById(R.id.ChipGroup_affective);
        affective_0 = vContentView.findViewById(R.id.chip_affective_0);
        affective_1 = vContentView.findViewById(R.id.chip_affective_1);
        affective_2 = vContentView.findViewById(R.id.chip_affective_2);
        affective_3 = vContentView.findViewById(R.id.chip_affective_3);
        affective_4 = vContentView.findViewById(R.id.chip_affective_4);
        rvXz = vContentView.findViewById(R.id.rv_xz);
        hlgXz = vContentView.findViewById(R.id.hlg_xz);
        rvXz.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hlgXz.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        constellationAdapter = new ConstellationAdapter(context);
        hlgAdapter = new ConstellationAdapter(context);
        // The same decoration instance spaces both horizontal lists.
        CommonItemDecoration decoration = new CommonItemDecoration(context, 0);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_10dp));
        rvXz.addItemDecoration(decoration);
        hlgXz.addItemDecoration(decoration);
        rvXz.setAdapter(constellationAdapter);
        hlgXz.setAdapter(hlgAdapter);
        // Constellation taps only move the adapter selection; the id is copied into the DTO later,
        // in confirm.
        constellationAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                constellationAdapter.setSelect(constellationAdapter.getItem(position));
            }
        });
        // The first entry has a null id and is selected when no marriage id is stored, so clearing
        // the choice is stored as null.
        List<ConstellationDto> hlgList = new ArrayList<>();
        hlgList.add(new ConstellationDto(null, "不限", TextUtils.isEmpty(customerInfo.getMarryIds())));
        hlgList.add(new ConstellationDto("1", "不婚", "1".equals(customerInfo.getMarryIds())));
        hlgList.add(new ConstellationDto("2", "丁克", "2".equals(customerInfo.getMarryIds())));
        hlgList.add(new ConstellationDto("3", "协议婚姻", "3".equals(customerInfo.getMarryIds())));
        hlgList.add(new ConstellationDto("4", "传统婚姻", "4".equals(customerInfo.getMarryIds())));
        hlgList.add(new ConstellationDto("5", "随缘", "5".equals(customerInfo.getMarryIds())));
        hlgAdapter.setData(hlgList);
        // Scrolls the list so the stored marriage choice is visible; if several items were
        // selected, the last one wins.
        for (int i = 0; i < hlgAdapter.getData().size(); i++) {
            if (hlgAdapter.getItem(i).isSelected()) {
                hlgXz.scrollToPosition(i);
            }
        }
        // Clears every flag before selecting, so only one marriage option stays marked, and writes
        // the id straight into the DTO (null for the first entry).
        hlgAdapter.setOnItemClickListener((view, position) -> {
            for (ConstellationDto datum : hlgAdapter.getData()) {
                datum.isSelected = false;
            }
            hlgAdapter.setSelect(hlgAdapter.getItem(position));
            customerInfo.setMarryIds(hlgAdapter.getItem(position).getId());
        });
        // Loads constellations asynchronously; the list stays empty until onNext runs, and errors
        // are ignored.
        Subscription subscription = new PopManager().constellationList(true).subscribe(new Observer<List<ConstellationDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ConstellationDto> t) {
                constellationAdapter.setData(t);
                // A blank stored id becomes "-1", so an item with id "-1" is preselected; confirm
                // turns "-1" back into null, keeping the round trip consistent.
                String constellation_id = Strings.isBlank(customerInfo.getConstellationId()) ? "-1" : customerInfo.getConstellationId();
                Logger.e("constellation_id:" + constellation_id);
                List<ConstellationDto> data = constellationAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ConstellationDto dto = t.get(i);
                    if (constellation_id.equals(dto.getId())) {
                        Logger.e("constellation_id:" + constellation_id + ";getId:" + dto.getId());
                        constellationAdapter.setSelect(i);
                        constellationAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        clSexN.setOnClickListener(this);
        clSexNv.setOnClickListener(this);
        clSexBoth.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Unsubscribes when the popup content leaves the window, so a late result does not touch
        // the adapter after the popup is dismissed.
        vContentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                subscription.unsubscribe();
            }
        });
        popWindows.contentView(vContentView);
        popWindows.show();

        //年龄范围
        int firstAge = Strings.isBlank(customerInfo.getFirstAge()) ? 17 : (int) Float.parseFloat(customerInfo.getFirstAge());
        // Stored values go through Float before the int cast, so "25.0" or "25.9" both become 25;
        // blank fields fall back to the full ranges: age 17–100, sesame 350–950.
        int endAge = Strings.isBlank(customerInfo.getEndAge()) ? 100 : (int) Float.parseFloat(customerInfo.getEndAge());
        int begin = Strings.isBlank(customerInfo.getSesameLevelStart()) ? 350 : (int) Float.parseFloat(customerInfo.getSesameLevelStart());
        int end = Strings.isBlank(customerInfo.getSesameLevelEnd()) ? 950 : (int) Float.parseFloat(customerInfo.getSesameLevelEnd());
        // Progress is set before the listeners are attached, so these initial values are not
        // written back into the DTO; only later changes are.
        sbAge.setProgress(firstAge, endAge);
        age_selected.setText("年龄范围 " + firstAge + "-" + endAge);
        zmHeight.setProgress(begin, end);
        zm_selected.setText("芝麻积分 " + begin + "-" + end);
        // Truncates each thumb value, e.g. 412.8 becomes "412". Selecting exactly 350–950 stores
        // null for both ends, so the full range is saved as no sesame filter.
        zmHeight.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                int valueBegin = (int) leftValue;
                customerInfo.setSesameLevelStart(valueBegin + "");
                int valueEnd = (int) rightValue;
                customerInfo.setSesameLevelEnd(valueEnd + "");
                if (valueBegin == 350 && valueEnd == 950) {
                    customerInfo.setSesameLevelEnd(null);
                    customerInfo.setSesameLevelStart(null);
                }
                zm_selected.setText("芝麻积分 " + valueBegin + "-" + valueEnd);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // Unlike the sesame bar, the age bar always stores both ends, even at the full range.
        sbAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                int start = (int) leftValue;
                customerInfo.setFirstAge(start + "");
                int end = (int) rightValue;
                customerInfo.setEndAge(end + "");
                Logger.e("sbAge leftValue：" + start + "；sbAge rightValue：" + end);
                age_selected.setText("年龄范围 " + start + "-" + end);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        //身高范围
        int firstHeight = Strings.isBlank(customerInfo.getFirstHeight()) ? 150 : (int) Float.parseFloat(customerInfo.getFirstHeight());
        // Height defaults to 150–250 when unset and is parsed the same way as age.
        int endHeight = Strings.isBlank(customerInfo.getEndHeight()) ? 250 : (int) Float.parseFloat(customerInfo.getEndHeight());
        height_selected.setText("身高范围 " + firstHeight + "-" + endHeight);
        sbHeight.setProgress(firstHeight, endHeight);
        // Always stores truncated start and end heights as strings; the log shows the raw float
        // values.
        sbHeight.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                int start = (int) leftValue;
                customerInfo.setFirstHeight(start + "");
                int end = (int) rightValue;
                customerInfo.setEndHeight(end + "");
                Logger.e("sbHeight leftValue：" + leftValue + "；sbHeight rightValue：" + rightValue);
                height_selected.setText("身高范围 " + start + "-" + end);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // Runs last because it needs the gender icons and chips that init has just looked up.
        defaultData();
    }

    /**
     * Turns the stored codes back into checked controls; its gender branches repeat the onClick
     * toggles starting from the all-false state, so the matching row ends up checked.
     */
    private void defaultData() {
        // Blank gender maps to 3, which falls to the else branch and checks the "both" row; "1"
        // checks the first row and "2" the second.
        int sex = Strings.isBlank(customerInfo.getGender()) ? 3 : Integer.parseInt(customerInfo.getGender());
        if (sex == 1) {
            sexN = !sexN;
            sexNv = false;
            sexBoth = false;
            ivNCheck.setVisibility(sexN ? View.VISIBLE : View.GONE);
            ivNvCheck.setVisibility(View.GONE);
            ivBothCheck.setVisibility(View.GONE);
        } else if (sex == 2) {
            sexNv = !sexNv;
            sexN = false;
            sexBoth = false;
            ivNCheck.setVisibility(View.GONE);
            ivNvCheck.setVisibility(sexNv ? View.VISIBLE : View.GONE);
            ivBothCheck.setVisibility(View.GONE);
        } else {
            sexBoth = !sexBoth;
            sexN = false;
            sexNv = false;
            ivNCheck.setVisibility(View.GONE);
            ivNvCheck.setVisibility(View.GONE);
            ivBothCheck.setVisibility(sexBoth ? View.VISIBLE : View.GONE);
        }
        // Blank feeling status maps to 5, which checks affective_0; codes 1–4 check the chip with
        // the same number, and any other value checks nothing.
        int feel_status = Strings.isBlank(customerInfo.getFeelStatus()) ? 5 : Integer.parseInt(customerInfo.getFeelStatus());
        if (feel_status == 5) {
            affective_0.setChecked(true);
        } else if (feel_status == 1) {
            affective_1.setChecked(true);
        } else if (feel_status == 2) {
            affective_2.setChecked(true);
        } else if (feel_status == 3) {
            affective_3.setChecked(true);
        } else if (feel_status == 4) {
            affective_4.setChecked(true);
        }
        // Orientation codes "0", "1", "2" and "-1" check tropism_1 to tropism_4 in that order;
        // other values leave the group unchecked.
        if (customerInfo.getSexStatus().equals("0")) {
            tropism_1.setChecked(true);
        } else if (customerInfo.getSexStatus().equals("1")) {
            tropism_2.setChecked(true);
        } else if (customerInfo.getSexStatus().equals("2")) {
            tropism_3.setChecked(true);
        } else if (customerInfo.getSexStatus().equals("-1")) {
            tropism_4.setChecked(true);
        }
    }

    /**
     * Each gender row toggles itself and clears the other two, so tapping a checked row leaves
     * none checked; confirm treats that case the same as "both".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_sex_n:
                sexN = !sexN;
                sexNv = false;
                sexBoth = false;
                ivNCheck.setVisibility(sexN ? View.VISIBLE : View.GONE);
                ivNvCheck.setVisibility(View.GONE);
                ivBothCheck.setVisibility(View.GONE);
                break;
            case R.id.cl_sex_nv:
                sexNv = !sexNv;
                sexN = false;
                sexBoth = false;
                ivNCheck.setVisibility(View.GONE);
                ivNvCheck.setVisibility(sexNv ? View.VISIBLE : View.GONE);
                ivBothCheck.setVisibility(View.GONE);
                break;
            case R.id.cl_sex_both:
                sexBoth = !sexBoth;
                sexN = false;
                sexNv = false;
                ivNCheck.setVisibility(View.GONE);
                ivNvCheck.setVisibility(View.GONE);
                ivBothCheck.setVisibility(sexBoth ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * Reads the controls that are not written live into the DTO, then dismisses the popup and
     * reports the whole filter.
     */
    private void confirm() {
        // Code "1" means the first row and "2" the second; "both" and no selection are both stored
        // as null gender.
        if (sexN) customerInfo.setGender("1");
        if (sexNv) customerInfo.setGender("2");
        if (sexBoth) customerInfo.setGender(null);
        if (!sexN && !sexNv && !sexBoth) {
            customerInfo.setGender(null);
        }
        // If no orientation chip is checked, the switch matches nothing and the previous sexStatus
        // value is kept.
        switch (tropismAffective.getCheckedChipId()) {
            case R.id.tropism_1:
                customerInfo.setSexStatus("0");
                break;
            case R.id.tropism_2:
                customerInfo.setSexStatus("1");
                break;
            case R.id.tropism_3:
                customerInfo.setSexStatus("2");
                break;
            case R.id.tropism_4:
                customerInfo.setSexStatus("-1");
                break;
        }
        // With no constellation selected the old id is kept; the "-1" item clears it to null.
        ConstellationDto selectItem = constellationAdapter.getSelectItem();
        if (selectItem != null) {
            if (selectItem.getId().equals("-1")) {
                customerInfo.setConstellationId(null);
            } else {
                customerInfo.setConstellationId(selectItem.getId());
            }
        }
        // affective_0 stores null so that choice adds no feeling filter; with no chip checked, the
        // old value is kept.
        switch (chipGroupAffective.getCheckedChipId()) {
            case R.id.chip_affective_0:
                customerInfo.setFeelStatus(null);
                break;
            case R.id.chip_affective_1:
                customerInfo.setFeelStatus("1");
                break;
            case R.id.chip_affective_2:
                customerInfo.setFeelStatus("2");
                break;
            case R.id.chip_affective_3:
                customerInfo.setFeelStatus("3");
                break;
            case R.id.chip_affective_4:
                customerInfo.setFeelStatus("4");
                break;
        }
        // Dismisses before notifying, so the listener sees the popup already closed.
        popWindows.dismiss();
        Logger.e("=====" + customerInfo.toString());
        // The filter is saved to preferences only when a listener is set, and the listener
        // receives the same DTO instance that was saved, not a copy.
        if (onDataListener != null) {
            String json = new Gson().toJson(customerInfo);
            Logger.e("=====" + json);
            SPrefsManager.getPreferences(context, "PopSexFilter").putString("PopSexFilter_" + status, json);
            onDataListener.onData(customerInfo);
        }
    }

    /**
     * Set this before the user confirms; otherwise confirm only dismisses and the choices are
     * neither saved nor delivered.
     */
    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    /**
     * Clears the whole "PopSexFilter" preference group, so the saved filters for all status values
     * are removed at once.
     */
    public static void clear(Context context) {
        SPrefsManager.getPreferences(context, "PopSexFilter").clear();
    }

    /**
     * Called once per confirm with the populated filter DTO.
     */
    public interface OnDataListener {
        void onData(FilterSexDto customerInfoDto);
    }
}
