/*
 * Finds the binding classes by listing the compiled class directory next to
 * ActivityAlbumDetailBinding. It calls each one's static inflate reflectively with an inflater on
 * the app theme, and collects every failure so that one run reports all broken layouts at once.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Inflates every view binding of the build through its own inflate on the app's theme, then
 * measures and lays it out, so a layout with a missing id, a view of another type or a missing
 * resource fails here instead of on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Turning the class file's URI into a File assumes the classes sit in a directory on disk,
        // not inside a jar.
        File dir = new File(ActivityAlbumDetailBinding.class.getResource("ActivityAlbumDetailBinding.class").toURI())
                .getParentFile();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Skips non-class files, nested and synthetic classes (names containing $) and this
            // test class, which shares the package.
            if (!file.endsWith(".class") || file.contains("$") || file.equals("BindingInflateTest.class")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".class".length());
            Method inflate;
            try {
                inflate = Class.forName("app.ui.binding." + name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // Bound only through the layouts that include it.
                continue;
            }
            try {
                // The FrameLayout parent supplies layout params for the root, and false keeps the
                // root from being attached to it.
                Object binding = inflate.invoke(null, inflater, new FrameLayout(context), false);
                Method getRoot;
                try {
                    getRoot = binding.getClass().getMethod("getRoot");
                } catch (NoSuchMethodException e) {
                    // Bindings without getRoot are tried through getRootView before the binding
                    // counts as failed.
                    getRoot = binding.getClass().getMethod("getRootView");
                }
                View root = (View) getRoot.invoke(binding);
                // Exactly 1080 wide and at most 1920 tall, so onMeasure and onLayout run for every
                // view at a phone-like size.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the exception thrown while inflating; its cause names the real
                // error.
                failures.add(name + ": " + e.getCause());
            } catch (RuntimeException e) {
                // Failures outside invoke, such as in measure, layout or the cast, are recorded
                // the same way.
                failures.add(name + ": " + e);
            }
        }
        // Guards against an empty directory listing, which would otherwise let the test pass with
        // nothing checked.
        assertTrue("no binding inflated", inflated > 0);
        // The message lists every failure, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
