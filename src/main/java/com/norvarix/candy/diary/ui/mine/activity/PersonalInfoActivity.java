/*
 * Lets the signed-in user edit their profile and save it. initViewsAndEvents loads the
 * constellation list and then the current profile through CustomerInfoObserver, which fills the
 * views. From then on, each edit is written into customerDetailBodyBuilder by ButterKnife text,
 * check and click handlers or by picker popups. Tapping the avatar runs pick, crop and upload,
 * which leaves the uploaded URL in headimageUrl and in the builder. Confirm copies chip state and
 * marriage choices into the builder, updates the IM profile, sends the built body, and on success
 * updates Server.I and the stored login info before closing.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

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
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.PopManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerDetailBody;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.domain.FilterCityDto;
import com.norvarix.candy.diary.model.domain.FilterSkillDto;
import com.norvarix.candy.diary.model.domain.HeightDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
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
import com.norvarix.crop.CropImage;
import com.norvarix.crop.CropImageView;
import com.norvarix.crop.UriFile;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * Fields without a private modifier are read and written by CustomerInfoObserver in the same
 * package.
 */
public class PersonalInfoActivity extends BaseActivity {
  @BindView(R.id.actionbar_bottom_line)
  View actionbarBottomLine;
  @BindView(R.id.title_left_icon)
  ImageView titleLeftIcon;
  @BindView(R.id.title_left_tv)
  TextView titleLeftTv;
  @BindView(R.id.title_left_layout)
  LinearLayout titleLeftLayout;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.title_right_icon)
  ImageView titleRightIcon;
  @BindView(R.id.title_right_tv)
  TextView titleRightTv;
  @BindView(R.id.title_right_layout)
  LinearLayout titleRightLayout;
  @BindView(R.id.tool_bar)
  Toolbar toolBar;
  @BindView(R.id.tool_bar_layout)
  LinearLayout toolBarLayout;
  @BindView(R.id.iv_head_video)
  ImageView ivHead;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.male)
  RadioButton male;
  @BindView(R.id.female)
  RadioButton female;
  @BindView(R.id.rg_sex)
  RadioGroup rgSex;
  /**
   * Adapter for the five marriage options. CustomerInfoObserver fills it, and the selected flags
   * on its items are read back on confirm.
   */
  ConstellationAdapter hlgAdapter;
  @BindView(R.id.rv_hlg)
  RecyclerView rv_hlg;
  @BindView(R.id.tv_height)
  TextView tvHeight;
  @BindView(R.id.tv_age)
  TextView tvAge;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.tv_skills)
  TextView tvSkills;
  @BindView(R.id.et_hobby)
  EditText etHobby;
  @BindView(R.id.rv_constellation)
  RecyclerView rvConstellation;
  @BindView(R.id.iv_left_constellation)
  ImageView ivLeftConstellation;
  @BindView(R.id.iv_right_constellation)
  ImageView ivRightConstellation;
  @BindView(R.id.et_intro)
  EditText etIntro;
  @BindView(R.id.et_claim)
  EditText etClaim;
  @BindView(R.id.tropism_1)
  Chip tropism1;
  @BindView(R.id.tropism_2)
  Chip tropism2;
  @BindView(R.id.tropism_3)
  Chip tropism3;
  @BindView(R.id.tropism_affective)
  ChipGroup tropismAffective;
  @BindView(R.id.chip_1)
  Chip chip1;
  @BindView(R.id.chip_2)
  Chip chip2;
  @BindView(R.id.chip_3)
  Chip chip3;
  @BindView(R.id.chip_4)
  Chip chip4;
  @BindView(R.id.ChipGroup_affective)
  ChipGroup ChipGroupAffective;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  /**
   * Collects every edited value until confirm builds the request. It is created in
   * initViewsAndEvents, and every handler below depends on it existing.
   */
  CustomerDetailBody.CustomerDetailBodyBuilder customerDetailBodyBuilder;
  /**
   * Constellation picker list. Its rows come from PopManager, and the loaded profile decides which
   * row is selected.
   */
  ConstellationAdapter constellationAdapter;
  private DiaryManager diaryManager;
  /**
   * The profile as last loaded. On save, it supplies the head URL when no new avatar was uploaded.
   */
  CustomerInfoDto mCustomerInfoDto;
  /**
   * Kept so onDestroy can cancel an upload; it stays null if no avatar was ever picked.
   */
  private FileUpload fileUpload;
  /**
   * Remote URL of the newly uploaded avatar. It is null until an upload succeeds, and confirm
   * sends it to the IM profile and the login store only when it is non-empty.
   */
  private String headimageUrl;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_persenal_info;
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    setTitle("个人信息");
    PopManager pm = new PopManager();
    customerDetailBodyBuilder = CustomerDetailBody.CustomerDetailBodyBuilder.aCustomerDetailBody();
    diaryManager = new DiaryManager();
    // Each list gets its own horizontal layout manager because a LayoutManager can be attached to
    // only one RecyclerView.
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    rvConstellation.setLayoutManager(layoutManager);
    LinearLayoutManager hlgLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    rv_hlg.setLayoutManager(hlgLayoutManager);

    constellationAdapter = new ConstellationAdapter(mContext);
    hlgAdapter = new ConstellationAdapter(mContext);
    constellationAdapter.setChangeBkg(false);
    hlgAdapter.setChangeBkg(false);
    CommonItemDecoration itemDecoration = new CommonItemDecoration(mContext, 0);
    itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_10dp));
    rvConstellation.addItemDecoration(itemDecoration);
    rv_hlg.addItemDecoration(itemDecoration);
    rvConstellation.setAdapter(constellationAdapter);
    rv_hlg.setAdapter(hlgAdapter);

    constellationAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {
        constellationAdapter.setSelect(constellationAdapter.getItem(position));
      }
    });

    // The profile load is started inside onNext so CustomerInfoObserver finds the constellation
    // rows already in the adapter. Selecting row 0 first gives a default when the saved id matches
    // no row.
    Subscription subscribe = pm.constellationList(false).subscribe(new BaseObserver<List<ConstellationDto>>() {

      @Override
      public void onNext(List<ConstellationDto> list) {
        super.onNext(list);
        constellationAdapter.setData(list);
        constellationAdapter.setSelect(0);
        customerInfo();
      }
    });
    subs.add(subscribe);

    // A click moves the selection to the tapped item and writes its id into the builder. This is
    // the only place a constellation id enters the request.
    constellationAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {
        constellationAdapter.setSelect(constellationAdapter.getItem(position));
        ConstellationDto selectItem = constellationAdapter.getSelectItem();
        customerDetailBodyBuilder.withConstellationId(selectItem.getId());
      }
    });


  }

  /**
   * Requests the profile for the id held in Server.I and hands the result to CustomerInfoObserver,
   * which fills the screen.
   */
  private void customerInfo() {
    DiamondStatusBody ct = DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
            .withCustomerId(Server.I.getId()).build();

    Subscription subscription = diaryManager.customerInfo(ct)
            .subscribe(new CustomerInfoObserver(this));
    subs.add(subscription);
  }

  @OnClick(R.id.iv_head_video)
  public void onIvHeadClicked() {
    easyPhotosCreatePhoto();
  }


  /**
   * Also fires when CustomerInfoObserver calls setText, so the loaded nickname reaches the builder
   * without any typing.
   */
  @OnTextChanged(R.id.et_name)
  public void onEtNameClicked(CharSequence s) {
    customerDetailBodyBuilder.withNickName(s.toString());
  }

  /**
   * Male writes gender "1" and female writes "2", matching how CustomerInfoObserver reads them. An
   * uncheck writes nothing, since the other button's check does.
   */
  @OnCheckedChanged(R.id.male)
  public void onMaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked)
      customerDetailBodyBuilder.withGender("1");
  }

  @OnCheckedChanged(R.id.female)
  public void onFemaleCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked)
      customerDetailBodyBuilder.withGender("2");
  }

  @OnClick(R.id.tv_age)
  public void onTvAgeClicked() {
    // The popup returns a HeightDto whose getHeight value is the picked age. It goes to the
    // builder as a string and to the label through the integer format.
    PopAge popAge = new PopAge(this, tvCity);
    popAge.setOnDataListener(new PopAge.OnDataListener() {
      @Override
      public void onData(HeightDto dto) {
        customerDetailBodyBuilder.withAge(String.valueOf(dto.getHeight()));
        tvAge.setText(getString(R.string.integer, dto.getHeight()));
      }
    });
  }

  @OnClick(R.id.tv_height)
  public void onTvHeightClicked() {
    // Same flow as age: the picked height goes to the builder as a string and to tvHeight as
    // formatted text.
    PopHeight popHeight = new PopHeight(this, tvCity);
    popHeight.setOnDataListener(new PopHeight.OnDataListener() {
      @Override
      public void onData(HeightDto dto) {
        customerDetailBodyBuilder.withHeight(String.valueOf(dto.getHeight()));
        tvHeight.setText(getString(R.string.integer, dto.getHeight()));
      }
    });
  }

  @OnClick(R.id.tv_city)
  public void onTvCityClicked() {
    PopProvince popProvince = new PopProvince(this, tvCity, 0);
    popProvince.setOnDataListener(new PopProvince.OnDataListener() {
      @Override
      @SuppressLint("SetTextI18n")
      public void onData(FilterCityDto dto) {
        // The builder gets the raw city and province values. The label treats an empty name or
        // "不限" as unset, so province A with city "不限" shows just "A".
        customerDetailBodyBuilder.withCity(dto.getCity());
        customerDetailBodyBuilder.withProvince(dto.getProvince());
        String provinceName = dto.getProvinceName();
        String cityName = dto.getCityName();
        if (!TextUtils.isEmpty(provinceName) && !provinceName.equals("不限")) {
          if (!TextUtils.isEmpty(cityName) && !cityName.equals("不限"))
            tvCity.setText(provinceName + "-" + cityName);
          else tvCity.setText(provinceName);
        } else tvCity.setText("不限");
      }
    });
  }

  @OnClick(R.id.tv_skills)
  public void onTvSkillsClicked() {
    PopSkill popSkill = new PopSkill(this, tvCity, 1);
    popSkill.setOnDataListener(new PopSkill.OnDataListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onData(FilterSkillDto dto) {
        // All three skill ids go to the builder unchanged, while the label stops at the first
        // empty or "不限" name.
        customerDetailBodyBuilder.withOneSkillId(dto.getOneSkillId());
        customerDetailBodyBuilder.withTwoSkillId(dto.getTwoSkillId());
        customerDetailBodyBuilder.withThreeSkillId(dto.getThreeSkillId());
        String oneSkillIdName = dto.getOneSkillIdName();
        String twoSkillIdName = dto.getTwoSkillIdName();
        String threeSkillIdName = dto.getThreeSkillIdName();
        if (!TextUtils.isEmpty(oneSkillIdName) && !oneSkillIdName.equals("不限")) {
          if (!TextUtils.isEmpty(twoSkillIdName) && !twoSkillIdName.equals("不限")) {
            if (!TextUtils.isEmpty(threeSkillIdName) && !threeSkillIdName.equals("不限"))
              tvSkills.setText(oneSkillIdName + "-" + twoSkillIdName + "-" + threeSkillIdName);

            else tvSkills.setText(oneSkillIdName + "-" + twoSkillIdName);
          } else tvSkills.setText(oneSkillIdName);
        } else tvSkills.setText("不限");
      }
    });
  }


  /**
   * This handler and the two below keep hobby, intro and requirement in the builder on every
   * change, including the initial fill.
   */
  @OnTextChanged(R.id.et_hobby)
  public void onEtHobbyClicked(CharSequence s) {
    customerDetailBodyBuilder.withHobby(s.toString());
  }

  @OnTextChanged(R.id.et_intro)
  public void onEtIntroClicked(CharSequence s) {
    customerDetailBodyBuilder.withProfile(s.toString());
  }

  @OnTextChanged(R.id.et_claim)
  public void onEtClaimClicked(CharSequence s) {
    customerDetailBodyBuilder.withRequirement(s.toString());
  }

  @OnClick(R.id.tv_confirm)
  public void onTvConfirmClicked() {
    // Chip groups are read only at confirm time. Sex status maps tropism1–3 to 0–2, and with no
    // chip checked, withSexStatus is not called.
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
    // Feel status maps chip1–4 to "1"–"4" and sends null when no chip is checked.
    switch (ChipGroupAffective.getCheckedChipId()) {
      case R.id.chip_1:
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

    String nickName = etName.getText().toString();

    // A blank nickname stops the save before any network call, so neither the IM profile nor the
    // server is updated.
    if (Strings.isBlank(nickName)) {
      showMsg("请输入昵称");
      return;
    }
    HashMap<String, Object> profile = new HashMap<>();
    //设置修改昵称
    profile.put("Tag_Profile_IM_Nick", nickName);

    if (!TextUtils.isEmpty(headimageUrl)) {
      //设置修改自像，这里的图像地址不是本地地址哦！是外网地址
      profile.put("Tag_Profile_IM_Image", headimageUrl);
    }
    // The IM profile update runs on its own. Its result is only logged, and the server save below
    // goes ahead either way.
    TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
      @Override
      public void onError(int code, String desc) {
        Logger.e("modifySelfProfile failed: " + code + " desc" + desc);
      }

      @Override
      public void onSuccess() {
        Logger.e("modifySelfProfile success");
      }
    });

    // Joins the ids of the selected marriage options with commas and trims the trailing comma:
    // items "2" and "4" give "2,4," and then "2,4". With none selected, "1" is sent, the same
    // default CustomerInfoObserver uses for an empty value.
    if (hlgAdapter != null) {
      StringBuffer mids = new StringBuffer();
      for (int i = 0; i < hlgAdapter.getData().size(); i++) {
        ConstellationDto item = hlgAdapter.getItem(i);
        if (item.isSelected) {
          mids.append(item.getId());
          mids.append(",");
        }
      }
      String midsString = mids.toString();
      if (midsString.endsWith(","))
        midsString = mids.toString().substring(0, midsString.length() - 1);
      customerDetailBodyBuilder.withMarryIds(
              TextUtils.isEmpty(midsString) ? "1" : midsString);
    }
    // The customer id is taken from Server.I, so the body targets the signed-in user.
    customerDetailBodyBuilder.withCustomerId(Server.I.getId());
    Subscription subscription = diaryManager.customerDetail(customerDetailBodyBuilder.build())
            .subscribe(new BaseObserver<Boolean>() {
              @Override
              public void onNext(Boolean s) {
                super.onNext(s);
                // On success, the new nickname, and any uploaded avatar URL, is written into
                // Server.I and saved through LoginRegisterManager along with the current id and
                // token.
                Server.I.setNickName(nickName);
                LoginRegisterManager rm = new LoginRegisterManager(mContext);
                LoginDto loginDto = new LoginDto();
                loginDto.setId(Server.I.getId());
                loginDto.setNickName(nickName);
                loginDto.setAccess_token(Server.I.getAccess_token());
                if (!TextUtils.isEmpty(headimageUrl)) {
                  Server.I.setHeadimageUrl(headimageUrl);
                  loginDto.setHeadimageUrl(headimageUrl);
                }
                rm.saveUserInfo(loginDto);
                // loginDto has a head URL only when a new avatar was uploaded. Otherwise
                // Server.I's head URL is set back to the one from the loaded profile.
                if (loginDto.getHeadimageUrl() == null && mCustomerInfoDto != null
                        && !TextUtils.isEmpty(mCustomerInfoDto.getHeadimageUrl())) {
                  Server.I.setHeadimageUrl(mCustomerInfoDto.getHeadimageUrl());
                }
                showMsg("成功");
                finish();
              }
            });
    subs.add(subscription);
  }

  /**
   * Opens a single-photo album with the puzzle and clean menus off. The chosen file goes to the
   * crop screen, whose result comes back through onActivityResult.
   */
  private void easyPhotosCreatePhoto() {

    EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
            .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
            .setCount(1)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .start(new SelectCallback() {
              @Override
              public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                // Only the first path is used, which matches setCount(1).
                Uri fromFile = Uri.fromFile(new File(paths.get(0)));
                CropImage.activity(fromFile)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAllowRotation(false)
                        .setAllowFlipping(false)
                        .setRequestedSize(200, 200)
                        .setMaxCropResultSize(600, 600)
                        .setMinCropResultSize(300, 300)
                        .start(PersonalInfoActivity.this);
              }
            });
  }

  @Override
  @RequiresApi(api = 23)
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    cropImageResult(requestCode, resultCode, data);
  }

  private void cropImageResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Other request codes and cancelled crops are ignored.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      String pathFromUri = UriFile.getPathFromUri(mContext, result.getUri());
      Logger.e("头像：" + pathFromUri);
      ArrayList<Photo> uriPhotos = new ArrayList<Photo>();
      // The cropped file path is wrapped in a Photo with empty metadata because FileUpload takes a
      // list of Photo objects.
      uriPhotos.add(new Photo(null, pathFromUri, 0L, 0, 0, 0L, 0L, null));
      uploadImage(uriPhotos);
    }
  }

  private void uploadImage(ArrayList<Photo> uriPhotos) {
    // showMessage turns the loading indicator on, and both the success and error callbacks turn it
    // off.
    fileUpload = FileUpload
            .build(uriPhotos, null, 2)
            .setUploadListener(new OnUploadMediaListener() {
              @Override
              public void onUploadMediaSuss(List<ApiDataResult<FileDto>> list, ApiDataResult<FileDto> result) {
                showLoading(false, "文件正在上传中...");
                // Only the first result is read because one photo was sent. The URL is kept for
                // confirm and also put straight into the builder.
                headimageUrl = list.get(0).getData().getImageUrl();
                GlideUtils.loadRoundedCornersImage(mContext, headimageUrl, ivHead, 12);
                customerDetailBodyBuilder.withHeadimageUrl(headimageUrl);
              }

              @Override
              public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
              }

              @Override
              public void showMessage(String msg) {
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
              }
            })
            .uploading();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels an upload still in progress when the screen is destroyed; fileUpload is null if no
    // avatar was picked.
    if (fileUpload != null) {
      fileUpload.cancelAll();
    }
  }
}
