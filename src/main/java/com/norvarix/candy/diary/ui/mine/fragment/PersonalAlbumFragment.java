/*
 * Shows one customer's album as a public tab and a private tab, and lets the album's owner upload
 * images or a video into whichever tab is showing. The two tabs are PersonalAlbumPrivateFragment
 * pages that differ only in their status argument. Images go through FileUpload and then
 * submitAlbum. A video first has its thumbnail saved and uploaded as a cover, is then compressed
 * with ffmpeg and sent as multipart, and is submitted once both uploads have settled; coverPending
 * and pendingVideoBody carry that handoff. For a visitor, the private tab is gated by login, a
 * point cost and the access flags loaded by customerHomepage, and every successful submit posts a
 * RefreshPageEvent.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.view.NoScrollViewPager;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.AlbumManager;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.SubmitAlbumBody;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.domain.UploadResultArray;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.pop.home.PopNotifacation;
import com.norvarix.candy.diary.pop.home.PopWeChat;
import com.norvarix.candy.diary.ui.dynamic.activity.SelectPhotoDialog;
import com.norvarix.candy.diary.ui.home.ApplyAccessType;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.diary.ui.mine.bean.RefreshPageEvent;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.ProgressUtils;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * @描述： 个人相册首页
 */
public class PersonalAlbumFragment extends BaseFragment {
    @BindView(R.id.upload_img)
    ImageView uploadImage;

    @BindView(R.id.tv_pub)
    TextView tvPub;
    @BindView(R.id.tv_pri)
    TextView tvPri;
    @BindView(R.id.tl_1)
    SegmentTabLayout tl4;
    @BindView(R.id.vp_2)
    NoScrollViewPager vp2;

    /**
     * Each uploadImage call replaces this reference, so onDestroy can cancel only the most recent
     * upload batch.
     */
    private FileUpload fileUpload;

    /**
     * The album owner; comparing it with Server.I.getId() decides owner mode (upload button,
     * direct private tab) or visitor mode.
     */
    private String customerId;
    private SelectPhotoDialog selectPhotoDialog;
    private AlbumManager albumManager;
    private LoginRegisterManager loginRegisterManager;
    private DiaryManager diaryManager;
    /**
     * Set only by image batches, as the uploaded URLs joined by commas.
     */
    private String imgUrl; //  拼接的上传图片地址
    private String videoUrl;  //  视频文件地址
    /**
     * Reset to null for every new video, and stays null if no thumbnail could be saved, so the
     * video is then submitted with a null cover.
     */
    private String videoCoverUrl; //  视频封面地址
    /**
     * Cleared by both the success and the error callback of the cover upload, so the parked video
     * body is never left waiting on it.
     */
    private boolean coverPending; //  封面是否仍在上传
    /**
     * Filled only when the video upload returns while the cover upload is still running; the cover
     * callback submits it and clears it.
     */
    private SubmitAlbumBody.SubmitAlbumBodyBuilder pendingVideoBody; //  等待封面的视频提交
    /**
     * Kept so onDestroy can dispose of a compression that is still running.
     */
    private RxFFmpegSubscriber ffmpegSubscriber;
    /**
     * Null until customerHomepage returns; viewOthersHomepages does nothing until then.
     */
    private CustomerHomepageDto customerDto;
    /**
     * 0 marks an image batch; any other value makes the upload callbacks treat the result as a
     * video cover. uploadImage receives it as a parameter that shadows this field.
     */
    private int type = 2;// 上传文件类型(0:图片、1:视频、2:其他)
    /**
     * Static, so every instance shares it; submitAlbum adds it only to private submissions, and
     * onDestroy sets it to null.
     */
    public static String accessMode = "0";//访问类型(单独访问传入对应方式，访问申请不传)

    /**
     * Holds the index of the current tab as a string, written by setCurrent, and is sent with
     * every submission.
     */
    private String status = "0";//是否私密(0:公开,1:私密)
    /**
     * Index-aligned with mFragments: position 0 is the public page and position 1 the private
     * page.
     */
    private String[] mTitles = {"公开照片", "私密照片"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ProgressDialog mProgressDialog;

    /**
     * initBundle calls args.getString, so args should not be null; leaving out customerId opens
     * the current user's own album.
     */
    public static PersonalAlbumFragment newInstance(Bundle args) {
        PersonalAlbumFragment fragment = new PersonalAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle args) {
        super.initBundle(args);
        // If no customerId is given, it defaults to the logged-in user, which switches the page
        // into owner mode.
        customerId = args.getString("customerId", Server.I.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_persenal_album;
    }

    @Override
    protected void initViewsAndEvents(View v, @Nullable Bundle savedInstanceState) {
        // Only the owner gets the upload button; a visitor cannot reach the upload paths.
        boolean visible = Server.I.getId().equals(customerId);
        uploadImage.setVisibility(visible ? View.VISIBLE : View.GONE);

        selectPhotoDialog = SelectPhotoDialog.newInstance(null);
        albumManager = new AlbumManager();
        loginRegisterManager = new LoginRegisterManager(mActivity);
        diaryManager = new DiaryManager();

        // Started early so that customerDto is usually loaded before a visitor taps the private
        // tab.
        customerHomepage();

        // The two bundles differ only in status, "0" for the public page and "1" for the private
        // page, which matches the indices used by setCurrent.
        final Bundle b = new Bundle();
        b.putString("status", "0");//0:公开,1:私密
        b.putString("customerId", customerId);
        final Bundle b1 = new Bundle();
        b1.putString("status", "1");
        b1.putString("customerId", customerId);

        mFragments.add(PersonalAlbumPrivateFragment.newInstance(b));
        mFragments.add(PersonalAlbumPrivateFragment.newInstance(b1));
        tl4.setTabData(mTitles);

        final MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp2.setAdapter(myPagerAdapter);

        // The tab strip and the pager update each other both ways, so either one can drive the
        // current page.
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl4.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vp2.setCurrentItem(0);
        // Swiping is turned off, so the page changes only through setCurrentItem calls.
        vp2.setScroll(false);
    }

    @OnClick(R.id.upload_img)
    public void onUploadImageClicked() {
        // The same dialog instance is shown on every tap, and its listener is set again each time.
        selectPhotoDialog.show(requireFragmentManager(), "SelectPhotoDialog");
        selectPhotoDialog.setOnSelectClickListener(new SelectPhotoDialog.OnSelectClickListener() {
            @Override
            public void onPhotoClick(View view) {
                easyPhotosCreatePhoto();
            }

            @Override
            public void onVideoClick(View view) {
                easyPhotosCreateVideo();
            }
        });
    }

    @OnClick(R.id.tv_pub)
    public void onTvPubClicked() {
        // Shows the public page with the unselected backgrounds and sets status to "0".
        setCurrent(R.drawable.bg_album_left, R.drawable.bg_album_right, 0);
    }

    @OnClick(R.id.tv_pri)
    public void onTvPriClicked() {
        // The owner opens the private page at once; a visitor goes through the login, points and
        // access checks first.
        if (Server.I.getId().equals(customerId)) {
            //本人进入页面，直接加载私密相册
            setCurrent(R.drawable.bg_album_left_select, R.drawable.bg_album_right_select, 1);
        } else {
            // 浏览他人主页
            viewOthersHomepages();
        }
    }


    //打开相册选择图片
    private void easyPhotosCreatePhoto() {
        // Images only, at most 9, with the puzzle and clean menus hidden; the result is uploaded
        // as an image batch.
        EasyPhotos.createAlbum(getActivity(), false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mActivity))
                .setCount(9)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // Set before uploading so that the callbacks in uploadImage build a
                        // picture submission.
                        type = 0;
                        uploadImage(photos, type);
                    }
                });
    }

    private void easyPhotosCreateVideo() {
        // Video only, one file at most 120 seconds long, which is why only the first path is used
        // below.
        EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mActivity))
                .setCount(1)
                .setVideoMaxSecond(120)// 视频选择最大时长120s
                .filter("video")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        for (String path : paths) {
                            Logger.e(path);
                        }
                        // The output path is fixed, so each compression overwrites the file from
                        // the previous one.
                        final String outVideoPath = Environment.getExternalStorageDirectory() + "/candy_video_0.mp4";
                        compressCover(paths.get(0), outVideoPath);
                    }
                });
    }

    /**
     * Saves a mini thumbnail of the chosen video as its cover and starts uploading it, then
     * compresses the video and uploads the result when ffmpeg finishes.
     */
    private void compressCover(String inVideoPath, String outVideoPath) {
        //获取视频文件截图
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(inVideoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        // Clears the cover state left by any earlier video before this one's cover and video
        // uploads begin.
        videoCoverUrl = null;
        coverPending = false;
        pendingVideoBody = null;

        // The cover is saved and its upload started before ffmpeg runs, so the cover URL can come
        // back while the video is still being compressed. The video submit waits until the cover
        // upload has finished.
        String coverUrl = bitmap == null ? null : saveImageToGallery(bitmap); //保存封面到指定路径path
        // saveImageToGallery returns null on failure, and createVideoThumbnail can return null. In
        // either case no cover is uploaded, coverPending stays false, and the video is submitted
        // as soon as it uploads.
        if (!Strings.isBlank(coverUrl)) {
            final ArrayList<Photo> coverPhotoPathList = new ArrayList<>();
            // Only the path of this Photo is set here, and it points at the saved cover file.
            final Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = coverUrl;
            coverPhotoPathList.add(photo);
            type = 1;
            // Raised before uploadImage starts, so a cover callback, even one fired during that
            // call, finds it raised and clears it.
            coverPending = true;
            uploadImage(coverPhotoPathList, type);  //上传封面
        }
        // This dialog shows ffmpeg's progress only; the upload afterwards is shown through
        // showLoading.
        openProgressDialog();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(inVideoPath, outVideoPath))
                .subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // The video upload starts here, after ffmpeg has written outVideoPath.
                        showLoading(true, "视频正在上传中...请耐心等待...");
                        uploadVideo(outVideoPath);
                        if (null != mProgressDialog) {
                            mProgressDialog.cancel();
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (null != mProgressDialog) {
                            mProgressDialog.setProgress(progress);
                            mProgressDialog.setMessage("视频正在处理中...请耐心等待");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // No video upload starts on cancel or error, so pendingVideoBody is never
                        // set, although a cover upload already running can still finish and store
                        // videoCoverUrl.
                        showLoading(false);
                        if (null != mProgressDialog) {
                            mProgressDialog.cancel();
                        }
                        showMsg("已取消");
                    }

                    @Override
                    public void onError(String message) {
                        showLoading(false);
                        if (null != mProgressDialog) {
                            mProgressDialog.cancel();
                        }
                        showMsg("出错了 onError：" + message);
                    }
                });

    }

    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(mActivity);
    }

    /**
     * Builds "-i in -b 2097k -r 30 -vcodec libx264 -preset superfast out". That re-encodes the
     * video to H.264 at about 2097 kbit/s and 30 frames per second, using an encoder preset that
     * trades file size for speed.
     */
    public String[] getCommands(String inVideoPath, String outVideoPath) {
        final RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i");
        cmdList.append(inVideoPath);
        cmdList.append("-b");
        cmdList.append("2097k");
        cmdList.append("-r");
        cmdList.append("30");
        cmdList.append("-vcodec");
        cmdList.append("libx264");
        cmdList.append("-preset");
        cmdList.append("superfast");
        cmdList.append(outVideoPath);
        return cmdList.build();
    }

    /**
     * Sends the compressed file as a multipart part named "file" under its own file name, together
     * with a fixed text description part.
     */
    private void uploadVideo(String path) {
        File file = new File(path);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"), "This is a description");

        // Errors are mapped by ApiDataErrorTrans, the work runs asynchronously, and the
        // subscription is added to subs.
        final Subscription subscribe = Server.I.getHttpService()
                .uploadVideo(description, body)
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.<FileDto>applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);
                        showMsg("上传成功");
                        // The body takes videoCoverUrl as it is at this moment: already set if the
                        // cover finished first, otherwise null and filled in later by the cover
                        // callback.
                        videoUrl = fileDto.getVideoUrl();
                        Logger.e(videoUrl);

                        SubmitAlbumBody.SubmitAlbumBodyBuilder body =
                                SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                                        .withCustomerId(Server.I.getId())
                                        .withType("1")//：0：图片、1：视频
                                        .withVideoUrl(videoUrl)
                                        .withStatus(status)  //0：公开、1：私密
                                        .withCoverUrl(videoCoverUrl);

                        // Whichever upload finishes last does the submit. If the cover finishes
                        // first, coverPending is already false and the video is submitted here
                        // with the cover URL. If the video finishes first, the body is parked and
                        // the cover callback completes it.
                        if (coverPending) {
                            pendingVideoBody = body;
                        } else {
                            submitAlbum(body);
                        }
                    }
                });
        subs.add(subscribe);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to tiger_temp/cover_candy.jpg on external storage
     * and asks the media scanner to index it. It returns the absolute path, or null if writing
     * fails, and the fixed name means each cover replaces the last.
     */
    private String saveImageToGallery(Bitmap bmp) {
        String pathVideoCover = "";
        // 创建文件夹
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(path, "tiger_temp");
        if (!appDir.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, the
            // FileOutputStream constructor throws FileNotFoundException and the method returns
            // null.
            appDir.mkdirs();
        }
        // 保存图片
        String fileName = "cover_candy.jpg";
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知系统相册刷新
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(new File(file.getPath()))));

            pathVideoCover = file.getAbsolutePath();


            return pathVideoCover;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 关闭文件流
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Uploads a list of local photos through FileUpload. The type parameter decides what happens
     * on success: 0 submits the photos as a picture entry, and any other value records the URL as
     * the pending video's cover.
     */
    private void uploadImage(final ArrayList<Photo> photos, final int type) {
        fileUpload = FileUpload.build(photos, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String s) {
                        showLoading(true, "文件正在上传中...");
                        Logger.e("showMessage");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "文件正在上传中...");
                        Logger.e("onUploadMediaError");
                        // A failed cover upload still releases a parked video body, so the video
                        // is submitted without a cover instead of being held forever.
                        if (type != 0) {
                            coverPending = false;
                            if (null != pendingVideoBody) {
                                submitAlbum(pendingVideoBody);
                                pendingVideoBody = null;
                            }
                        }
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> uploadResult, ApiDataResult<FileDto> apiImageResult) {
                        showLoading(false, "文件正在上传中...");
                        // The URLs are joined with commas. For example, results "a" and "b" give
                        // "a,b,", and trimming the last character leaves "a,b".
                        if (type == 0) {
                            final ArrayList<Photo> photoPathlList = new ArrayList<>();
                            final StringBuffer sb = new StringBuffer();
                            for (int i = 0, size = uploadResult.size(); i < size; i++) {
                                String url = uploadResult.get(i).getData().getImageUrl();
                                final Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                                photo.path = url;
                                photoPathlList.add(photo);
                                sb.append(url).append(",");
                            }

                            // At least one result is needed here: with none, the length is 0 and
                            // deleteCharAt(-1) throws.
                            sb.deleteCharAt(sb.length() - 1);//去掉最后一个逗号
                            Logger.e("图片地址：" + sb.toString());

                            imgUrl = sb.toString();

                            final SubmitAlbumBody.SubmitAlbumBodyBuilder body =
                                    SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                                            .withCustomerId(Server.I.getId())
                                            .withType("0")//：0：图片、1：视频
                                            .withPicUrl(imgUrl)
                                            .withStatus(status);  //0：公开、1：私密

                            submitAlbum(body);
                        } else {
                            // Only the first result is read, because a cover batch holds one
                            // photo.
                            videoCoverUrl = uploadResult.get(0).getData().getImageUrl();
                            coverPending = false;
                            if (null != pendingVideoBody) {
                                pendingVideoBody.withCoverUrl(videoCoverUrl);
                                submitAlbum(pendingVideoBody);
                                pendingVideoBody = null;
                            }
                        }
                    }
                }).uploading();
    }

    /**
     * Sends the built body and, on success, posts a RefreshPageEvent so the album pages reload.
     * For example, with status "1" and accessMode "0", the body also carries access mode "0"; with
     * status "0" it carries none.
     */
    private void submitAlbum(final SubmitAlbumBody.SubmitAlbumBodyBuilder body) {
        if (status.equals("1")) {
            body.withAccessMode(accessMode);
        }
        final Subscription subscribe = albumManager.submitAlbumArr(body.build())
                .subscribe(new BaseObserver<UploadResultArray>() {
                    @Override
                    public void onNext(UploadResultArray uploadResultArray) {
                        showMsg("成功");
                        //更新列表
                        EventBus.getDefault().post(new RefreshPageEvent());
                    }
                });
        subs.add(subscribe);
    }


    /**
     * Serves mFragments in their list order, so page positions, mTitles entries and status values
     * all line up.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    //浏览他人主页
    private void viewOthersHomepages() {
        if (!Server.I.isLogin()) {
            readyGo(LoginWithSmsActivity.class);
            return;
        }
        if (customerDto == null) return;
        // The point cost is read from configuration entry 8.
        final int cost = loginRegisterManager.getConfigById(8L).getNumber();

        // The "not enough" popup shows when points are zero or below, or below the cost. For
        // example, cost 5 with 3 points shows it, and 0 points shows it even when the cost is 0.
        if (Server.I.getUserPoint() <= 0 || Server.I.getUserPoint() < cost) {
            new PopCandyNotEnough(getActivity(), tvPri, false).setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                @Override
                public void onBuyClick(View view) {
                    readyGo(BuyVipActivity.class, null);
                }
            });
        } else {
            // Access that has already been granted opens the private page without charging or
            // asking.
            if (customerDto.isAlbumAccessStatus()) {
                setCurrent(R.drawable.bg_album_left_select, R.drawable.bg_album_right_select, 1);
            } else {
                final int type = customerDto.getAlbumAccessRestriction();
                Logger.e("相册访问---->>>" + type);
                // A restriction of 1 shows the popup with its flag set to true and, on dismiss,
                // requests access in notification mode 1. Any other value uses false and mode 2,
                // which opens the private page once the request succeeds.
                if (type == 1) {
                    new PopWeChat(getActivity(), tvPri, customerDto.getNickName(), customerDto.getHeadimageUrl(), cost, true, "私密相册").setOnDataListener(new PopWeChat.OnDataListener() {
                        @Override
                        public void onDismiss() {
                            customerApplyAccess("9", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 1, -1);
                        }
                    });
                } else {
                    new PopWeChat(getActivity(), tvPri, customerDto.getNickName(), customerDto.getHeadimageUrl(), cost, false, "私密相册").setOnDataListener(new PopWeChat.OnDataListener() {
                        @Override
                        public void onDismiss() {
                            customerApplyAccess("9", customerDto.getCustomerId(), customerDto.getHeadimageUrl(), 2, -1);
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets status from the page index, so 0 gives "0" and 1 gives "1"; uploads therefore go to
     * whichever tab is showing.
     */
    private void setCurrent(int left, int right, int current) {
        tvPub.setBackgroundResource(left);
        tvPri.setBackgroundResource(right);
        vp2.setCurrentItem(current);

        status = current + "";
    }

    /**
     * Fetches the owner's homepage as seen by the current user and stores it in customerDto. Its
     * access flags control what the private tab does.
     */
    private void customerHomepage() {
        final CustomerHomepageBody body = CustomerHomepageBody.CustomerHomepageBodyBuilder
                .aCustomerHomepageBody()
                .withCurrentId(Server.I.getId())
                .withCustomerId(customerId)
                .build();

        final Subscription subscribe = diaryManager.customerHomepage(body)
                .subscribe(new BaseObserver<CustomerHomepageDto>() {
                    @Override
                    public void onNext(CustomerHomepageDto dto) {
                        super.onNext(dto);
                        customerDto = dto;
                    }
                });
        subs.add(subscribe);
    }


    // 访问申请
    private void customerApplyAccess(@ApplyAccessType String type, String customerId,
                                     final String headUrl, final int notifacation, final int status) {
        final Subscription subscribe = new DiaryManager().customerApplyAccess(
                CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                        .withAccessId(Server.I.getId())
                        .withType(type)
                        .withCustomerId(customerId)
                        .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Mode 1 only shows a notification popup; mode 2 opens the private page at
                        // once and refreshes the lists.
                        if (notifacation == 1) {
                            new PopNotifacation(getActivity(), tvPri, headUrl);
                        } else if (notifacation == 2) {
                            setCurrent(R.drawable.bg_album_left_select, R.drawable.bg_album_right_select, 1);
                            EventBus.getDefault().post(new RefreshPageEvent());
                        }

                        // The homepage is fetched again so that customerDto carries the access
                        // state as it stands after this request.
                        customerHomepage();
                    }
                });
        subs.add(subscribe);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        accessMode = null;
        if (null != fileUpload)
            fileUpload.cancelAll();
        if (null != ffmpegSubscriber)
            ffmpegSubscriber.dispose();
    }
}
