/*
 * Displays one guide page: an image sized to the screen width and a title below it. The image
 * resource id travels through the argument Bundle as a decimal string and is parsed back to an int
 * in onCreateView. Instances must therefore be built with newInstance.
 */
package com.cyredex.smart.module.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyredex.common.utils.ScreenUtil;
import com.cyredex.smart.R;

import java.util.Objects;

public class PageFragment extends Fragment {
    private static final String ARG_TEXT = "param1";
    private static final String TITLE = "title";

    private String pageText;
    private String title;

    public static PageFragment newInstance(int imageRes, String title) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // If arguments were never set, pageText stays null and Integer.parseInt in onCreateView
        // throws.
        args.putString(ARG_TEXT, String.valueOf(imageRes));
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageText = getArguments().getString(ARG_TEXT);
            title = getArguments().getString(TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        ImageView imageView = view.findViewById(R.id.guide_image_view);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // requireNonNull throws if the fragment has no host activity when its view is created.
        layoutParams.width = ScreenUtil.getScreenWidth(Objects.requireNonNull(getActivity()));
        // Keeps a 353:364 width-to-height ratio, multiplying before dividing so integer division
        // does not lose the ratio. For example, a width of 1080 gives 1080 * 364 / 353 = 1113.
        layoutParams.height = layoutParams.width * 364 / 353;
        imageView.setLayoutParams(layoutParams);
        TextView tv = view.findViewById(R.id.tv_title);

        imageView.setImageResource(Integer.parseInt(pageText));
        tv.setText(title);
        return view;
    }
}
