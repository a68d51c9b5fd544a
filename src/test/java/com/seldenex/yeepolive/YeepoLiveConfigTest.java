/*
 * Checks that YeepoLiveConfig turns a live definition level into a capture preset. Levels 3, 1 and
 * 2 give 1280x720 at 20 fps and 1000 kbps, 320x240 at 12 fps and 400 kbps, and 640x480 at 15 fps
 * and 600 kbps, and an unknown level, 7, leaves the getters at the 640x480 preset.
 */
package com.seldenex.yeepolive;

import static org.junit.Assert.assertEquals;

import com.seldenex.yeepolive.utils.YeepoLiveConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YeepoLiveConfigTest {

    /**
     * The singleton is fetched on each call, so the values come from the instance the setter
     * changed.
     */
    private static void assertPreset(int width, int height, int fps, int kbps) {
        YeepoLiveConfig config = YeepoLiveConfig.getInstance();
        assertEquals(width, config.getCaptureWidth());
        assertEquals(height, config.getCaptureHeight());
        assertEquals(fps, config.getCaptureFPS());
        assertEquals(kbps, config.getCaptureKBPS());
    }

    @Test
    public void definitionIsStoredAndReadBackByTheCaptureGetters() {
        // init must run before getInstance is used.
        YeepoLiveConfig.init(RuntimeEnvironment.getApplication());
        YeepoLiveConfig config = YeepoLiveConfig.getInstance();

        config.setLiveDefinition(3);
        assertPreset(1280, 720, 20, 1000);
        config.setLiveDefinition(1);
        assertPreset(320, 240, 12, 400);
        config.setLiveDefinition(2);
        assertPreset(640, 480, 15, 600);

        config.setLiveDefinition(7);
        assertPreset(640, 480, 15, 600);
    }
}
