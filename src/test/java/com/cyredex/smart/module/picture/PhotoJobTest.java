/*
 * Checks the photo pager that opens on the main screen when the robot reports photos: one photo
 * reported before login and one after give two pages. The page label follows the pager. Saving the
 * current photo is then routed through Robolectric's content resolver into an in-memory stream.
 * The servers here are started and stopped around each test.
 */
package com.cyredex.smart.module.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.FamilyChatJobTest;
import com.cyredex.smart.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** J22: the photos a robot took open in a laminated pager (command 619), and one is saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobTest {

    /**
     * The screen id that is passed to every photoTaken call in the test.
     */
    private static final long SCREEN = 900001;

    @Before
    public void startServers() throws Exception {
        AppHost.startServers();
    }

    @After
    public void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void photosOfTheRobotOpenAndOneIsSaved() throws Exception {
        // one photo was taken before the user had the device, the next one is announced
        AppHost.backend.photoTaken(SCREEN);
        MainActivity main = FamilyChatJobTest.logInWith("SC0000000001");
        // The second report comes after login, so the app is running when it is announced.
        AppHost.backend.photoTaken(SCREEN);
        AppHost.idle();

        Activity photos = AppHost.next(main);
        assertEquals(PhotoActivity.class, photos.getClass());
        ViewPager pager = photos.findViewById(R.id.lvp_photo);
        // Both photos, the earlier one and the announced one, are pages of the pager.
        assertEquals(2, pager.getAdapter().getCount());
        TextView page = photos.findViewById(R.id.tv_page);
        // The label shows the current page counted from 1, followed by the total.
        assertEquals("1/2", page.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/2", page.getText().toString());

        // the gallery (Android's media store) takes the photo saved
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Fixes the id the resolver gives the saved image, so that its URI matches the stream
        // registered on the next line.
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        // The storage permission is granted before the save, which writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.findViewById(R.id.btn_save).performClick();
        AppHost.idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Any bytes in the stream show that the photo itself was written, not only that the toast
        // was shown.
        assertTrue(gallery.size() > 0);
    }
}
