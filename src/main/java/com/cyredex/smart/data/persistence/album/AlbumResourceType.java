/*
 * Six int constants, 1 to 6, grouped by @IntDef so lint flags other ints where this annotation is
 * used; SOURCE retention keeps it out of class files.
 */
package com.cyredex.smart.data.persistence.album;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AlbumResourceType.RspBradeNia,
        AlbumResourceType.RspQtChild,
        AlbumResourceType.RspQtAdult,
        AlbumResourceType.RspLrts,
        AlbumResourceType.RspQQMusic,
        AlbumResourceType.RspZyx
})
@Retention(RetentionPolicy.SOURCE)
public @interface AlbumResourceType {
    // A new constant also needs an entry in the @IntDef list above.
    int RspBradeNia = 1;
    int RspQtChild = 2;
    int RspQtAdult = 3;
    int RspLrts = 4;
    int RspQQMusic = 5;
    int RspZyx = 6;
}
