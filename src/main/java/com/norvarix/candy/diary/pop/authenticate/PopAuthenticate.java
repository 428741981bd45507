/*
 * Shows a centred popup with seven chip groups, one for each status field of a filter. The
 * constructor takes the filter either from shared preferences stored as JSON under a key built
 * from status, or from the caller. init shows the popup, and defaultData checks one chip per group
 * from the filter. On confirm, each group's checked chip is written back into the same filter
 * object. When a listener is set, the filter is saved under the same key and handed to it, then
 * the popup closes. In every group the first chip stands for "10" and the second for "1".
 */
package com.norvarix.candy.diary.pop.authenticate;

import android.app.Activity;
import android.content.Context;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.FilterAuthenticationDto;

public class PopAuthenticate implements View.OnClickListener {
    private Activity context;
    private View anchor;
    /**
     * Keeps filters apart: each status value has its own saved entry, "PopAuthenticate_" plus the
     * status.
     */
    private int status;

    private PopWindows popWindows;
    private TextView tvConfirm;

    private ChipGroup cg_sf;
    private ChipGroup cg_xl;
    private ChipGroup cg_sr;
    private ChipGroup cg_zc;
    private ChipGroup cg_gz;
    private ChipGroup cg_wx;
    private ChipGroup cg_hy;

    /**
     * Replaced by the constructors before init runs. confirm later mutates this same instance in
     * place.
     */
    private FilterAuthenticationDto filterAuthenticationDto = new FilterAuthenticationDto();

    private OnDataListener onDataListener;

    public PopAuthenticate(Activity context, View anchor, int status) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;

        // restore the last filter saved for this status
        String lastParams = SPrefsManager.getPreferences(context, "PopAuthenticate").getString("PopAuthenticate_" + status, "");
        // When parsing gives no object, checkParams builds a filter with all seven statuses set to
        // "10".
        FilterAuthenticationDto authenticationDto = new Gson().fromJson(lastParams, FilterAuthenticationDto.class);
        // Must run before init, because defaultData reads this filter to check the chips.
        checkParams(authenticationDto);

        init();
    }

    /**
     * Uses the caller's filter directly and does not read saved preferences.
     */
    public PopAuthenticate(Activity context, View anchor, int status, FilterAuthenticationDto authenticationDto) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;

        if (authenticationDto != null) {
            filterAuthenticationDto = authenticationDto;
        } else {
            checkParams(filterAuthenticationDto);
        }

        init();
    }

    /**
     * With null, builds a filter with all seven statuses "10", which defaultData shows as the
     * first chip checked in every group. Otherwise it adopts the given filter as it is.
     */
    private void checkParams(FilterAuthenticationDto authenticationDto) {
        if (authenticationDto == null) {
            filterAuthenticationDto = new FilterAuthenticationDto();
            filterAuthenticationDto.setAssetsStatus("10");
            filterAuthenticationDto.setIdentityStatus("10");
            filterAuthenticationDto.setIncomeStatus("10");
            filterAuthenticationDto.setJobStatus("10");
            filterAuthenticationDto.setMemberStatus("10");
            filterAuthenticationDto.setQualificationsStatus("10");
            filterAuthenticationDto.setWxStatus("10");
        } else {
            filterAuthenticationDto = authenticationDto;
        }
    }

    /**
     * The seven chip groups found here are read again in confirm. show comes before defaultData,
     * so the chips are checked after the popup is already visible.
     */
    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_authenticate, null, false);

        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        cg_sf = contentView.findViewById(R.id.cg_sf);
        cg_xl = contentView.findViewById(R.id.cg_xl);
        cg_sr = contentView.findViewById(R.id.cg_sr);
        cg_zc = contentView.findViewById(R.id.cg_zc);
        cg_gz = contentView.findViewById(R.id.cg_gz);
        cg_wx = contentView.findViewById(R.id.cg_wx);
        cg_hy = contentView.findViewById(R.id.cg_hy);

        popWindows.contentView(contentView);
        popWindows.show();
        defaultData(contentView);
    }

    /**
     * For each group, a status equal to "1" checks the second chip and any other value checks the
     * first. For example, identity "1" checks chip_sf_1, while "10" checks chip_sf_0. Each of the
     * seven statuses must be non-null here, since equals is called on it.
     */
    private void defaultData(View contentView) {
        boolean checkSFZ = filterAuthenticationDto.getIdentityStatus().equals("1");
        Chip chip_sf_0 = contentView.findViewById(R.id.chip_sf_0);
        Chip chip_sf_1 = contentView.findViewById(R.id.chip_sf_1);
        if (checkSFZ) {
            chip_sf_1.setChecked(true);
        } else {
            chip_sf_0.setChecked(true);
        }

        boolean checkXL = filterAuthenticationDto.getQualificationsStatus().equals("1");
        Chip chip_xl_0 = contentView.findViewById(R.id.chip_xl_0);
        Chip chip_xl_1 = contentView.findViewById(R.id.chip_xl_1);
        if (checkXL) {
            chip_xl_1.setChecked(true);
        } else {
            chip_xl_0.setChecked(true);
        }

        boolean checkSR = filterAuthenticationDto.getIncomeStatus().equals("1");
        Chip chip_sr_0 = contentView.findViewById(R.id.chip_sr_0);
        Chip chip_sr_1 = contentView.findViewById(R.id.chip_sr_1);
        if (checkSR) {
            chip_sr_1.setChecked(true);
        } else {
            chip_sr_0.setChecked(true);
        }

        boolean checkHY = filterAuthenticationDto.getMemberStatus().equals("1");
        Chip chip_hy_0 = contentView.findViewById(R.id.chip_hy_0);
        Chip chip_hy_1 = contentView.findViewById(R.id.chip_hy_1);
        if (checkHY) {
            chip_hy_1.setChecked(true);
        } else {
            chip_hy_0.setChecked(true);
        }

        boolean checkWX = filterAuthenticationDto.getWxStatus().equals("1");
        Chip chip_wx_0 = contentView.findViewById(R.id.chip_wx_0);
        Chip chip_wx_1 = contentView.findViewById(R.id.chip_wx_1);
        if (checkWX) {
            chip_wx_1.setChecked(true);
        } else {
            chip_wx_0.setChecked(true);
        }

        boolean checkGZ = filterAuthenticationDto.getJobStatus().equals("1");
        Chip chip_gz_0 = contentView.findViewById(R.id.chip_gz_0);
        Chip chip_gz_1 = contentView.findViewById(R.id.chip_gz_1);
        if (checkGZ) {
            chip_gz_1.setChecked(true);
        } else {
            chip_gz_0.setChecked(true);
        }

        boolean checkZC = filterAuthenticationDto.getAssetsStatus().equals("1");
        Chip chip_zc_0 = contentView.findViewById(R.id.chip_zc_0);
        Chip chip_zc_1 = contentView.findViewById(R.id.chip_zc_1);
        if (checkZC) {
            chip_zc_1.setChecked(true);
        } else {
            chip_zc_0.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    private void confirm() {

        // Reverses the mapping in defaultData: first chip gives "10", second chip gives "1", and
        // no checked chip gives null. A saved filter therefore reopens with the same chips
        // checked.
        int sfID = cg_sf.getCheckedChipId();
        switch (sfID) {
            case R.id.chip_sf_0:
                filterAuthenticationDto.setIdentityStatus("10");
                break;
            case R.id.chip_sf_1:
                filterAuthenticationDto.setIdentityStatus("1");
                break;
            default:
                filterAuthenticationDto.setIdentityStatus(null);
                break;
        }

        // Same mapping for qualifications: chip_xl_0 gives "10", chip_xl_1 gives "1", no checked
        // chip gives null.
        int xlID = cg_xl.getCheckedChipId();
        switch (xlID) {
            case R.id.chip_xl_0:
                filterAuthenticationDto.setQualificationsStatus("10");
                break;
            case R.id.chip_xl_1:
                filterAuthenticationDto.setQualificationsStatus("1");
                break;
            default:
                filterAuthenticationDto.setQualificationsStatus(null);
                break;
        }

        int srID = cg_sr.getCheckedChipId();
        switch (srID) {
            case R.id.chip_sr_0:
                filterAuthenticationDto.setIncomeStatus("10");
                break;
            case R.id.chip_sr_1:
                filterAuthenticationDto.setIncomeStatus("1");
                break;
            default:
                filterAuthenticationDto.setIncomeStatus(null);
                break;
        }

        // The assets group is cg_zc, and it writes setAssetsStatus.
        int zcID = cg_zc.getCheckedChipId();
        switch (zcID) {
            case R.id.chip_zc_0:
                filterAuthenticationDto.setAssetsStatus("10");
                break;
            case R.id.chip_zc_1:
                filterAuthenticationDto.setAssetsStatus("1");
                break;
            default:
                filterAuthenticationDto.setAssetsStatus(null);
                break;
        }

        int gzID = cg_gz.getCheckedChipId();
        switch (gzID) {
            case R.id.chip_gz_0:
                filterAuthenticationDto.setJobStatus("10");
                break;
            case R.id.chip_gz_1:
                filterAuthenticationDto.setJobStatus("1");
                break;
            default:
                filterAuthenticationDto.setJobStatus(null);
                break;
        }

        // The wx group writes setWxStatus, using the same "10", "1" or null rule.
        int wxID = cg_wx.getCheckedChipId();
        switch (wxID) {
            case R.id.chip_wx_0:
                filterAuthenticationDto.setWxStatus("10");
                break;
            case R.id.chip_wx_1:
                filterAuthenticationDto.setWxStatus("1");
                break;
            default:
                filterAuthenticationDto.setWxStatus(null);
                break;
        }

        // The member group is read last. Its value is still written before saving, so order does
        // not change the saved result.
        int hyID = cg_hy.getCheckedChipId();
        switch (hyID) {
            case R.id.chip_hy_0:
                filterAuthenticationDto.setMemberStatus("10");
                break;
            case R.id.chip_hy_1:
                filterAuthenticationDto.setMemberStatus("1");
                break;
            default:
                filterAuthenticationDto.setMemberStatus(null);
                break;
        }

        // Saving happens only when a listener is set. Without one, nothing is stored and the popup
        // simply closes.
        if (onDataListener != null) {
            String params = new Gson().toJson(filterAuthenticationDto);
            Logger.e("=====" + params);
            // Uses the same file and key the first constructor reads, so the next popup built with
            // this status restores this choice.
            SPrefsManager.getPreferences(context, "PopAuthenticate").putString("PopAuthenticate_" + status, params);
            // The listener gets the same object this popup keeps. Changes it makes are seen here,
            // and changes made here are seen by it.
            onDataListener.onData(filterAuthenticationDto);
        }

        // Runs whether or not a listener was set.
        popWindows.dismiss();
    }


    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }


    /**
     * Calls clear on the preferences file where the filter for every status is saved. A later
     * popup built by the first constructor then starts from the all-"10" defaults.
     */
    public static void clear(Context context) {
        SPrefsManager.getPreferences(context, "PopAuthenticate").clear();
    }

    /**
     * Called from confirm after the filter has been saved, with the filter already updated from
     * the chips.
     */
    public interface OnDataListener {
        void onData(FilterAuthenticationDto authenticationDto);
    }
}
