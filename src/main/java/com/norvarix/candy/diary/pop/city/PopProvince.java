/*
 * Shows a centered popup with two linked lists, provinces and their cities, and reports the
 * confirmed pick as a FilterCityDto through OnDataListener. The starting selection comes from a
 * dto passed in or from JSON saved in preferences under a key built from status. Province data
 * comes from the App.cityList cache when it is loaded, or else from an Rx subscription that is
 * cancelled when the popup content detaches. Each constructor builds and shows the popup at once,
 * so a listener set right after construction is still in time, because it is read only on confirm.
 */
package com.norvarix.candy.diary.pop.city;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.util.CollectionVerify;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.PopManager;
import com.norvarix.candy.diary.model.domain.CityListDto;
import com.norvarix.candy.diary.model.domain.FilterCityDto;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class PopProvince implements View.OnClickListener {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private TextView tvConfirm;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private RecyclerView rvProvince;
    private Subscription citySubscription;

    private OnDataListener onDataListener;
    /**
     * Picks the saved entry "PopProvince_" + status, so each status value keeps its own remembered
     * filter.
     */
    private int status = 0;
    private FilterCityDto filterCityDto = new FilterCityDto();

    public PopProvince(Activity context, View anchor, int status) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;
        // When no saved JSON is found or it parses to null, province and district start as "-1"
        // instead.
        String json = SPrefsManager.getPreferences(context, "PopProvince").getString("PopProvince_" + status, "");
        FilterCityDto dto = new Gson().fromJson(json, FilterCityDto.class);
        if (dto != null) {
            filterCityDto = dto;
        } else {
            filterCityDto.setProvince("-1");
            filterCityDto.setDistrict("-1");
        }
        init();
    }

    /**
     * Uses the given dto as the starting selection without reading preferences, and keeps that
     * same object, not a copy.
     */
    public PopProvince(Activity context, View anchor, int status, FilterCityDto filterCityDto) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;
        if (filterCityDto != null) {
            this.filterCityDto = filterCityDto;
        } else {
            this.filterCityDto.setProvince("-1");
            this.filterCityDto.setDistrict("-1");
        }

        init();
    }

    /**
     * Both adapters are created before the data is loaded, because setCityData fills both of them,
     * even when the cache makes that call immediate.
     */
    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_city, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        rvProvince = view.findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        provinceAdapter = new ProvinceAdapter(context);
        CommonItemDecoration decoration = new CommonItemDecoration(context, 1);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_1px));
        rvProvince.addItemDecoration(decoration);
        rvProvince.setAdapter(provinceAdapter);

        RecyclerView rvCity = view.findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cityAdapter = new CityAdapter(context);
        rvCity.setAdapter(cityAdapter);

        if (App.cityList != null) {
            setCityData(App.cityList);
        } else {
            // Errors are ignored, so a failed load leaves both lists empty.
            citySubscription = new PopManager()
                    .cityList()
                    .subscribe(new Observer<List<CityListDto>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<CityListDto> list) {
                            setCityData(list);
                        }
                    });
        }

        // Tapping a province replaces the city list with its children and preselects the first
        // city; a province with no children clears the city list.
        provinceAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityListDto item = provinceAdapter.getItem(position);
                provinceAdapter.setSelect(item);

                List<CityListDto.ChildrenBean> children = item.getChildren();
                if (CollectionVerify.isEffective(children)) {
                    cityAdapter.setData(children);
                    cityAdapter.setSelect(0);
                } else {
                    cityAdapter.setData(null);
                }
            }
        });

        // A city tap only moves the highlight; nothing is saved or reported until confirm.
        cityAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityListDto.ChildrenBean item = cityAdapter.getItem(position);
                cityAdapter.setSelect(item);
            }
        });

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling on detach stops a late onNext from filling the adapters of a popup
                // that is already gone.
                if (citySubscription != null) {
                    citySubscription.unsubscribe();
                }
            }
        });
        popWindows.contentView(view);
        popWindows.show();
    }

    /**
     * Needs at least one province, since the first province's cities are shown by default. For
     * example, with a saved province "12" and city "1203", the province with id "12" is selected,
     * its children replace the city list, and the child with id "1203" is selected. If no province
     * id matches, no province is selected here.
     */
    private void setCityData(List<CityListDto> list) {
        provinceAdapter.setData(list);
        cityAdapter.setData(provinceAdapter.getItem(0).getChildren());

        String province = filterCityDto.getProvince();
        String city = filterCityDto.getCity();
        List<CityListDto> data = provinceAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(province)) {
                CityListDto select = provinceAdapter.setSelect(i);
                List<CityListDto.ChildrenBean> children = select.getChildren();
                cityAdapter.setData(children);

                for (int j = 0; j < children.size(); j++) {
                    CityListDto.ChildrenBean childrenBean = children.get(j);
                    if (childrenBean.getId().equals(city)) {
                        cityAdapter.setSelect(childrenBean);
                        // The province rows are refreshed only after a matching city is found.
                        provinceAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * A missing selection on either side is replaced by a fresh empty bean before its id and name
     * are copied.
     */
    private void confirm() {
        FilterCityDto dto = new FilterCityDto();
        CityListDto selectProvince = provinceAdapter.getSelectItem();
        CityListDto.ChildrenBean selectCity = cityAdapter.getSelectItem();
        if (selectProvince == null) {
            selectProvince = new CityListDto();
        }
        if (selectCity == null) {
            selectCity = new CityListDto.ChildrenBean();
        }
        dto.setProvince(selectProvince.getId().equals("-1") ? "-1" : selectProvince.getId());
        dto.setProvinceName(selectProvince.getAreaName());
        dto.setCity(selectCity.getId().equals("-1") ? "-1" : selectCity.getId());
        dto.setCityName(selectCity.getAreaName());

        // Saving and notifying both depend on a listener being set; without one, the popup only
        // dismisses and the choice is not remembered.
        if (onDataListener != null) {
            String json = new Gson().toJson(dto);
            Logger.e("=====" + json);
            SPrefsManager.getPreferences(context, "PopProvince")
                    .putString("PopProvince_" + status, json);
            onDataListener.onData(dto);
        }

        popWindows.dismiss();
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onData(FilterCityDto dto);
    }

    /**
     * Removes every saved filter for all status values, since they share the one "PopProvince"
     * preference store.
     */
    public static void clear(Context context) {
        SPrefsManager.getPreferences(context, "PopProvince").clear();
    }
}
