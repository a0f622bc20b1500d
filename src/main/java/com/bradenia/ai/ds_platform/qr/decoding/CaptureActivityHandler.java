package com.bradenia.ai.ds_platform.qr.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.bradenia.ai.ds_platform.qr.camera.CameraManager;
import com.bradenia.ai.ds_platform.qr.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan on the main thread's side: asks the camera for one preview frame at a time,
 * decodes it on its own thread and hands a read code to the capture screen, or asks for the next
 * frame when none was found.
 */
public final class CaptureActivityHandler extends Handler {
    private static final String TAG = "CaptureActivityHandler";

    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final IQrCaptureCallback mCallback;
    private final ViewfinderView mViewfinderView;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final HandlerThread mDecodeThread;
    private final Handler mDecodeHandler;
    private State mState;

    /**
     * @param decodeFormats formats to read; null or empty reads QR codes
     * @param characterSet  text encoding of the codes; null lets the reader guess
     */
    public CaptureActivityHandler(Vector<BarcodeFormat> decodeFormats, String characterSet,
                                  ViewfinderView viewfinderView, IQrCaptureCallback callback) {
        super(Looper.getMainLooper());
        mCallback = callback;
        mViewfinderView = viewfinderView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Collection<BarcodeFormat> formats = decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        mReader.setHints(hints);

        mDecodeThread = new HandlerThread("QrDecodeThread");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper(), this::decode);

        CameraManager.get().startPreview();
        restartPreviewAndDecode2();
    }

    /**
     * Decode thread: one preview frame in, a succeeded or failed message back.
     */
    private boolean decode(Message message) {
        if (message.what != MSG_DECODE) {
            return false;
        }
        byte[] data = (byte[]) message.obj;
        Result result = null;
        Bitmap bitmap = null;
        try {
            PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, message.arg1, message.arg2);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        } catch (ReaderException e) {
            // No code in this frame.
        } catch (RuntimeException e) {
            Log.w(TAG, "bad preview frame", e);
        } finally {
            mReader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_DECODE_SUCCEEDED, Pair.create(result, bitmap)).sendToTarget();
        } else {
            sendEmptyMessage(MSG_DECODE_FAILED);
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_DECODE_SUCCEEDED:
                if (mState == State.PREVIEW) {
                    mState = State.SUCCESS;
                    Pair<Result, Bitmap> read = (Pair<Result, Bitmap>) message.obj;
                    if (read.second != null) {
                        mViewfinderView.drawResultBitmap(read.second);
                    }
                    mCallback.onQrCapture(read.first, read.second);
                }
                break;
            case MSG_DECODE_FAILED:
                if (mState == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(mDecodeHandler, MSG_DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans again, e.g. after a code the screen could not use.
     */
    public void restartPreviewAndDecode2() {
        if (mState == State.DONE) {
            return;
        }
        mState = State.PREVIEW;
        CameraManager.get().requestPreviewFrame(mDecodeHandler, MSG_DECODE);
        mCallback.onDrawViewfinder();
    }

    /**
     * Stops the preview and the decode thread; no result is delivered afterwards.
     */
    public void quitSynchronously() {
        mState = State.DONE;
        CameraManager.get().stopPreview();
        mDecodeThread.quit();
        try {
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * The capture screen.
     */
    public interface IQrCaptureCallback {
        /**
         * A code was read; bitmap is the scan frame it was read from.
         */
        void onQrCapture(Result result, Bitmap bitmap);

        /**
         * The viewfinder should show the live frame again.
         */
        void onDrawViewfinder();

        Handler getHandler();
    }
}
