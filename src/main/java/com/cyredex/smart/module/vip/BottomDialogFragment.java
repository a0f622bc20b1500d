/*
 * Shows a dialog pinned to the bottom of the screen where the user picks between a VIP price and
 * an original price for a course, then opens PayActivity with the order. Callers build the
 * arguments with build() and pass them to getNewInstance(), and onCreate reads the order list and
 * course back out. onCreateView sets up the window, initView wires the purchase button, and
 * event() fills in prices and the toggle. The toggle listeners and the purchase click share the
 * field selected.
 */
package com.cyredex.smart.module.vip;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.module.queue.AttachDialogFragment;
import com.cyredex.smart.view.BuyCourseView;

import java.util.ArrayList;
import java.util.Locale;

public class BottomDialogFragment extends AttachDialogFragment {
    TextView tvGoodsPrice;
    BuyCourseView viewVip;
    BuyCourseView viewOrigin;
    private Bundle arguments;

    //1为VIP 2为原价
    public int selected = 1;

    //价格
    private static final int VIP = 1,NORMAL = 2;

    private ArrayList<OrderItem> mRequest;
    private Course mCourse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        arguments = getArguments();
        // Both keys come from build(). "goods" is only set when a non-null item was passed, so
        // event() checks mCourse before reading it.
        mRequest = arguments.getParcelableArrayList("payinfo");
        mCourse = arguments.getParcelable("goods");
    }

    /**
     * The two-argument form passes fromType 0. The order list goes under "payinfo" and the item
     * goes under "goods" only when it is non-null.
     */
    public static Bundle build(ArrayList<OrderItem> orderItem, Parcelable item) {
        return build(orderItem, item, 0);
    }

    public static Bundle build(ArrayList<OrderItem> orderItem, Parcelable item, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("payinfo", orderItem);
        bundle.putInt("from_type", fromType);
        if (item != null) {
            bundle.putParcelable("goods", item);
        }
        return bundle;
    }

    public static BottomDialogFragment getNewInstance(Bundle extras) {
        BottomDialogFragment fragment = new BottomDialogFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_pay_select, container);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setAttributes(params);

        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // initView must run before event(), because event() calls methods on the BuyCourseView
        // fields that initView assigns. In the other order those fields are still null and the
        // calls throw.
        initView(root);

        event();

        return root;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window is showing, so the window spans the full width
        // and only grows as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
        tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        viewVip = view.findViewById(R.id.view_vip);
        viewOrigin = view.findViewById(R.id.view_origin);


        view.findViewById(R.id.btn_purchase).setOnClickListener(v -> {
            // The dialog is dismissed before either branch runs, so it closes whichever option is
            // chosen.
            dismiss();
            if (selected == VIP) {
                // The VIP branch keeps the whole order list and also passes the course.
                PayActivity.start(getActivity(), PayActivity.build(mRequest, mCourse));
            } else if (selected == NORMAL) {
                // The original-price branch removes the item at index 1 and starts payment without
                // the course. The list must hold at least two items here, or remove throws
                // IndexOutOfBoundsException.
                mRequest.remove(1);
                PayActivity.start(getActivity(), PayActivity.build(mRequest));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void event() {

        // VIP starts highlighted, which matches the initial value of selected.
        viewVip.setSelected(true);
        viewOrigin.setSelected(false);

        viewVip.setName("VIP尊享价");
        viewOrigin.setName("原价");

        if (mCourse != null) {
            // Prices are divided by 100 and shown with two decimals in the default locale, so 1990
            // becomes "19.90", or "19,90" where the locale uses a comma. With no course, both
            // prices stay blank.
            viewVip.setTvPrice(String.format(Locale.getDefault(), "%.2f", mCourse.getVipPrice() / 100f));
            viewOrigin.setTvPrice(String.format(Locale.getDefault(), "%.2f", mCourse.getPrice() / 100f));
        }

        viewVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener sets both views' state so only one option stays highlighted, and
                // it records the choice that the purchase button reads.
                viewVip.setSelected(true);
                viewOrigin.setSelected(false);
                selected = VIP;

            }
        });

        viewOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewVip.setSelected(false);
                viewOrigin.setSelected(true);
                selected = NORMAL;
            }
        });
    }
}
