// Stand-in for TakePhoto 4.x (not served by Maven): TakePhotoImpl.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gallery pick (ACTION_PICK) or camera capture (ACTION_IMAGE_CAPTURE into a temporary file); the
 * image is then cropped in process (centred, to outputX:outputY, scaled to that size) and written
 * as JPEG to the output file (a file Uri). The result's paths are that file's.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK = 1001;
    private static final int RC_CAPTURE = 1002;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;
    private File mCaptureFile;
    private CropOptions mCropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, RC_PICK);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        File out = new File(outPutUri.getPath());
        mCaptureFile = new File(out.getParentFile(), "capture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
        start(intent, RC_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            mListener.takeFail(new TResult(new ArrayList<>()), e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        File out = new File(mOutPutUri.getPath());
        try {
            Bitmap source;
            if (requestCode == RC_PICK) {
                if (data == null || data.getData() == null) {
                    throw new IOException("no image picked");
                }
                try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData())) {
                    source = BitmapFactory.decodeStream(in);
                }
            } else {
                source = BitmapFactory.decodeFile(mCaptureFile.getPath());
                mCaptureFile.delete();
            }
            if (source == null) {
                throw new IOException("not an image");
            }
            writeCropped(source, out);
        } catch (IOException | SecurityException e) {
            mListener.takeFail(new TResult(new ArrayList<>()), e.getMessage());
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        // Both paths name the same file because the stub never compresses; the library can write a
        // separate compressed copy once compression is enabled.
        images.add(new TImage(out.getPath(), out.getPath()));
        mListener.takeSuccess(new TResult(images));
    }

    private void writeCropped(Bitmap source, File out) throws IOException {
        // The stub reads only outputX and outputY and always crops in process, centred and with no
        // user input, whatever isWithOwnCrop says; the library instead opens a crop screen, its
        // own or another app's, where the area is chosen.
        int outX = mCropOptions != null && mCropOptions.getOutputX() > 0 ? mCropOptions.getOutputX() : source.getWidth();
        int outY = mCropOptions != null && mCropOptions.getOutputY() > 0 ? mCropOptions.getOutputY() : source.getHeight();
        // Largest centred part of the source with the output's aspect ratio.
        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * outY / outX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * outX / outY);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outX, outY, true);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("cannot write " + out);
            }
        }
    }
}
