/*
 * Shows a waiting animation while a device joins Wi-Fi through the networking provider and is then
 * bound to the account. initView stops playback and any running provisioning, then reads an
 * EspBean and a type from the arguments. A FAIL type outside only-provisioning mode binds at once
 * with stored credentials. Otherwise it starts provisioning and, unless in only-provisioning mode,
 * begins polling the bind endpoint after 5 seconds, every 5 seconds, up to 20 attempts. In
 * only-provisioning mode, a 60-second timeout races an RxBus success event for the current device.
 * onDestroyView stops provisioning and drops the RxBus subscription.
 */
package com.cyredex.smart.module.esp;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.blankj.rxbus.RxBus;
import com.ebensz.shop.net.Resp;
import com.ebensz.shop.net.utils.MD5;
import com.cyredex.common.ApiErrorCode;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.SPUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentEspTouchBinding;
import com.cyredex.smart.event.RxMessageEvent;
import com.cyredex.smart.networking.MNetworkingProvider;
import com.cyredex.smart.networking.OnNetworkingListener;
import com.cyredex.smart.networking.udp.IEsptouchListener;
import com.cyredex.smart.networking.udp.IEsptouchResult;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.widget.CustomDialog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EspTouchingFragment extends BaseFragment<FragmentEspTouchBinding> {

    private static final String TAG = "EspTouchingFragment";
    private EspBean espBean;
    private EsptounchActivity esptounchActivity;

    /**
     * Possible values of the TYPE argument; of the two, only FAIL is compared in this class.
     */
    public static final int FAIL = 1;
    public static final int SETTING = 2;
    /**
     * Stays -1 when the fragment was created without arguments.
     */
    private int type = -1;
    static final String ARG = "args";
    static final String TYPE = "type";
    /**
     * Instance field, so the count is per fragment object: a fresh instance from newInstance
     * starts at 0, and only its first initView call runs the flow below.
     */
    private int inNum;   //  展示的次数,只能展示一次

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        LocalPlayer.getInstance().stop();
        // Cached once here; startRetryRequest reports binding failures through this reference
        // rather than through getEsptounchActivity().
        esptounchActivity = (EsptounchActivity) getActivity();

        // 每次进来的时候, 如果已经在配网了, 就停止配网
        MNetworkingProvider.getInstance().stopNetworking();

        Bundle arguments = getArguments();
        if (arguments != null) {
            espBean = arguments.getParcelable(ARG);
            type = arguments.getInt(TYPE);
        }

        // Set before the inNum guard, so the listener is re-attached even on the repeated calls
        // that return early.
        MNetworkingProvider.getInstance().setNetworkingListener(mOnNetworkingListener);

        inNum++;   //一次进入的流程中只能有一次展示
        if (inNum > 1) return;   //因为会有多次回调，所以只第一次会起效

        Log.e(TAG, "type = " + type + ", isOnlyEsp = " + getEsptounchActivity().isOnlyEsp + ", inNum = " + inNum);
        // A FAIL entry skips provisioning entirely and goes straight to a single bind request
        // built from saved preferences.
        if(type == FAIL && !getEsptounchActivity().isOnlyEsp) {
            binding();
        } else if (espBean != null) {
            MNetworkingProvider.getInstance().startNetworking(espBean.getSsid(), espBean.getBssid(), espBean.getPassword());
            // Waits 5 seconds after provisioning starts before the first bind attempt;
            // startRetryRequest then handles its own spacing and retry limit.
            mCompositeDisposable.add(Flowable.timer(5,TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    if (!getEsptounchActivity().isOnlyEsp) {
                        startRetryRequest(new String(espBean.getSsid()), new String(espBean.getPassword()));// 定时上报绑定
                    } else {
                        Log.e(TAG, "只进行配网");
                    }

                }
            }));
        } else {
            // Without an EspBean there is nothing to provision, so the activity is told
            // provisioning failed.
            if (esptounchActivity != null) {
                esptounchActivity.fail(EspFailFragment.FAIL_REASON_ESP);
            } else {
                Log.e(TAG, "esp touch activity is null");
            }
            Log.e(TAG, "onCreateView espBean is null");
        }

        // 只进行配网时, 60秒内未收到成功事件则视为失败
        if (getEsptounchActivity().isOnlyEsp) {
            // Flowable.timer fires on RxJava's computation scheduler, so dealWithOnlyEspFail runs
            // off the main thread; the timeout is cancelled only by dealWithOnlyEspSuccess
            // disposing it.
            final Disposable disposable = Flowable.timer(60, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Log.e(TAG, "单独配网失败");
                    dealWithOnlyEspFail();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e(TAG, "单独配网失败", throwable);
                    dealWithOnlyEspFail();
                }
            });
            mCompositeDisposable.add(disposable);
            // Hands the timeout to the success callback so a matching event can cancel it before
            // it reports failure.
            dealWithOnlyEspSuccess(disposable);
        }

        initCircleWave();
    }

    /**
     * 设置进入loading界面
     */
    private void initCircleWave() {
        // Ripples start at radius 85 and each lasts 5000 ms, filled and eased by
        // LinearOutSlowInInterpolator.
        viewBinding.waveView.setInitialRadius(85);
        viewBinding.waveView.setDuration(5000);
        viewBinding.waveView.setStyle(Paint.Style.FILL);
        viewBinding.waveView.setColor(0x25539F);
        viewBinding.waveView.setInterpolator(new LinearOutSlowInInterpolator());
        viewBinding.waveView.start();
        // The exit button does not leave directly; it asks for confirmation and uses the exit
        // listener, which finishes the whole activity.
        viewBinding.btnExit.setOnClickListener(v -> showCustomDialog(exit));

    }

    /**
     * Stops provisioning first, then reports the failure only while the fragment is still
     * attached, since getEsptounchActivity() returns null once detached.
     */
    private void dealWithOnlyEspFail() {
        MNetworkingProvider.getInstance().stopNetworking();
        if (getActivity() != null) {
            getEsptounchActivity().fail(EspFailFragment.FAIL_REASON_ESP);
        }
    }

    /**
     * Subscribes with this fragment as the tag; onDestroyView unregisters it. An event for a
     * different device id keeps provisioning running and leaves the timeout active.
     */
    private void dealWithOnlyEspSuccess(Disposable disposable) {
        // On a match, the timeout is disposed before navigation, so dealWithOnlyEspFail cannot
        // also fire after the user has moved to the main screen.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<EspSuccessEvent>() {
            @Override
            public void onEvent(EspSuccessEvent espSuccessEvent) {
                Log.e(TAG, "onEvent 配网成功");
                // 如果是当前的设备,则绑定成功
                if (espSuccessEvent != null) {
                    long deviceId = espSuccessEvent.getDeviceId();
                    if (getEsptounchActivity().currentEspDeviceId == deviceId) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        MNetworkingProvider.getInstance().stopNetworking();
                        Navigator.navigateToMain(mBaseActivity);
                    }
                }
            }
        });
    }

    /**
     * Unlike the esptounchActivity field captured in initView, this re-reads the host each call
     * and returns null when detached or hosted by another activity.
     */
    public EsptounchActivity getEsptounchActivity() {
        if (getActivity() instanceof EsptounchActivity) {
            return (EsptounchActivity) getActivity();
        }
        return null;
    }

    private IEsptouchListener myListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(IEsptouchResult result) {
            onEsptoucResultAddedPerform(result);
        }
    };

    /**
     * Both callbacks only log; success or failure is decided by the timers, the RxBus event and
     * the bind polling instead.
     */
    private OnNetworkingListener mOnNetworkingListener = new OnNetworkingListener() {
        @Override
        public void onNetworkingFail() {
            Log.e(TAG, "配网失败");
        }

        @Override
        public void onNetworkingSuccess() {
            Log.e(TAG, "配网成功");

        }
    };

    /**
     * mRetryCount starts at 1 so the first request counts as attempt 1. Trace: each failure bumps
     * it in retryWhen and, while it is at most 20, waits 5 s and retries. Attempt 20 fails with
     * the count at 20, reports FAIL_REASON_BINDING, and the bump to 21 ends the stream. That gives
     * 20 requests in all. The count is never reset, so a second startRetryRequest call on the same
     * instance would get no retries.
     */
    private int MAX_RETY_COUNT = 20;
    private int mRetryCount = 1;

    private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.e(TAG, "onEsptoucResultAddedPerform result:" + String.valueOf(result));
                if (result.isSuc()) {
                    boolean isOnlyEsp = getEsptounchActivity().isOnlyEsp;
                }
            }
        });
    }

    /**
     * A single attempt with no retry: success syncs lists and finishes the activity, while a
     * non-success response or a thrown error only pops this fragment off the back stack.
     */
    public void binding() {
        String ssid = SPUtils.getInstance().getString("ssid");
        String password = SPUtils.getInstance().getString("wifi_password");
        // The credential sent is the MD5 of the stored password string by itself.
        mCompositeDisposable.add(SmartApiHelper.bindNoScreen(ssid,MD5.getMD5(password)).subscribe(new Consumer<Resp<DeviceInfo>>() {
            @Override
            public void accept(Resp<DeviceInfo> response) throws Exception {
                if (response != null && response.isSuccess()) {
                    // 绑定成功后同步设备和群聊列表
                    SyncDataManager.syncDeviceAndGroupChatList();
                    ToastUtils.showToast("配网成功");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    Log.d(TAG, "update family fail");
                    if (getFragmentManager() != null) {
                        getFragmentManager().popBackStack();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "bind error:" + throwable);
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        }));

    }

    /**
     * Each subscription issues exactly one bind request, whose key is the MD5 of ssid followed by
     * password; retryWhen resubscribes to issue the next one. Emitting onError means "try again",
     * onComplete stops polling, and onNext delivers the bound device id.
     */
    private void startRetryRequest(final String ssid, final String password) {

        Observable<Long> longObservable = Observable.create(new ObservableOnSubscribe<Long>() {

            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                mCompositeDisposable.add(SmartApiHelper.bindNoScreen(ssid, MD5.getMD5(ssid + password)).subscribe(new Consumer<Resp<DeviceInfo>>() {
                    @Override
                    public void accept(Resp<DeviceInfo> response) throws Exception {
                        // On success, side effects run in this order before the id is emitted:
                        // sync, stop provisioning, toast, post the bind message, finish the
                        // activity.
                        if (response != null && response.isSuccess()) {

                            Log.e(TAG, "familesBeanResp " + response.toString());
                            DeviceInfo deviceInfo = response.getData();
                            SyncDataManager.syncDeviceAndGroupChatList();
                            MNetworkingProvider.getInstance().stopNetworking();
                            ToastUtils.showToast("配网成功");
                            // 发送绑定事件
                            RxBus.getDefault().post(new RxMessageEvent("device_setting_bind_success"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            e.onNext(deviceInfo.deviceId);
                            e.onComplete();

                        } else if (response != null && ApiErrorCode.CODE_601.getCode().equals(response.getCode())) {
                            mBaseActivity.finish();
                            ToastUtils.showToast(ApiErrorCode.CODE_601.getMsg());
                            e.onComplete();

                        } else {
                            Log.d(TAG, "MAX_RETY_COUNT:" + MAX_RETY_COUNT
                                    + ",mRetryCount:" + mRetryCount);
                            // Once mRetryCount has reached 20 a non-success response reports FAIL
                            // to the activity; a thrown request error does the same in its own
                            // handler.
                            if (MAX_RETY_COUNT <= mRetryCount) {
                                MNetworkingProvider.getInstance().stopNetworking();
                                ToastUtils.showToast("再试试多点几次就会成功咯");
                                esptounchActivity.fail(EspFailFragment.FAIL_REASON_BINDING);
                            }
                            // Emitted on every non-success response, including the 20th, where it
                            // causes the retry function to end the stream.
                            e.onError(new Throwable());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "bind error:" + throwable);
                        // Same threshold as the response branch, but this path reports failure
                        // without the toast.
                        if (MAX_RETY_COUNT <= mRetryCount) {
                            MNetworkingProvider.getInstance().stopNetworking();
                            esptounchActivity.fail(EspFailFragment.FAIL_REASON_BINDING);
                        }
                        e.onError(new Throwable());
                    }
                }));
            }
        });

        // Receives on the main thread because of observeOn; onNext makes the new device current
        // and broadcasts a BindDeviceEvent.
        DisposableObserver<Long> disposableObserver = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                LogUtils.d(TAG, "DisposableObserver onNext value = " + value);
                DataSource.provideDeviceInfoDataSource().changeCurrentDevice(value);
                //发送绑定事件
                RxBus.getDefault().post(new BindDeviceEvent(value));
            }

            @Override
            public void onError(Throwable e) {
                // Reached once retries run out; failure was already reported inside the request
                // handlers, so this only logs.
                Log.d(TAG, "DisposableObserver onError=" + e);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "DisposableObserver onComplete");
            }
        };

        // 绑定失败时每隔5秒重试, 最多重试到MAX_RETY_COUNT次
        longObservable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(final Throwable throwable) throws Exception {
                        // Incremented before the comparison, so the error from attempt n leads to
                        // attempt n+1 only when n+1 is at most 20.
                        mRetryCount++;
                        if (mRetryCount <= MAX_RETY_COUNT) {
                            // The timer's single emission makes retryWhen resubscribe, which sends
                            // the next bind request 5 seconds later on the io scheduler.
                            return Observable.timer(5000, TimeUnit.MILLISECONDS);
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);

        // Registering the observer lets the composite disposable cancel pending retries and timers
        // along with the other subscriptions.
        mCompositeDisposable.add(disposableObserver);


    }

    /**
     * Returns 1 only for an id of exactly 24 characters that starts with the literal prefix; any
     * other id gives 0, and a null id throws NullPointerException.
     */
    private int getProductType(String deviceId) {
        if (deviceId.length() == 24 && deviceId.startsWith("A1010C1003")) {
            return 1;
        }
        return 0;
    }

    /**
     * Packs the bean under ARG and the type under TYPE, which initView reads back.
     */
    public static EspTouchingFragment newInstance(EspBean espBean, int type) {
        Bundle args = new Bundle();
        args.putParcelable(ARG, espBean);
        args.putInt(TYPE, type);
        return newInstance(args);
    }

    public static EspTouchingFragment newInstance(Bundle args) {
        EspTouchingFragment fragment = new EspTouchingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return com.cyredex.smart.R.layout.fragment_esp_touch;
    }

    /**
     * Unregistering by this fragment as the tag removes the success callback, so a late
     * EspSuccessEvent cannot navigate from a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MNetworkingProvider.getInstance().stopNetworking();
        RxBus.getDefault().unregister(this);
    }

    /**
     * The same listener handles both buttons and tells them apart by the which argument.
     */
    public void showCustomDialog(DialogInterface.OnClickListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("现在退出，可能会绑定失败哦");
        builder.setTitle("提示");
        builder.setPositiveButton("退出", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }

    /**
     * Confirming stops provisioning and finishes the whole activity; cancelling only closes the
     * dialog.
     */
    private DialogInterface.OnClickListener exit = (dialog, which) -> {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:

                //退出操作
                dialog.dismiss();
                MNetworkingProvider.getInstance().stopNetworking();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            default:
                break;
        }
    };

    /**
     * Like exit, but confirming pops this fragment from the back stack instead of finishing the
     * activity.
     */
    private DialogInterface.OnClickListener back = (dialog, which) -> {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:

                //退出操作
                dialog.dismiss();
                MNetworkingProvider.getInstance().stopNetworking();
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            default:
                break;
        }
    };

    /**
     * Uses the back listener, so confirming returns to the previous fragment rather than leaving
     * the flow.
     */
    public void onViewClicked() {
        showCustomDialog(back);
    }


}
