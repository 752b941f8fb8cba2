/*
 * Headless fragment that turns a user choice from ChooseAvatarDialog into a local file path and
 * reports it to whichever host implements IImageChooseResult. Album picks go through an
 * ActivityResultLauncher to a GET_CONTENT picker, and the callback routes video types to a
 * duration and size check and everything else to image handling. Camera shots need the CAMERA
 * permission and return through onActivityResult. Images then either go through a crop request or
 * are compressed with Luban. Results and errors are sent to the parent fragment if it implements
 * IImageChooseResult, otherwise to the host activity. filePath and cropPath carry state between a
 * launched request and its result.
 */
package com.mivatix.box.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mivatix.box.weight.BaseBindingFragment;
import com.mivatix.box.weight.BasePresenter;
import com.mivatix.box.weight.ImagePicker;
import com.mivatix.lib.base.utils.AppUtils;
import com.mivatix.lib.base.utils.ToastUtil;
import com.mivatix.sdk.app.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImagePickerFragment extends BaseBindingFragment<ViewDataBinding, BasePresenter> {

    // 选择图片
    private static final int CODE_START_PICK = 10000;
    // 调用系统相机->拍摄
    private static final int CODE_START_CAMERA = 11000;
    // 剪切图片
    private static final int CODE_START_CROP = 12000;

    /**
     * Read when a result arrives, not when the request starts. When true, album and camera images
     * go to crop, and the cropped path is returned without compression. When false, they are
     * compressed instead.
     */
    public boolean needCrop = true;

    private ChooseAvatarDialog chooseAvatarDialog;

    /**
     * Set when the camera is launched and read back in onActivityResult, so it must survive until
     * the camera result returns.
     */
    private String filePath;
    /**
     * Set when a crop request starts and returned as the result once CODE_START_CROP comes back
     * with RESULT_OK.
     */
    private String cropPath;

    /**
     * Only told that compression has started. Success and failure are reported through
     * IImageChooseResult.
     */
    public CompressListener compressListener;

    /**
     * Holds the camera-permission subscriptions so that onDestroy can drop any pending one.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ActivityResultLauncher<Intent> imageActivityResultLauncher;

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void init(@Nullable Bundle bundle) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because AndroidX requires registration before the
        // fragment is started. Its result is the only path taken by album picks.
        imageActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();
                        if (uri == null) {
                            return;
                        }
                        // 检查选择的是图片还是视频
                        String mimeType = mContext.getContentResolver().getType(uri);
                        // A null MIME type falls to the image branch, so only a type reported as
                        // video/ is treated as video.
                        if (mimeType != null && mimeType.startsWith("video/")) {
                            processPickVideoUri(uri);
                        } else {
                            processPickUri(uri);
                        }
                    }
                });
    }

    public void showChooseAvatarDialog() {
        showChooseAvatarDialog(false);
    }

    /**
     * The dialog instance is reused, but the listener is rebuilt on each call, so the chooseVideo
     * value from the latest call is the one applied.
     */
    public void showChooseAvatarDialog(boolean chooseVideo) {
        if (chooseAvatarDialog == null) {
            chooseAvatarDialog = new ChooseAvatarDialog(mActivity);
        }
        chooseAvatarDialog.setOnChooseAvatarListener(new ChooseAvatarDialog.OnChooseAvatarListener() {
            @Override
            public void onChooseAlbum() {
                if (imageActivityResultLauncher != null) {
                    // 如果需要支持视频选择，使用 MIME_TYPES 扩展字段
                    android.content.Intent intent;
                    if (chooseVideo) {
                        // 同时支持图片和视频
                        intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                                .setType("*/*")
                                .putExtra(android.content.Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    } else {
                        // 只支持图片
                        intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                                .setType("image/*");
                    }
                    imageActivityResultLauncher.launch(intent);
                }
            }

            @Override
            public void onChooseTakePhoto() {
                // The permission request is asynchronous, and the camera starts only once the
                // subscriber receives true.
                compositeDisposable.add(new RxPermissions(ImagePickerFragment.this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The path returned here is where the camera result is
                                    // expected. A null return is reported as an error immediately,
                                    // and onActivityResult also reports an error if it still finds
                                    // filePath null.
                                    filePath = ImagePicker.startCamera(ImagePickerFragment.this, CODE_START_CAMERA);
                                    // 图片输出路径错误
                                    if (filePath == null) {
                                        chooseError();
                                    }
                                } else {
                                    ToastUtil.showToast(R.string.xs_sdk_camera_take_photo);
                                }
                            }
                        }));
            }
        }).show();
    }

    /**
     * 保存Uri到文件的通用方法
     *
     * @param context      上下文
     * @param uri          文件Uri
     * @param fileExtension 文件扩展名（如 ".jpg", ".mp4"）
     * @return 保存后的文件对象
     * @throws IOException 文件保存异常
     */
    public static File saveFileFromUri(Context context, Uri uri, String fileExtension) throws IOException {
        // Creates a uniquely named file in the app image directory, for example
        // temp_file_<random>.jpg. The caller owns the file afterwards.
        File file = File.createTempFile("temp_file_", fileExtension, new File(AppUtils.getImageDir(context)));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            // Copies in 4096-byte chunks until read returns -1. Try-with-resources closes both
            // streams even if a write throws.
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        return file;
    }

    /**
     * 保存图片Uri到文件
     *
     * @param context 上下文
     * @param uri     图片Uri
     * @return 保存后的图片文件
     * @throws IOException 文件保存异常
     */
    public static File saveImageFromUri(Context context, Uri uri) throws IOException {
        return saveFileFromUri(context, uri, ".jpg");
    }

    /**
     * 处理视频选择结果
     *
     * @param uri 视频Uri
     */
    private void processPickVideoUri(Uri uri) {
        // A null uri is reported through the error callback rather than thrown.
        if (uri == null) {
            chooseVideoError();
            return;
        }
        try {
            // 1. 读取视频时长元数据
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Duration comes back as a string in milliseconds. If it is absent, the one-minute
            // check is skipped entirely. The retriever is released even when the video can't be read.
            String durationStr;
            try {
                retriever.setDataSource(mContext, uri);
                durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                retriever.release();
            }

            // 2. 校验拍摄时长（最多1分钟）
            if (durationStr != null) {
                long durationMs = Long.parseLong(durationStr);
                // 60000 ms is one minute, so 60000 passes and 60001 is rejected.
                if (durationMs > 60000) {
                    ToastUtil.showToast("视频时长不能超过1分钟");
                    chooseVideoError();
                    return;
                }
            }

            // 3. 根据MIME类型获取正确的文件扩展名
            String fileExtension = ".mp4"; // 默认扩展名
            // Only the listed endings are recognized. For example, video/webm gives .webm, while
            // video/quicktime ends in none of them and keeps the .mp4 default.
            String mimeType = mContext.getContentResolver().getType(uri);
            if (mimeType != null) {
                if (mimeType.endsWith("mp4")) {
                    fileExtension = ".mp4";
                } else if (mimeType.endsWith("avi")) {
                    fileExtension = ".avi";
                } else if (mimeType.endsWith("mov")) {
                    fileExtension = ".mov";
                } else if (mimeType.endsWith("3gp")) {
                    fileExtension = ".3gp";
                } else if (mimeType.endsWith("mkv")) {
                    fileExtension = ".mkv";
                } else if (mimeType.endsWith("webm")) {
                    fileExtension = ".webm";
                }
            }

            // 4. 保存视频文件
            File videoFile = saveFileFromUri(mContext, uri, fileExtension);

            // 5. 校验文件大小（不能超过30M）
            long fileSize = videoFile.length();
            // The limit is 31,457,280 bytes. The size is checked only after copying, so an
            // oversized copy is deleted before the error is reported.
            if (fileSize > 30 * 1024 * 1024) {
                videoFile.delete();
                ToastUtil.showToast("视频大小不能超过30M");
                chooseVideoError();
                return;
            }

            // 6. 返回选择结果
            chooseVideoResult(videoFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            chooseVideoError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the camera or crop screen returns here silently, so the host receives no
        // error callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 根据请求码区分结果
        switch (requestCode) {
            // Album picks normally arrive through the launcher callback in onCreate. This branch
            // handles any result that still uses CODE_START_PICK.
            case CODE_START_PICK:
                if (data == null) {
                    chooseError();
                    return;
                }
                processPickUri(data.getData());
                break;
            case CODE_START_CAMERA:
                if (filePath == null) {
                    // 图片输出路径错误
                    chooseError();
                    return;
                }
                // 启动剪切功能
                if (needCrop) {
                    // The crop output path is stored now and handed back once CODE_START_CROP
                    // returns OK.
                    cropPath = ImagePicker.startCrop(this, CODE_START_CROP, filePath);
                } else {
                    compress(filePath);
                }
                break;
            case CODE_START_CROP:
                if (cropPath == null) {
                    // 图片输出路径错误
                    chooseError();
                    return;
                }
                // Cropped output is passed straight to the host without compression.
                chooseResult(cropPath);
                break;
        }
    }

    private void processPickUri(Uri uri) {
        if (uri == null) {
            chooseError();
            return;
        }
        if (needCrop) {
            try {
                // The picked content is first copied to a .jpg file because startCrop takes a file
                // path, not a Uri.
                File imageFile = saveImageFromUri(mContext, uri);
                cropPath = ImagePicker.startCrop(this, CODE_START_CROP, imageFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                chooseError();
            }
        } else {
            compress(uri);
        }
    }

    private void compress(String filePath) {
        // Every early exit here only shows a toast and does not call chooseError, so the host gets
        // no callback for these cases.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToast("图片路径不能为空");
            return;
        }
        
        // 检查文件是否存在
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            ToastUtil.showToast("图片文件不存在");
            return;
        }
        
        // 检查是否是GIF，GIF不支持压缩
        String lowerPath = filePath.toLowerCase();
        // The check uses the file extension only. A GIF saved under another extension passes this
        // test.
        if (lowerPath.endsWith(".gif")) {
            // GIF文件提示不支持，不进行压缩
            ToastUtil.showToast("不支持GIF");
            return;
        }
        
        // ignoreBy(0) sets no minimum size, so even small files are compressed. The output goes to
        // the same image directory that saveFileFromUri uses.
        Luban.with(mContext)
                .load(filePath)
                .ignoreBy(0)
                .setTargetDir(AppUtils.getImageDir(mContext))
                .filter(path -> {
                    // 过滤掉GIF文件，不压缩
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    String lowerPath1 = path.toLowerCase();
                    return !lowerPath1.endsWith(".gif");
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (compressListener != null) {
                            compressListener.onCompressStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's absolute path, not the original, is what the host
                        // receives.
                        chooseResult(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        chooseError();
                    }
                }).launch();
    }

    private void compress(Uri uri) {
        if (uri == null) {
            ToastUtil.showToast("图片Uri不能为空");
            return;
        }
        
        // 检查URI是否可访问
        String scheme = uri.getScheme();
        // Only content: and file: Uris pass. An http: Uri or one without a scheme stops here with
        // a toast.
        if (scheme == null || (!scheme.equals("content") && !scheme.equals("file"))) {
            ToastUtil.showToast("不支持的图片来源");
            return;
        }
        
        // 尝试访问URI，检查是否有权限
        ContentResolver resolver = mContext.getContentResolver();
        java.io.InputStream testStream = null;
        try {
            // The stream is opened once as a probe so that a permission or missing-file failure
            // shows a toast here instead of reaching Luban's onError. It is closed again in
            // finally.
            testStream = resolver.openInputStream(uri);
            if (testStream == null) {
                ToastUtil.showToast("无法读取图片");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("图片读取失败（可能无权限）");
            return;
        } finally {
            try {
                if (testStream != null) {
                    testStream.close();
                }
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
        
        // 只处理图片类型
        String mimeType = resolver.getType(uri);
        // Unlike the path version, this check relies on the resolver's MIME type, so a GIF is
        // recognized as image/gif whatever its name.
        if (mimeType == null || !mimeType.startsWith("image/")) {
            ToastUtil.showToast("请选择图片文件");
            return;
        }
        // GIF不支持压缩
        if ("image/gif".equalsIgnoreCase(mimeType)) {
            ToastUtil.showToast("不支持GIF图片压缩");
            return;
        }
        
        Luban.with(mContext)
                .load(new InputStreamProvider() {
                    @Override
                    public InputStream open() throws IOException {
                        // 每次调用open()都重新获取InputStream
                        InputStream inputStream = mContext.getContentResolver().openInputStream(uri);
                        if (inputStream == null) {
                            throw new IOException("InputStream is null: " + uri);
                        }
                        return inputStream;
                    }

                    @Override
                    public String getPath() {
                        return uri.toString();
                    }
                })
                .ignoreBy(0)
                .setTargetDir(AppUtils.getImageDir(mContext))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (compressListener != null) {
                            compressListener.onCompressStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        chooseResult(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        chooseError();
                    }
                }).launch();
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the fragment. Clearing the
        // disposables stops a pending permission result from starting the camera later.
        super.onDestroy();
        if (chooseAvatarDialog != null) {
            chooseAvatarDialog.dismiss();
        }
        compositeDisposable.clear();
    }

    /**
     * Implemented by the parent fragment or host activity. The parent fragment is checked first.
     */
    public interface IImageChooseResult {
        void onChooseResult(String path);
        
        void onChooseError();

        /**
         * 视频选择结果回调（可选实现）
         * 
         * @param path 视频文件路径
         */
        default void onChooseVideoResult(String path) {
            // 默认实现：调用 onChooseResult
            onChooseResult(path);
        }
    }

    /**
     * Lookup goes to the parent fragment first, then the activity. If neither implements the
     * interface, the result is dropped without notice.
     */
    private void chooseResult(String path) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IImageChooseResult) {
            ((IImageChooseResult) parentFragment).onChooseResult(path);
        } else if (mActivity instanceof IImageChooseResult) {
            ((IImageChooseResult) mActivity).onChooseResult(path);
        }
    }

    /**
     * 视频选择结果回调
     * 
     * @param path 视频文件路径
     */
    private void chooseVideoResult(String path) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IImageChooseResult) {
            ((IImageChooseResult) parentFragment).onChooseVideoResult(path);
        } else if (mActivity instanceof IImageChooseResult) {
            ((IImageChooseResult) mActivity).onChooseVideoResult(path);
        }
    }

    private void chooseError() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IImageChooseResult) {
            ((IImageChooseResult) parentFragment).onChooseError();
        } else if (mActivity instanceof IImageChooseResult) {
            ((IImageChooseResult) mActivity).onChooseError();
        }
    }

    /**
     * 视频选择错误回调
     */
    private void chooseVideoError() {
        // The interface has no separate video error method, so video failures reach the host as
        // onChooseError.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IImageChooseResult) {
            ((IImageChooseResult) parentFragment).onChooseError();
        } else if (mActivity instanceof IImageChooseResult) {
            ((IImageChooseResult) mActivity).onChooseError();
        }
    }

    /**
     * Lets a caller show progress when compression begins. Set it on the public field before an
     * image is chosen.
     */
    public interface CompressListener {
        void onCompressStart();
    }

}
