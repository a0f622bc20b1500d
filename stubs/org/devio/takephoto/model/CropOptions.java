// Stand-in for TakePhoto 4.x (not served by Maven): CropOptions.
package org.devio.takephoto.model;

/**
 * Size of the cropped image (a centred crop to outputX:outputY, scaled to that size).
 */
public class CropOptions {
    private int mOutputX;
    private int mOutputY;
    private boolean mWithOwnCrop;

    private CropOptions() {
    }

    public int getOutputX() {
        return mOutputX;
    }

    public int getOutputY() {
        return mOutputY;
    }

    public boolean isWithOwnCrop() {
        return mWithOwnCrop;
    }

    public static class Builder {
        private final CropOptions mOptions = new CropOptions();

        public Builder setOutputX(int outputX) {
            mOptions.mOutputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            mOptions.mOutputY = outputY;
            return this;
        }

        /** Crop in process rather than in another app. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            mOptions.mWithOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return mOptions;
        }
    }
}
