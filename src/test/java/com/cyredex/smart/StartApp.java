/*
 * Boots MainActivity as the launcher would under Robolectric, follows the activity it starts next
 * if there is one, and writes that screen's visible texts and a PNG drawing of it to target/start.
 * Native graphics mode lets the drawing produce real pixels.
 */
package com.cyredex.smart;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyredex.smart.module.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start example: boots the app (SmartApplication from the manifest, the launcher MainActivity) under Robolectric
 * with the backend stand-in on loopback, follows the screen the launcher opens, and writes what that screen shows
 * to target/start/screen.txt and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServers() throws IOException {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void start() throws IOException {
        // Services must be registered before the launcher starts, because the screens may bind to
        // them while they are created.
        AppHost.bindServices();
        Activity launcher = AppHost.start(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity next = AppHost.next(launcher);
        // When the launcher starts nothing, its own screen is the one recorded.
        Activity shown = next != null ? next : launcher;
        // The first line of the text file is the screen's class name; the visible texts follow,
        // one per line.
        String texts = shown.getClass().getSimpleName() + "\n" + AppHost.texts(shown);
        File dir = new File("target/start");
        dir.mkdirs();
        Files.write(new File(dir, "screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same text also goes to standard output, so a run shows it without opening the file.
        System.out.print(texts);
        assertNotNull(shown);
    }
}
