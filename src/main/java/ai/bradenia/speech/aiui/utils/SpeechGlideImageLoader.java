package ai.bradenia.speech.aiui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the pictures of the speech answers.
 */
public class SpeechGlideImageLoader {

    private SpeechGlideImageLoader() {
    }

    /**
     * Loads url into the view with rounded corners, showing placeholder while loading and on
     * failure.
     *
     * @param radius corner radius in pixels; 0 or less keeps square corners
     */
    public static void displayImage(Context context, ImageView imageView, int placeholder,
                                    String url, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
