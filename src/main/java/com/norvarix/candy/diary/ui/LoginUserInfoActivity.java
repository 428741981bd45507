/*
 * Profile form that collects a new user's avatar, nickname, gender, age, height, city, skills,
 * constellation, relationship status, orientation and marriage views into one CustomerDetailBody
 * builder. Text watchers, radio listeners and popup callbacks write into the builder as the user
 * edits, while the chip groups and list adapters are read only when confirm is pressed. The avatar
 * is picked through EasyPhotos and uploaded with FileUpload; its returned URL gates submission.
 * Confirm validates the form, fills the remaining fields, pushes nickname and avatar to the
 * Tencent IM profile, then submits through DiaryManager and, on success, stores the login data,
 * marks the profile as committed and opens MainActivity.
 */
package com.norvarix.candy.diary.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.data.UserProfile;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.PopManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerDetailBody;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.domain.FilterCityDto;
import com.norvarix.candy.diary.model.domain.FilterSkillDto;
import com.norvarix.candy.diary.model.domain.HeightDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.event.LoginEvent;
import com.norvarix.candy.diary.pop.age.PopAge;
import com.norvarix.candy.diary.pop.city.PopProvince;
import com.norvarix.candy.diary.pop.height.PopHeight;
import com.norvarix.candy.diary.pop.sex.ConstellationAdapter;
import com.norvarix.candy.diary.pop.skill.PopSkill;
import com.norvarix.candy.diary.utils.CommonItemDecoration;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Class description: 填写用户资料
 */
public class LoginUserInfoActivity extends BaseActivity {
    /**
     * The age, height, city and skills labels double as state: confirm treats a label that still
     * contains the placeholder 点击选择 as not yet chosen.
     */
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et_hobby)
    EditText etHobby;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Orientation chips; confirm maps tropism_1, tropism_2 and tropism_3 to sexStatus 0, 1 and 2.
     */
    @BindView(R.id.tropism_affective)
    ChipGroup tropismAffective;
    @BindView(R.id.tropism_1)
    Chip tropism1;
    @BindView(R.id.tropism_2)
    Chip tropism2;
    @BindView(R.id.tropism_3)
    Chip tropism3;
    /**
     * Relationship status chips; confirm maps chip_1 to chip_4 to feelStatus "1" to "4" and sends
     * null when none is checked.
     */
    @BindView(R.id.ChipGroup_affective)
    ChipGroup chipGroupAffective;


    @BindView(R.id.rv_constellation)
    RecyclerView rvConstellation;
    /**
     * Horizontal multi-select list of marriage views, backed by hlgAdapter.
     */
    @BindView(R.id.rv_hlg)
    RecyclerView rv_hlg;
    @BindView(R.id.iv_left_constellation)
    ImageView ivLeftConstellation;
    @BindView(R.id.iv_right_constellation)
    ImageView ivRightConstellation;

    /**
     * Single-select constellation list; confirm sends the selected item's id.
     */
    private ConstellationAdapter constellationAdapter;

    /**
     * 资料提交
     */
    private CustomerDetailBody.CustomerDetailBodyBuilder customerDetailBodyBuilder;
    /**
     * Set only by a successful upload; confirm refuses to submit while it is blank.
     */
    private String headimageUrl;
    private DiaryManager diaryManager;
    /**
     * Kept so onDestroy can cancel uploads still pending; stays null if no photo was ever picked.
     */
    private FileUpload fileUpload;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_user_info;
    }

    /**
     * Builds the managers and the request builder before any listener can fire, so later text and
     * check callbacks always have a builder to write into.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        // 婚恋观
        rv_hlg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


        PopManager popManager = new PopManager();
        customerDetailBodyBuilder = CustomerDetailBody.CustomerDetailBodyBuilder.aCustomerDetailBody();
        diaryManager = new DiaryManager();
        // With this default a tropism chip is checked at start, so confirm's orientation switch
        // has a match unless the user clears it.
        tropism1.setChecked(true);// 默认选中第一个情感倾向

        // 星座选择
        rvConstellation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        constellationAdapter = new ConstellationAdapter(mContext);
        constellationAdapter.setChangeBkg(false);
        // One divider decoration is shared by the constellation and marriage-view lists.
        CommonItemDecoration itemDecoration = new CommonItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_10dp));
        rvConstellation.addItemDecoration(itemDecoration);
        rvConstellation.setAdapter(constellationAdapter);

        rv_hlg.addItemDecoration(itemDecoration);
        // The hlgAdapter field is declared at the end of the class and assigned only here.
        hlgAdapter = new ConstellationAdapter(mContext);
        rv_hlg.setAdapter(hlgAdapter);


        constellationAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Clicking a constellation replaces the current selection with the tapped item.
                constellationAdapter.setSelect(constellationAdapter.getItem(position));
            }
        });
        // The constellation list arrives asynchronously; once it does, position 0 is selected so a
        // selection exists even if the user never taps.
        Subscription constellationSub = popManager
                .constellationList(false)
                .subscribe(new BaseObserver<List<ConstellationDto>>() {
                    @Override
                    public void onNext(List<ConstellationDto> model) {
                        super.onNext(model);
                        constellationAdapter.setData(model);
                        constellationAdapter.setSelect(0);
                    }
                });
        // Added to subs alongside the submit subscription from confirm.
        subs.add(constellationSub);

        // 情感状态
        chipGroupAffective.getCheckedChipId();
        // Only logs the change; the checked chip is read again when confirm is pressed.
        chipGroupAffective.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                Logger.e("当前选中的：" + checkedId);
            }
        });

        // 婚恋观
        List<ConstellationDto> list = new ArrayList<>();
        list.add(new ConstellationDto("1", "不婚", true));
        list.add(new ConstellationDto("2", "丁克", false));
        list.add(new ConstellationDto("3", "协议婚姻", false));
        list.add(new ConstellationDto("4", "传统婚姻", false));
        list.add(new ConstellationDto("5", "随缘", false));
        hlgAdapter.setData(list);
        hlgAdapter.setChangeBkg(false);
        // Tapping flips the item's flag in this local list, so any number of options can be
        // selected at once, and then redraws the list.
        hlgAdapter.setOnItemClickListener((itemView, position) -> {
            ConstellationDto dto = list.get(position);
            dto.isSelected = !dto.isSelected;
            hlgAdapter.notifyDataSetChanged();
        });


    }


    @OnTextChanged(R.id.et_name)
    public void onEtNameClicked(CharSequence sequence) {
        // Every edit overwrites the nickname; confirm also reads etName directly for validation
        // and for the IM profile.
        customerDetailBodyBuilder.withNickName(sequence.toString());
    }

    @OnCheckedChanged(R.id.rb_male)
    public void onMaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Gender is set as the radio changes, and confirm sets it again from rgSex, so the
            // final value follows the checked button.
            customerDetailBodyBuilder.withGender("1");
        }
    }

    @OnCheckedChanged(R.id.rb_female)
    public void onFemaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customerDetailBodyBuilder.withGender("2");
        }
    }

    @OnClick(R.id.tv_age)
    public void onTvAgeClicked() {
        // The age popup returns a HeightDto whose getHeight value is used as the age, sent as a
        // string and shown through the integer format.
        PopAge popAge = new PopAge(this, tvCity);
        popAge.setOnDataListener(new PopAge.OnDataListener() {
            @Override
            public void onData(HeightDto filterCityDto) {
                customerDetailBodyBuilder.withAge(String.valueOf(filterCityDto.getHeight()));
                tvAge.setText(getString(R.string.integer, filterCityDto.getHeight()));
            }
        });
    }

    @OnClick(R.id.tv_height)
    public void onTvHeightClicked() {
        // The chosen height is stored as a string and shown through the same integer format as
        // age.
        PopHeight popHeight = new PopHeight(this, tvCity);
        popHeight.setOnDataListener(new PopHeight.OnDataListener() {
            @Override
            public void onData(HeightDto filterCityDto) {
                customerDetailBodyBuilder.withHeight(String.valueOf(filterCityDto.getHeight()));
                tvHeight.setText(getString(R.string.integer, filterCityDto.getHeight()));
            }
        });
    }

    @OnClick(R.id.tv_city)
    public void onTvCityClicked() {
        PopProvince cityPopWindow = new PopProvince(this, tvCity, 1);
        cityPopWindow.setOnDataListener(new PopProvince.OnDataListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onData(FilterCityDto filterCityDto) {
                // The builder gets the ids, and the label gets names: an empty or 不限 province
                // shows 不限, an empty or 不限 city shows only the province, otherwise it shows
                // "province-city", e.g. "A-B".
                customerDetailBodyBuilder.withCity(filterCityDto.getCity());
                customerDetailBodyBuilder.withProvince(filterCityDto.getProvince());

                String provinceName = filterCityDto.getProvinceName();
                String cityName = filterCityDto.getCityName();
                if (TextUtils.isEmpty(provinceName) || provinceName.equals("不限")) {
                    tvCity.setText("不限");
                } else {
                    if (TextUtils.isEmpty(cityName) || cityName.equals("不限")) {
                        tvCity.setText(provinceName);
                    } else {
                        tvCity.setText(provinceName + "-" + cityName);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_skills)
    public void onTvSkillsClicked() {

        PopSkill mPopWindow = new PopSkill(this, tvCity, 1);
        mPopWindow.setOnDataListener(new PopSkill.OnDataListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onData(FilterSkillDto filterCityDto) {
                // All three skill ids go to the builder unchanged, while the label joins names up
                // to the first empty or 不限 level, e.g. one "A", two "B", three empty gives "A-B".
                customerDetailBodyBuilder.withOneSkillId(filterCityDto.getOneSkillId());
                customerDetailBodyBuilder.withTwoSkillId(filterCityDto.getTwoSkillId());
                customerDetailBodyBuilder.withThreeSkillId(filterCityDto.getThreeSkillId());

                String oneSkillIdName = filterCityDto.getOneSkillIdName();
                String twoSkillIdName = filterCityDto.getTwoSkillIdName();
                String threeSkillIdName = filterCityDto.getThreeSkillIdName();

                if (TextUtils.isEmpty(oneSkillIdName) || oneSkillIdName.equals("不限")) {
                    tvSkills.setText("不限");
                } else {
                    if (TextUtils.isEmpty(twoSkillIdName) || twoSkillIdName.equals("不限")) {
                        tvSkills.setText(oneSkillIdName);
                    } else {
                        if (TextUtils.isEmpty(threeSkillIdName) || threeSkillIdName.equals("不限")) {
                            tvSkills.setText(oneSkillIdName + "-" + twoSkillIdName);
                        } else {
                            tvSkills.setText(oneSkillIdName + "-" + twoSkillIdName + "-" + threeSkillIdName);
                        }
                    }
                }
            }
        });
    }

    @OnTextChanged(R.id.et_hobby)
    public void onEtHobbyClicked(CharSequence sequence) {
        // Every edit overwrites the hobby text; hobby is not checked by confirm.
        customerDetailBodyBuilder.withHobby(sequence.toString());
    }

    @OnClick(R.id.iv_head)
    public void onIvHeadClicked() {
        easyPhotosCreatePhoto();
    }

    private void easyPhotosCreatePhoto() {
        // The album allows one photo, with the puzzle and clean menus turned off, and the result
        // goes straight to upload.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        uploadImage(photos);
                    }
                });
    }

    private void uploadImage(ArrayList<Photo> photos) {
        // showMessage shows the loading dialog, and both error and success hide it again.
        fileUpload = FileUpload.build(photos, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String msg) {
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override

            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> list, ApiDataResult<FileDto> data) {
                showLoading(false, "文件正在上传中...");

                // The album allows one photo, so the first result entry is the uploaded avatar;
                // its URL is shown rounded and stored both in the field and in the builder.
                headimageUrl = list.get(0).getData().getImageUrl();

                GlideUtils.loadRoundedCornersImage(mContext,
                        headimageUrl,
                        ivHead, 12);
                customerDetailBodyBuilder.withHeadimageUrl(headimageUrl);
            }
        });
        // Starts the upload set up above.
        fileUpload.uploading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels uploads still pending when the screen closes; skipped when no photo was picked.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // Checks run in a fixed order (avatar, nickname, age, height, city) and only the first
        // missing item is reported; skills and hobby are not required.
        String userName = etName.getText().toString();
        if (Strings.isBlank(headimageUrl)) {
            showMsg("请上传头像");
        } else if (TextUtils.isEmpty(userName)) {
            showMsg("请输入昵称");
        } else if (tvAge.getText().toString().contains("点击选择")) {
            showMsg("请选择年龄");
        } else if (tvHeight.getText().toString().contains("点击选择")) {
            showMsg("请选择身高");
        } else if (tvCity.getText().toString().contains("点击选择")) {
            showMsg("请选择城市");
        } else {
            // Relationship status comes from whichever chip is checked now, not from the logging
            // listener.
            switch (chipGroupAffective.getCheckedChipId()) {
                case R.id.chip_1://单身
                    customerDetailBodyBuilder.withFeelStatus("1");
                    break;
                case R.id.chip_2:
                    customerDetailBodyBuilder.withFeelStatus("2");
                    break;
                case R.id.chip_3:
                    customerDetailBodyBuilder.withFeelStatus("3");
                    break;
                case R.id.chip_4:
                    customerDetailBodyBuilder.withFeelStatus("4");
                    break;
                default:
                    customerDetailBodyBuilder.withFeelStatus(null);
                    break;
            }

            // No default branch: with no orientation chip checked, no sexStatus is set.
            switch (tropismAffective.getCheckedChipId()) {
                case R.id.tropism_1:
                    customerDetailBodyBuilder.withSexStatus(0);
                    break;
                case R.id.tropism_2:
                    customerDetailBodyBuilder.withSexStatus(1);
                    break;
                case R.id.tropism_3:
                    customerDetailBodyBuilder.withSexStatus(2);
                    break;
            }

            // Re-derives gender from the radio group so the submitted value matches what is
            // checked.
            switch (rgSex.getCheckedRadioButtonId()) {
                case R.id.rb_female://女性
                    customerDetailBodyBuilder.withGender("2");
                    break;
                case R.id.rb_male:
                    customerDetailBodyBuilder.withGender("1");
                    break;
            }

            // 星座
            ConstellationDto constellation = constellationAdapter.getSelectItem();
            // A null selection leaves the constellation id unset.
            if (constellation != null) {
                customerDetailBodyBuilder.withConstellationId(constellation.getId());
            }

            //婚恋观
            if (hlgAdapter != null) {
                // Joins the ids of selected marriage views with commas, e.g. options 2 and 4
                // selected give "2,4," before trimming.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < hlgAdapter.getData().size(); i++) {
                    ConstellationDto item = hlgAdapter.getItem(i);
                    if (item.isSelected) {
                        stringBuffer.append(item.getId());
                        stringBuffer.append(",");
                    }
                }
                String s = stringBuffer.toString();

                // Removes the one trailing comma, turning "2,4," into "2,4".
                if (s.endsWith(",")) {
                    s = stringBuffer.toString().substring(0, s.length() - 1);
                }
                // With nothing selected the string is empty and "1", the first option's id, is
                // sent instead.
                customerDetailBodyBuilder.withMarryIds(TextUtils.isEmpty(s) ? "1" : s);
            }

            // 先同步腾讯云
            HashMap<String, Object> profileMap = new HashMap<>();
            // The nickname and avatar are sent under the IM profile keys Tag_Profile_IM_Nick and
            // Tag_Profile_IM_Image.
            profileMap.put("Tag_Profile_IM_Nick", userName);
            if (!TextUtils.isEmpty(headimageUrl))
                profileMap.put("Tag_Profile_IM_Image", headimageUrl);
            // The IM update is not awaited: its result is only logged, and the server submission
            // below starts right away whether it succeeds or fails.
            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Logger.e("modifySelfProfile failed: " + i + " desc" + s);
                }

                @Override
                public void onSuccess() {
                    Logger.e("modifySelfProfile success");
                }
            });

            // The customer id comes from the logged-in session, set just before build so the
            // request carries it.
            customerDetailBodyBuilder.withCustomerId(Server.I.getId());
            Subscription subscription = diaryManager.customerDetail(customerDetailBodyBuilder.build()).subscribe(new BaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean model) {
                    super.onNext(model);

                    // On success the nickname is saved to the session first, then persisted with
                    // id, access token and avatar through LoginRegisterManager.
                    Server.I.setNickName(userName);

                    LoginRegisterManager loginRegisterManager = new LoginRegisterManager(mContext);
                    LoginDto loginDto = new LoginDto();
                    loginDto.setId(Server.I.getId());
                    loginDto.setNickName(userName);
                    loginDto.setAccess_token(Server.I.getAccess_token());
                    if (!TextUtils.isEmpty(headimageUrl)) {
                        Server.I.setHeadimageUrl(headimageUrl);
                        loginDto.setHeadimageUrl(headimageUrl);
                    }
                    loginRegisterManager.saveUserInfo(loginDto);

                    // Records that the profile has been submitted.
                    UserProfile.getInstance(LoginUserInfoActivity.this).isCommitUserInfo(true);

                    showMsg("成功");
                    // finish only schedules the close, so the event post and the start of
                    // MainActivity below still run.
                    finish();

                    EventBus.getDefault().post(new LoginEvent());
                    readyGo(MainActivity.class);
                }
            });
            // Kept in subs alongside the constellation subscription.
            subs.add(subscription);
        }
    }

    /**
     * Shared by the setup in initViewsAndEvents and the marriage-view join in confirm.
     */
    private ConstellationAdapter hlgAdapter;
}
