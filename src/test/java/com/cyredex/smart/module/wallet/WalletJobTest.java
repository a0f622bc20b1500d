/*
 * Drives the wallet screens against the servers that AppHost starts before each test, so every
 * test begins with a balance of 0.00. Codes are redeemed by typing them into the input and tapping
 * commit. A scanned code is fed to the QR screen by drawing it into an NV21 preview frame and
 * passing that frame to the shadow camera's preview callback. The album test first uses up the VIP
 * trial by moving the server clock, then buys the album from the balance. The tap helpers find a
 * button by its visible text and click it.
 */
package com.cyredex.smart.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradenia.ai.ds_platform.qr.camera.CameraManager;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.play.PlayerJobTest;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.module.vip.PayJobTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** J17: the wallet's balance and records, codes typed or scanned, and albums paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    /**
     * One day in milliseconds, used to move the server clock past the 3-day trial.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void startServers() throws Exception {
        AppHost.startServers();
        // Grants the camera permission for the QR scanner and the audio permission for the album
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void typedCodeIsRedeemedOnce() {
        Activity wallet = openWallet(AppHost.logIn());
        // Each test starts on newly started servers, so the balance begins at 0.00.
        assertEquals("0.00", balance(wallet));

        // A code too short to be a card number is refused with a toast. The valid code then adds
        // 50.00, and its record shows as the first row.
        redeem(wallet, "ABC");
        assertEquals("兑换券无效", ShadowToast.getTextOfLatestToast());
        redeem(wallet, "1A2345BC6DE7");
        assertEquals("50.00", balance(wallet));
        View record = PayJobTest.rows(wallet.findViewById(R.id.act_wallet_list_record)).get(0);
        assertEquals("+50.00", ((TextView) record.findViewById(R.id.adapter_wallet_record_label_count)).getText().toString());

        // Redeeming the same code a second time gives the already-used toast and leaves the
        // balance at 50.00.
        redeem(wallet, "1A2345BC6DE7");
        assertEquals("该卡已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", balance(wallet));
    }

    @Test
    public void scannedCodeIsRedeemed() throws Exception {
        Activity wallet = openWallet(AppHost.logIn());
        wallet.findViewById(R.id.act_wallet_btn_qr).performClick();
        // Peeks rather than takes the scan intent, which leaves it for AppHost.next. The intent is
        // needed later to hand the QR screen's result back to the wallet.
        Intent scan = shadowOf(wallet).peekNextStartedActivity();
        Activity qr = AppHost.next(wallet);
        // The system creates the preview surface; the camera shows frames on it.
        SurfaceView preview = qr.findViewById(R.id.act_wallet_qr_preview_view);
        // Under Robolectric no surface is ever created, so each callback's surfaceCreated is
        // called here. The scanner opens the camera when it receives that call.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Reads the private mCamera field of the CameraManager singleton to get the camera the
        // scanner opened, so that frames can be pushed into it.
        Field opened = CameraManager.class.getDeclaredField("mCamera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(CameraManager.get());

        // A code that is no card number: the scanner says so and looks on.
        shadowOf(camera).invokePreviewCallback(frame(camera, "hello"));
        // Text that is not a card number gets the format-error toast, and the scanner stays open
        // for the next frame.
        AppHost.idle();
        assertEquals("二维码格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());

        // A valid card number finishes the QR screen with a result. In this test that code is
        // credited as 100.00.
        shadowOf(camera).invokePreviewCallback(frame(camera, "9Z8765XY4WV3"));
        AppHost.idle();
        assertTrue(qr.isFinishing());
        // Delivers the QR screen's result code and intent to the wallet for the original scan
        // request, since the shadows do not pass results back on their own.
        shadowOf(wallet).receiveResult(scan, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        AppHost.idle();
        assertEquals("100.00", balance(wallet));
    }

    @Test
    public void albumIsPaidFromTheBalance() {
        Activity main = AppHost.logIn();
        Intent intent = new Intent(main, AlbumDetailActivity.class).putExtra(AlbumDetailActivity.ALBUM_ID, 10000002L);
        Activity album = AppHost.start(AlbumDetailActivity.class, intent);
        // The 3-day trial first; once it is over, the VIP-free album is for sale.
        tapText(album, "3天VIP免费听");
        // Taking the trial first and then moving the clock 4 days ends the trial. The album is
        // then offered for purchase instead of being free to play.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppHost.idle();
        AppHost.backend.advanceClock(4 * DAY);
        // Restarts the album screen so that it reloads at the new server time.
        album = AppHost.start(AlbumDetailActivity.class, intent);
        tapText(album, "立即购买");
        AppHost.idle();
        // The balance is 0.00 here, so the purchase is refused with the insufficient-balance
        // toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        Activity wallet = openWallet(main);
        // Adds 50.00 to the balance. The album activity started earlier is still the one whose buy
        // button is tapped next.
        redeem(wallet, "1A2345BC6DE7");
        tapText(album, "立即购买");
        AppHost.idle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, album.findViewById(R.id.include_playlist_vip_control).getVisibility());
        // 50.00 redeemed minus the album's price leaves 40.10, which means the album costs 9.90.
        assertEquals("40.10", balance(openWallet(main)));
    }

    /**
     * Selects the Mine tab so that the wallet item is on screen, then returns the activity that
     * tap starts.
     */
    private static Activity openWallet(Activity main) {
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.activity_settings_item_my_wallet).performClick();
        return AppHost.next(main);
    }

    private static void redeem(Activity wallet, String code) {
        ((EditText) wallet.findViewById(R.id.act_wallet_ett_input)).setText(code);
        // Sets the code, taps commit and idles, so that the server's answer and the refreshed
        // balance are on screen before the caller asserts.
        wallet.findViewById(R.id.act_wallet_btn_commit).performClick();
        AppHost.idle();
    }

    private static String balance(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.act_wallet_label_total)).getText().toString();
    }

    private static void tapText(Activity activity, String text) {
        // Waits through PlayerJobTest.waitFor until the text appears anywhere in the activity,
        // because the album screen fills in its buttons after the server replies.
        PlayerJobTest.waitFor(() -> AppHost.texts(activity).contains(text));
        tap(activity.getWindow().getDecorView(), text);
    }

    private static boolean tap(View view, String text) {
        // Skips hidden views along with their whole subtree, so a hidden button with the same text
        // is never clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Returns the result of performClick. If the matching view has no click listener, the
        // search goes on through later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // Searches depth first in child order, and stops at the first child that reports a
        // successful click.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A camera preview frame (NV21) showing the QR code of the text in the scan frame. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        // The frame has the camera's preview size, and the code fills a square half as wide as the
        // shorter side. For a 640 × 480 preview, side is 240.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size luma plane followed by the chroma at half size, so width × height
        // × 3 / 2 bytes in total. For 640 × 480 that is 460,800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // Starts every byte at 255, so the picture is white and only dark modules are drawn.
        Arrays.fill(data, (byte) 255);
        // Centres the code in the frame. For 640 × 480 with side 240, the code starts at left 200
        // and top 120.
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Only the luma plane is written: each dark module sets its pixel's Y byte to 0,
                // at row (top + y) × width plus column (left + x).
                if (code.get(x, y)) {
                    data[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return data;
    }
}
