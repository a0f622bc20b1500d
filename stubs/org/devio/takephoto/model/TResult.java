// Stand-in for TakePhoto 4.x (not served by Maven): TResult.
package org.devio.takephoto.model;

import java.util.ArrayList;

/**
 * The images a pick produced.
 */
public class TResult {
    private final ArrayList<TImage> mImages;

    public TResult(ArrayList<TImage> images) {
        mImages = images;
    }

    public ArrayList<TImage> getImages() {
        return mImages;
    }

    public TImage getImage() {
        return mImages == null || mImages.isEmpty() ? null : mImages.get(0);
    }
}
