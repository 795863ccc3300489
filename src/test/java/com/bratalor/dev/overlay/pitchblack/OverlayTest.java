/*
 * Robolectric tests on SDK 23 check the overlay package through the application's shared
 * Resources: it declares com.android.chrome as its overlay target, its R ids for attrs, colours,
 * drawables and styles resolve to matching entries, and its colours and three themes give the
 * expected values. The tests share no mutable state, so their order does not matter.
 */
package com.bratalor.dev.overlay.pitchblack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 23)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void installsAsOverlayOfTheBrowser() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo("com.bratalor.dev.overlay.pitchblack", 0);
        assertEquals("com.android.chrome", info.overlayTarget);
    }

    @Test
    public void everyIdOfRNamesItsEntryInTheApk() throws Exception {
        for (Class<?> type : new Class<?>[] {R.attr.class, R.color.class, R.drawable.class, R.style.class}) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The nested class name, such as color, must equal the resource type, and the
                // field name is the failure message.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Dots in resource names become underscores in R fields, so style
                // Platform.AppCompat.Light is compared as Platform_AppCompat_Light.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                if (type == R.drawable.class) {
                    // Loading each drawable shows that its file can be parsed, not just that its
                    // id exists.
                    assertNotNull(field.getName(), resources.getDrawable(id));
                }
            }
        }
    }

    @Test
    public void coloursArePitchBlackAndReadable() {
        assertEquals(0xFF000000, resources.getColor(R.color.ntp_bg));
        assertEquals(0xFFFFFFFF, resources.getColor(R.color.ntp_list_item_text));
    }

    @Test
    public void everyThemeResolvesItsColours() {
        int[] attrs = {R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorAccent};
        for (int style : new int[] {R.style.Platform_AppCompat_Light, R.style.Platform_V11_AppCompat_Light,
                R.style.PreferencesDialogTheme}) {
            Resources.Theme theme = resources.newTheme();
            theme.applyStyle(style, true);
            // TypedArray indexes 0 to 2 follow the order of attrs. The default 0 differs from
            // every expected colour, so an unresolved attribute fails.
            TypedArray values = theme.obtainStyledAttributes(attrs);
            assertEquals(0xFF000000, values.getColor(0, 0));
            assertEquals(0xFF000000, values.getColor(1, 0));
            assertEquals(0xFF4285F4, values.getColor(2, 0));
            // The array is recycled on each pass because a new one is obtained for every theme.
            values.recycle();
        }
    }
}
