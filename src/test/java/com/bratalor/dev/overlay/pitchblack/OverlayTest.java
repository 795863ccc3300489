package com.bratalor.dev.overlay.pitchblack;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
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
    @Test
    public void installsAsOverlayOfTheBrowser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo("com.bratalor.dev.overlay.pitchblack", 0);
        assertEquals("com.android.chrome", info.overlayTarget);
    }
}
