/*
 * Fills the personal-info screen of PersonalInfoActivity from a loaded CustomerInfoDto. onNext
 * keeps the DTO on the activity, builds the five marriage-option items for hlgAdapter, and copies
 * each field into the activity's views by reading and writing the activity's package-visible
 * fields directly. Only height and age are pushed into customerDetailBodyBuilder here; the text
 * fields reach the builder through the activity's text-change handlers when setText fires. The
 * constellation match needs constellationAdapter to already hold its list, and the activity
 * ensures this by starting this load only after that list arrives.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for one customer-info response, tied to the activity instance passed in.
 */
class CustomerInfoObserver extends BaseActivity.BaseObserver<CustomerInfoDto> {
    final PersonalInfoActivity personalInfoActivity;

    CustomerInfoObserver(PersonalInfoActivity personalInfoActivity) {
        // BaseObserver is an inner class of BaseActivity, so the qualified super call binds the
        // given activity as its enclosing instance.
        personalInfoActivity.super();
        this.personalInfoActivity = personalInfoActivity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(CustomerInfoDto customerInfoDto) {
        super.onNext(customerInfoDto);
        personalInfoActivity.mCustomerInfoDto = customerInfoDto;
        List<ConstellationDto> list = new ArrayList<>();
        // An empty or null id string falls back to "1", so a profile with no saved choice shows
        // the first option selected. Selection is a substring test, so "2,4" marks items "2" and
        // "4".
        String celectMids = TextUtils.isEmpty(customerInfoDto.getMarryIds()) ? "1" : customerInfoDto.getMarryIds();
        list.add(new ConstellationDto("1", "不婚", celectMids.contains("1") ? true : false));
        list.add(new ConstellationDto("2", "丁克", celectMids.contains("2") ? true : false));
        list.add(new ConstellationDto("3", "协议婚姻", celectMids.contains("3") ? true : false));
        list.add(new ConstellationDto("4", "传统婚姻", celectMids.contains("4") ? true : false));
        list.add(new ConstellationDto("5", "随缘", celectMids.contains("5") ? true : false));
        personalInfoActivity.hlgAdapter.setData(list);
        // A click toggles the item's flag in this local list, and PersonalInfoActivity reads these
        // flags on confirm to rebuild the comma-separated ids.
        personalInfoActivity.hlgAdapter.setOnItemClickListener((view, position) -> {
            ConstellationDto item = list.get(position);
            item.isSelected = !item.isSelected;
            personalInfoActivity.hlgAdapter.notifyDataSetChanged();
        });


        GlideUtils.loadRoundedCornersImage(personalInfoActivity.mContext, customerInfoDto.getHeadimageUrl(), personalInfoActivity.ivHead, 12);
        //设置昵称
        String nickName = customerInfoDto.getNickName();
        //昵称
        personalInfoActivity.etName.setText(personalInfoActivity.getString(R.string.formart_string, nickName));
        personalInfoActivity.etHobby.setText(personalInfoActivity.getString(R.string.formart_string, customerInfoDto.getHobby()));

        CustomerInfoDto.CustomerInfoBean customerInfoBean = customerInfoDto.getCustomerInfo();
        personalInfoActivity.etIntro.setText(personalInfoActivity.getString(R.string.formart_string, customerInfoBean.getProfile()));
        personalInfoActivity.etClaim.setText(personalInfoActivity.getString(R.string.formart_string, customerInfoBean.getRequirement()));

        // Gender "1" checks male, and any other value, including "2", checks female.
        if (customerInfoBean.getGender().equals("1"))
            personalInfoActivity.male.setChecked(true);
        else personalInfoActivity.female.setChecked(true);
        // Height and age are written to the builder directly because tvAge and tvHeight have only
        // click handlers, not change handlers that would feed the builder.
        personalInfoActivity.customerDetailBodyBuilder.withHeight(String.valueOf(customerInfoDto.getHeight()));
        personalInfoActivity.customerDetailBodyBuilder.withAge(String.valueOf(customerInfoDto.getAge()));
        personalInfoActivity.tvAge.setText(personalInfoActivity.getString(R.string.integer, customerInfoDto.getAge()));
        personalInfoActivity.tvHeight.setText(personalInfoActivity.getString(R.string.integer, customerInfoDto.getHeight()));
        String provinceName = customerInfoBean.getProvinceName();
        String cityName = customerInfoBean.getCityName();

        // Location text works like this: no province shows "不限", a province without a city shows
        // the province alone, and both together give "province-city".
        if (TextUtils.isEmpty(provinceName)) {
            personalInfoActivity.tvCity.setText("不限");
        } else if (TextUtils.isEmpty(cityName)) {
            personalInfoActivity.tvCity.setText(provinceName);
        } else
            personalInfoActivity.tvCity.setText(provinceName + "-" + cityName);
        String oneSkillName = customerInfoDto.getOneSkillName();
        String twoSkillName = customerInfoDto.getTwoSkillName();
        String threeSkillName = customerInfoDto.getThreeSkillName();

        // Skill names are joined with "-" up to the first empty one, so if one and two are set and
        // three is empty, the text is "one-two".
        if (TextUtils.isEmpty(oneSkillName)) {
            personalInfoActivity.tvSkills.setText("不限");
        } else if (TextUtils.isEmpty(twoSkillName)) {
            personalInfoActivity.tvSkills.setText(oneSkillName);
        } else if (TextUtils.isEmpty(threeSkillName)) {
            personalInfoActivity.tvSkills.setText(oneSkillName + "-" + twoSkillName);
        } else
            personalInfoActivity.tvSkills.setText(oneSkillName + "-" + twoSkillName + "-" + threeSkillName);


        int feelStatus = customerInfoDto.getFeelStatus();
        int sexStatus = customerInfoDto.sexStatus;

        // feelStatus 1–4 checks chip1–chip4 and sexStatus 0–2 checks tropism1–tropism3; any other
        // value checks nothing in that group.
        if (feelStatus == 1) personalInfoActivity.chip1.setChecked(true);
        else if (feelStatus == 2) personalInfoActivity.chip2.setChecked(true);
        else if (feelStatus == 3) personalInfoActivity.chip3.setChecked(true);
        else if (feelStatus == 4) personalInfoActivity.chip4.setChecked(true);

        if (sexStatus == 0) personalInfoActivity.tropism1.setChecked(true);
        else if (sexStatus == 1) personalInfoActivity.tropism2.setChecked(true);
        else if (sexStatus == 2) personalInfoActivity.tropism3.setChecked(true);

        // Each row id is parsed as an integer, so a non-numeric id throws NumberFormatException.
        // The loop doesn't stop at a match, so the last matching row wins. Only the adapter's
        // selection changes; the builder gets a constellation id only from a later click.
        int constellationId = customerInfoDto.getConstellationId();
        List<ConstellationDto> data = personalInfoActivity.constellationAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ConstellationDto constellationDto = data.get(i);
            String id = constellationDto.getId();
            if (constellationId == Integer.valueOf(id)) {
                Logger.e("constellationId:" + constellationId);
                Logger.e("id:" + id);
                personalInfoActivity.constellationAdapter.setSelect(i);
                personalInfoActivity.constellationAdapter.notifyDataSetChanged();
            }
        }

    }
}
