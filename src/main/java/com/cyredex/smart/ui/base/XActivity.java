/*
 * Base activity that builds its view binding by reflection, keeps text at the default font scale,
 * and disposes its RxJava subscriptions on destroy. onCreate takes the first type argument of the
 * runtime class's generic superclass, calls that binding class's static inflate(LayoutInflater),
 * and sets the root as the content view. Text stays at default size because getResources resets
 * any non-1 font scale, and onConfigurationChanged routes font changes through it. It implements
 * FragmentViewListener with an empty handler, which XFragment requires of its host, and adds toast
 * and loading-dialog helpers.
 */
package com.cyredex.smart.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class XActivity<T extends ViewBinding> extends AppCompatActivity implements XFragment.FragmentViewListener {

    public T viewBinding;
    protected SmartApplication mAppContext = null;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppContext = (SmartApplication) this.getApplication();
        //获取实体类
        ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
        // getClass() is the runtime subclass, so its direct superclass must carry the binding type
        // as its first type argument. Otherwise the ParameterizedType cast above throws before the
        // try is reached.
        Class clazz = (Class) genericSuperclass.getActualTypeArguments()[0];
        try {
            //获取类中的inflate方法
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            //反射调用inflate方法，即填充View
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            //绑定View到布局
            setContentView(viewBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Failure is only logged: viewBinding stays null and no content view is set.
            Log.e("XActivity", e.toString());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font-scale change goes through getResources, which resets it before the normal
        // handling runs.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults gives fontScale 1 along with default values for the other fields, and
        // updateConfiguration applies that to these resources. Later calls then see 1 and skip the
        // update.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration,
                    resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void OnFragmentClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // After dispose the composite cannot be reused: anything added later is disposed at once.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    /*
     * For toast messages
     */
    public void showShortToast(int resId) {
        // Resolves the resource to text, then uses the CharSequence overload.
        this.showShortToast(this.getString(resId));
    }

    public void showShortToast(CharSequence text) {
        ToastUtils.showShortToast(this, text);
    }

    public void showLongToast(CharSequence text) {
        ToastUtils.showLongToast(this, text);
    }

    public void showLongToast(int resId) {
        this.showLongToast(this.getString(resId));
    }

    /*
     * For progress dialog
     */
    public void startProgressDialog(String title) {
        LoadingDialog.showDialogForLoading(this, title, true);
    }

    public void startProgressDialog() {
        LoadingDialog.showNoTitleDialogForLoading(this);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

}
