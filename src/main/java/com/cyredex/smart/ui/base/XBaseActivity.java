/*
 * Base activity that inflates a view binding chosen by its generic type argument, pins the font
 * scale to default, and clears its RxJava subscriptions and binding on destroy. onCreate reads the
 * first type argument of the runtime class's generic superclass, reflectively calls that class's
 * static inflate(LayoutInflater), and uses the root as the content view. getResources resets a
 * non-1 font scale, and onConfigurationChanged triggers it on font changes. As a
 * FragmentViewListener with an empty click handler, it can host XFragment, and it offers toast and
 * loading-dialog helpers.
 */
package com.cyredex.smart.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.databinding.ToolbarBinding;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class XBaseActivity<T extends ViewBinding> extends AppCompatActivity implements XFragment.FragmentViewListener {

    protected SmartApplication mAppContext = null;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ToolbarBinding toolbarBinding;
    public Toolbar toolbar;

    protected T viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppContext = (SmartApplication) this.getApplication();
        //获取带泛型参数的父类
        ParameterizedType genericSuperclass = (ParameterizedType) this.getClass().getGenericSuperclass();
        // The ParameterizedType cast is made before the try, so a subclass whose direct superclass
        // has no type argument fails there uncaught. TypeNotPresentException, raised when the
        // argument's type cannot be loaded, is logged like the reflective errors.
        try {
            //获取class
            Class clazz = (Class) genericSuperclass.getActualTypeArguments()[0];
            //通过反射拿到viewbinding类的inflate方法；
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            //传入inflate()方法的参数LayoutInflater对象
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (TypeNotPresentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On any caught error viewBinding stays null and no content view is set.
            Log.e("XActivity", e.toString());
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calling getResources here resets the new font scale before the superclass handles
            // the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A default Configuration has fontScale 1, so once this update is applied, later calls
        // skip it. All other fields are reset to defaults too.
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
        // The binding is dropped first so the activity no longer holds its views. Subclasses must
        // not touch viewBinding after this point.
        viewBinding = null;
        // A disposed composite disposes anything added afterwards immediately.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    /*
     * For toast messages
     */
    public void showShortToast(int resId) {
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
