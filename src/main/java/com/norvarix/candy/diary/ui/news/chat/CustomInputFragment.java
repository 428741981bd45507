/*
 * Adds a custom input panel to a chat screen with five text buttons. Two of them open create
 * screens for partnership terms or a dream, passing the signed-in id and the current chat
 * partner's id. The other three pick or capture media and send it into the chat. Album picks
 * arrive in a picker callback, which sorts them by MIME type and sends an image message, a video
 * message, or both; a video also needs a thumbnail written to external storage. The camera and
 * video buttons first ask for runtime permissions, then store a callback in CameraActivity's
 * static field and start that activity, and the callback sends the result through getChatLayout().
 */
package com.norvarix.candy.diary.ui.news.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.mine.dream.DreamCreateActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateActivity;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.MimeTypeUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomInputFragment extends BaseInputFragment {

    private static final String TAG = "CustomInputFragment";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView videoFileView = view.findViewById(R.id.tv_video_file);
        TextView imageView = view.findViewById(R.id.tv_image);
        TextView cameraView = view.findViewById(R.id.tv_camera);
        TextView add_jy = view.findViewById(R.id.tv_hy);
        TextView add_mx = view.findViewById(R.id.tv_mx);
        // Captured once when the view is created, so every click handler below uses this same
        // layout instance.
        final IChatLayout chatLayout = getChatLayout();
        // 合伙条款
        add_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat info is read at click time, so partnerId is the peer of the conversation
                // shown when the button is pressed.
                ChatInfo chatInfo = chatLayout.getChatInfo();
                Logger.e("聊天用户的信息" + chatInfo.toString());
                Bundle bundle = new Bundle();
                // id comes from Server.I.getId() and partnerId from the chat info; type 0 and the
                // three boolean flags are passed exactly as they stand.
                bundle.putString("id", Server.I.getId());
                bundle.putString("partnerId", chatInfo.getId());
                bundle.putInt("type", 0);
                bundle.putBoolean("JEdit", true);
                bundle.putBoolean("YEdit", false);
                bundle.putBoolean("v1DelVisibility", true);
                // Navigation is started with the application context rather than the hosting
                // activity.
                ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), PartnershipTermsCreateActivity.class, bundle);

            }
        });
        // 梦想
        add_mx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatInfo chatInfo = chatLayout.getChatInfo();
                Logger.e("聊天用户的信息" + chatInfo.getId());
                Logger.e("聊天用户的信息" + chatInfo.getChatName());
                Bundle bundle = new Bundle();
                bundle.putString("id", Server.I.getId());
                bundle.putString("partnerId", chatInfo.getId());
                bundle.putInt("type", 0);
                ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamCreateActivity.class, bundle);

            }
        });
        videoFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the image and camera buttons, this one also skips the permission request
                // while the hosting activity is finishing.
                if (chatLayout != null && !getActivity().isFinishing()) {
                    startVideoRecord();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatLayout != null) {
                    easyPhotosCreateVideo();
                }
            }
        });

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatLayout != null) {
                    startCapture();
                }
            }
        });
    }

    /**
     * Opens the album picker limited to one item, with videos allowed and GIFs, puzzle and clean
     * menus turned off; the selection comes back in onResult below.
     */
    private void easyPhotosCreateVideo() {
        EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(getActivity()))
                .setCount(1)
                .setVideo(true)
                .setGif(false)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        boolean b_hasImage = false, b_hasVideo = false;
                        // Each selected file's MIME type, read from its path, sets one of the two
                        // flags; for example, one selected video leaves b_hasVideo true and
                        // b_hasImage false, so only the video branch runs.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            String type = MimeTypeUtils.getMimeType(new File(photo.path));
                            if (MimeTypeUtils.isVideo(type))
                                b_hasVideo = true;
                            if (MimeTypeUtils.isImage(type))
                                b_hasImage = true;
                        }
                        if (b_hasImage) {
                            // The image message always uses the first returned path, however many
                            // items were checked.
                            MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(paths.get(0))), true);
                            getChatLayout().sendMessage(info, false);
                        }
                        if (b_hasVideo) {
                            // Width, height and duration for the video message come from the first
                            // picked item's Photo fields.
                            Photo photo = photos.get(0);
                            // If no frame can be read, the bitmap is null, saveImageToGallery
                            // returns null, and no video message is sent.
                            Logger.e(photo.path);
                            // 生成视频缩略图
                            Bitmap newBitmap = ThumbnailUtils.createVideoThumbnail(photo.path, MediaStore.Video.Thumbnails.MINI_KIND);
                            // 保存到本地
                            String saveImageFilePath = saveImageToGallery(newBitmap);
                            // A missing thumbnail path ends the callback with a toast, so no video
                            // message is sent without a cover image.
                            if (saveImageFilePath == null) {
                                ToastUtil.toastShortMessage("视频封面获取失败");
                                return;
                            }
                            MessageInfo message = MessageInfoUtil.buildVideoMessage(saveImageFilePath, photo.path,
                                    photo.width, photo.height, photo.duration);
                            getChatLayout().sendMessage(message, false);
                        }
                    }
                });
    }

    /**
     * 将图片保存到外部存储并通知图库更新
     *
     * @param bmp 要保存的图片
     * @return 保存后的文件路径，失败时返回 null
     */
    private String saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Thumbnails go into a tiger_temp folder under the external storage root, which is created
        // on first use.
        File appDir = new File(storePath, "tiger_temp");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // The name is the current time in milliseconds, so a clock value of 1234 gives 1234.jpg;
        // two saves in the same millisecond would share one name.
        String fileName = new Date().getTime() + ".jpg";
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //最后通知图库更新
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // The finally block still runs after this return, so the stream is closed before the
            // caller gets the path.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            // Any failure here, including a null bitmap, is only printed, and control falls
            // through to the null return below.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // fos stays null when the stream could not be opened, so close is attempted only on a
            // stream that exists.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Asks for the camera permission; once it is granted, CameraActivity is started with
     * camera_type 257 and the captured picture is sent as an image message.
     */
    protected void startCapture() {
        // An explicit reference to the fragment, so the anonymous callback can reach
        // getChatLayout() on it.
        final CustomInputFragment fragment = this;
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA") //添加相机权限
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(App.instance(), CameraActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("camera_type", 257);
                        IUIKitCallBack callBack = new IUIKitCallBack() {
                            @Override
                            public void onSuccess(final Object data) {
                                // The result object is treated as a file path through toString()
                                // and sent as an image message.
                                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(data.toString())), true);
                                fragment.getChatLayout().sendMessage(info, false);
                            }

                            @Override
                            public void onError(String module, final int errCode, final String desc) {
                            }
                        };
                        // The callback is handed over through a static field, so it has to be set
                        // before the activity starts, and each new launch replaces the previous
                        // one.
                        CameraActivity.mCallBack = callBack;
                        App.instance().startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Any denied permission only shows a long toast; the camera is not opened.
                        ToastUtil.toastLongMessage("未开启相关权限");
                    }
                })
                .start();
    }

    /**
     * Same flow as startCapture, but it also needs the microphone permission and passes
     * camera_type 258, and its result is a video message.
     */
    protected void startVideoRecord() {
        final CustomInputFragment fragment = this;
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(App.instance(), CameraActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("camera_type", 258);
                        IUIKitCallBack callBack = new IUIKitCallBack() {

                            @Override
                            public void onSuccess(final Object data) {
                                // The result is cast to an Intent, and its extras carry the cover
                                // path, video path, size and duration; missing width, height or
                                // time default to 0.
                                Intent videoData = (Intent) data;
                                MessageInfo info = MessageInfoUtil.buildVideoMessage(
                                        videoData.getStringExtra("camera_image_path"),
                                        videoData.getStringExtra("camera_video_path"),
                                        videoData.getIntExtra("image_width", 0),
                                        videoData.getIntExtra("image_height", 0),
                                        videoData.getLongExtra("video_time", 0L));
                                fragment.getChatLayout().sendMessage(info, false);
                            }

                            @Override
                            public void onError(String module, final int errCode, String desc) {
                            }
                        };
                        CameraActivity.mCallBack = callBack;
                        App.instance().startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtil.toastLongMessage("未开启相关权限");
                    }
                })
                .start();
    }
}
