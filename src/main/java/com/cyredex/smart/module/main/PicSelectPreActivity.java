/*
 * Lets the user view the current head image, replace it from the gallery or camera, or save it to
 * the gallery. Tapping the edit view builds a timestamped target file and opens a popup with those
 * three choices. Each choice first requests a runtime permission through RxPermissions. Gallery
 * and camera then run TakePhoto with a 300 by 300 crop, whose result comes back in takeSuccess and
 * is uploaded as multipart form data. TakePhoto's own permission checks run through invoke and
 * onRequestPermissionsResult, which share invokeParam.
 */
package com.cyredex.smart.module.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ebensz.shop.net.Resp;
import com.gyf.barlibrary.ImmersionBar;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.source.remote.ApiHelper;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentPicSelectBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.DownloadManager;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.PhotoPopupWindow;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class PicSelectPreActivity extends XFragmentActivity<FragmentPicSelectBinding> implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "PicSelectPreActivity";

    /**
     * Created lazily in getTakePhoto and reused for every later pick and for onActivityResult.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting for a permission answer, so
     * onRequestPermissionsResult can pass it back.
     */
    private InvokeParam invokeParam;
    /**
     * Replaced on every pickImage call; the click handlers dismiss this field's current popup.
     */
    private PhotoPopupWindow mPhotoPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_select;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.black).init();
        // Shows the stored head image as soon as the screen opens, before any new pick.
        GlideImageLoader.displayHead(this,viewBinding.ivPre);
        viewBinding.viewEditHead.setOnClickListener(view -> pickImage());
        viewBinding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void pickImage() {
        // Each call makes a new file named by the current time in milliseconds, and the same Uri
        // is handed to both the gallery and camera choices.
        final File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder is created on first use so TakePhoto can write the cropped image into
        // it.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);

        mPhotoPopupWindow = new PhotoPopupWindow(this, view1 -> {
            mPhotoPopupWindow.dismiss();
            pickFromGallery(imageUri);
        }, view12 -> {
            mPhotoPopupWindow.dismiss();
            pickFromCapture(imageUri);
        }, view13 -> {
            mPhotoPopupWindow.dismiss();
            saveToGallery();
        });

        View rootView = LayoutInflater.from(getApplication()).
                inflate(R.layout.fragment_pic_select, null);
        // The popup is anchored to the bottom centre, with no offset.
        mPhotoPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 选择本地图片
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void pickFromGallery(final Uri imageUri) {
        // Gallery picking needs write storage permission; if it is denied, nothing happens and no
        // message is shown.
        mCompositeDisposable.add(mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                    }
                }));
    }

    private void pickFromCapture(final Uri imageUri) {
        mCompositeDisposable.add(mRxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Camera capture only needs the camera permission before TakePhoto is
                        // started.
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                }));
    }

    private void saveToGallery() {
        mCompositeDisposable.add(mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The saved image is read from the head URL joined with "/" and the stored
                        // user id.
                        DownloadManager.getInstance().saveBmp4Gallery(PicSelectPreActivity.this, SmartApiHelper.USER_HEAD_URL + "/" + SpExUtils.getUserId());
                    }
                }));
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhoto is wrapped by TakePhotoInvocationHandler, which calls invoke on this
            // activity so that permissions are checked before TakePhotoImpl runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 裁剪
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops to a 300 by 300 output using TakePhoto's own crop screen.
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeCancel() {
        // Cancel and failure are only logged, so the user sees no message.
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void takeFail(TResult tResult, String s) {
        Log.i(TAG, "takeFail:" + s);
    }

    @Override
    public void takeSuccess(TResult tResult) {
        Log.i(TAG, "takeSuccess:" + tResult.getImage().getCompressPath());
        showImg(tResult.getImages());
    }

    private void showImg(ArrayList<TImage> images) {
        // No images means nothing to upload, so the current preview stays as it is.
        if (images == null || images.isEmpty()) {
            return;
        }
        File file = new File(images.get(0).getOriginalPath());
        // The original path's file is sent under form field "file" with type image/png, using the
        // path as its file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("file", images.get(0).getOriginalPath(), requestBody);
        MultipartBody multipartBody = multipartBodyBuilder.build();
        // Decoded before the upload, so the preview shows the exact file that was sent once the
        // server accepts it.
        Bitmap thumbnail = BitmapFactory.decodeFile(images.get(0).getOriginalPath());

        mCompositeDisposable.add(ApiHelper.uploadHead(0, multipartBody).subscribe((Resp resp) -> {
            if (!resp.isSuccess()) {
                ToastUtils.showToast("设置头像失败");
                return;
            }
            viewBinding.ivPre.setImageBitmap(thumbnail);
            // A new time-based key is stored after each successful upload.
            SpExUtils.setImageViewKey(String.valueOf(System.currentTimeMillis()));
        }, throwable -> ToastUtils.showToast("设置头像失败")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first, since the pick and crop screens report back through
        // this callback.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT answer keeps the call; granted or denied answers return at once.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved invokeParam back, so a call that was waiting can go ahead once the user
        // answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
