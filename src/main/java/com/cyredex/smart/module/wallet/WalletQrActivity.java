/*
 * Scans a code with the camera and returns its text to the caller through setResult. On resume the
 * camera permission is requested; once it is granted, the camera opens either at once or from
 * surfaceCreated, depending on hasSurface. CaptureActivityHandler decodes frames and calls back
 * onQrCapture and onDrawViewfinder, and getHandler exposes that handler to the decoding side. A
 * pause or a destroyed surface closes the handler and the camera driver, and a failure to open the
 * camera finishes the activity.
 */
package com.cyredex.smart.module.wallet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bradenia.ai.ds_platform.qr.camera.CameraManager;
import com.bradenia.ai.ds_platform.qr.decoding.CaptureActivityHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.WalletExchange;
import com.cyredex.smart.databinding.ActivityWalletQrBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

import io.reactivex.functions.Consumer;

import java.util.Vector;

public class WalletQrActivity extends XFragmentActivity<ActivityWalletQrBinding>
        implements SurfaceHolder.Callback, CaptureActivityHandler.IQrCaptureCallback {

    private static final String TAG = "WalletQrActivity";
    private static final int request_camera_permission = 100;
    private static final String EXTRA_RESULT_KEY = "result_key";

    /**
     * Passes a null result key, so only text accepted by WalletExchange.filterCard is returned.
     */
    public static void start(AppCompatActivity activity, int reqCode) {
        start(activity, reqCode, null);
    }

    /**
     * Scans any code and hands its text back as is, under the given result key; with a null key,
     * only a card number is taken and handed back as "WalletExchange".
     */
    public static void start(AppCompatActivity activity, int reqCode, String resultKey) {
        Intent i = new Intent(activity, WalletQrActivity.class).putExtra(EXTRA_RESULT_KEY, resultKey);
        activity.startActivityForResult(i, reqCode);
    }

    // 二维码相关操作
    private CaptureActivityHandler handler;
    // 标志位判断是否打开
    private boolean hasSurface = false;
    /**
     * Reset to null on every resume and handed to each new CaptureActivityHandler together with
     * characterSet.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Set when the permission request is refused; read in onResume.
     */
    private boolean cameraPermissionRefused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the next initCamera wait for surfaceCreated instead of opening the camera at once,
        // since the preview surface may not exist yet after a start.
        hasSurface = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeFormats = null;
        characterSet = null;
        // Permission is asked on resume until it is refused; after that only a grant made in the
        // settings reopens the camera. When it is refused, only a toast is shown and the camera stays closed.
        if (!cameraPermissionRefused || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setActionBarTitle("扫一扫");
        // Every later CameraManager.get() call in this class relies on this init having run.
        CameraManager.init(getApplication());
    }

    private void closeCamera() {
        // Only a running handler needs shutting down; the flag and the surface callback are
        // cleared either way.
        if (handler != null) {
            try {
                // Stops decoding and drops queued messages before the driver closes. The handler
                // is nulled so the next open builds a fresh one, and any exception in these steps
                // finishes the activity.
                handler.quitSynchronously();
                handler.removeCallbacksAndMessages(null);
                handler = null;
                CameraManager.get().closeDriver();
            } catch (Exception ex) {
                finish();
            }
        }
        hasSurface = false;
        // Removed so that a surfaceCreated arriving while paused cannot reopen the camera.
        viewBinding.actWalletQrPreviewView.getHolder().removeCallback(this);
    }

    private void initPermission() {
        mCompositeDisposable.add(mRxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A grant opens the camera; a refusal sets cameraPermissionRefused and
                        // shows a long toast pointing to the permission settings.
                        if (granted) {
                            initCamera();
                        } else {
                            cameraPermissionRefused = true;
                            showLongToast("打开扫一扫功能需要相机权限，请前往设置->应用->中控小Q->权限中打开照相机权限");
                        }
                    }
                }));
    }

    private void initCamera() {
        SurfaceHolder surfaceHolder = viewBinding.actWalletQrPreviewView.getHolder();
        // For example, a first launch runs onStart, which sets the flag to true, so this branch
        // clears it and adds the callback, and surfaceCreated then opens the camera. A pause and
        // resume without a stop finds the flag false and opens the camera on the current holder at
        // once.
        if (!hasSurface) {
            Log.d(TAG, "initCamera hasSurface");
            initCamera(surfaceHolder);
        } else {
            hasSurface = false;
            surfaceHolder.addCallback(this);
            Log.d(TAG, "initCamera surfaceHolder addCallback");
        }
    }

    /**
     * 初始化照相机
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            hasSurface = true;
            // 打开Camera硬件设备
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception ioe) {
            Log.d(TAG, "initCamera e " + ioe);
            // Any failure to open the camera ends the scan screen without a result, which the
            // caller sees as a cancel.
            finish();
            return;
        }
        // An existing handler is kept, so a second open does not start a second decoder.
        if (handler == null) {
            Log.d(TAG, "initCamera handler ");
            handler = new CaptureActivityHandler(decodeFormats, characterSet, viewBinding.actWalletQrPreviewViewfinder, this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Opens the camera only when initCamera chose to wait for this callback and cleared the
        // flag.
        if (!hasSurface) {
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // Mirrors onPause, since decoding cannot go on without the surface.
        closeCamera();
    }

    @Override
    public void onQrCapture(Result result, Bitmap bitmap) {
        // Read from the launching intent each time, so the mode stays fixed for the whole life of
        // the activity.
        String resultKey = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        if (resultKey != null) {
            setResult(RESULT_OK, new Intent().putExtra(resultKey, result.getText()));
            finish();
            return;
        }
        if (!WalletExchange.filterCard(result.getText())) {
            showShortToast("二维码格式错误");
            // Rejected text keeps the scanner open: decoding restarts instead of finishing.
            handler.restartPreviewAndDecode2();
            return;
        }

        // 拿到了二维码，需要返回到上一个页面处理
        Intent intent = new Intent();
        intent.putExtra("WalletExchange", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDrawViewfinder() {
        viewBinding.actWalletQrPreviewViewfinder.drawViewfinder();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_qr;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
