/*
 * Base fragment that builds its view binding reflectively from its generic type argument and ties
 * itself to the host activity. onAttach requires the host to implement FragmentViewListener and
 * keeps it as mViewListener. onCreate enables the options menu and stores the application and,
 * when applicable, the XActivity host. onCreateView calls the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) and returns its root. onDestroyView clears
 * subscriptions and drops the binding, and onBackPressed is an empty hook that hosts such as
 * SingleBackActivity call.
 */
package com.cyredex.smart.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class XFragment<T extends ViewBinding> extends Fragment {
    public T viewBinding;

    public XActivity mBaseActivity = null;

    protected FragmentViewListener mViewListener = null;

    protected SmartApplication mAppContext = null;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //获取实体类
        ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
        // The runtime class's direct superclass must supply the binding type as its first type
        // argument, or the cast above throws.
        Class clazz = (Class) genericSuperclass.getActualTypeArguments()[0];
        try {
            //获取类中的inflate方法
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            //反射调用inflate方法，即填充View
            viewBinding = (T) method.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return viewBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // mBaseActivity is set only when the host is an XActivity; for any other activity it
        // stays null.
        if (getActivity() instanceof XActivity) {
            mBaseActivity = (XActivity) getActivity();
        }
        // The fragment is attached by onCreate, so getActivity() returns the host here.
        mAppContext = (SmartApplication) getActivity().getApplication();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // onAttach runs before onCreate. A host that does not implement FragmentViewListener
            // is rejected with a ClassCastException naming the activity.
            mViewListener = (FragmentViewListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + ":must implement FragmentViewListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the composite usable, so a view that is created again can
        // add new subscriptions.
        mCompositeDisposable.clear();
        // Code using viewBinding after this point, such as late callbacks, must expect null.
        viewBinding = null;
    }

    /*
     * For toast messages
     */
    public void showShortToast(int resId) {
        this.showShortToast(this.getString(resId));
    }

    public void showShortToast(CharSequence text) {
        ToastUtils.showShortToast(this.getContext(), text);
    }

    public void showLongToast(CharSequence text) {
        ToastUtils.showLongToast(this.getContext(), text);
    }

    public void showLongToast(int resId) {
        this.showLongToast(this.getString(resId));
    }

    /*
     * For progress dialog
     */
    public void startProgressDialog(String title) {
        LoadingDialog.showDialogForLoading(this.getActivity(), title, true);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this.getActivity());
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }


    /**
     * Does nothing unless overridden. SingleBackActivity routes back presses here instead of
     * finishing itself.
     */
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface FragmentViewListener {
        void OnFragmentClick(View view);
    }
}
