// Stand-in for TakePhoto 4.x (not served by Maven): TImage.
package org.devio.takephoto.model;

/**
 * One picked image: the file written, and its compressed copy (the same file: no compression).
 */
public class TImage {
    private final String mOriginalPath;
    private final String mCompressPath;

    public TImage(String originalPath, String compressPath) {
        mOriginalPath = originalPath;
        mCompressPath = compressPath;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public String getCompressPath() {
        return mCompressPath;
    }
}
