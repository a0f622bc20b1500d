package com.cyredex.smart.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every generated binding in the build inflates its layout and finds each of its views with the type it expects.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Maven runs the tests in the project folder
        File[] classes = new File("target/classes/com/cyredex/smart/databinding").listFiles();
        // an activity's inflater, as screens inflate them (a layout may hold a <fragment>)
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (File file : classes) {
            String name = file.getName();
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // a layout that holds a fragment only its own screen can host is inflated by that screen's job test
            String layout = name.replace("Binding.class", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            File xml = new File("src/main/res/layout/" + layout + ".xml");
            if (xml.exists() && new String(java.nio.file.Files.readAllBytes(xml.toPath())).contains("<fragment")) {
                continue;
            }
            Class<?> type = Class.forName("com.cyredex.smart.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout inflates into its parent
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
                assertTrue(binding.getRoot() != null);
                count++;
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        assertTrue(count > 0);
    }
}
