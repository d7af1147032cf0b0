// Stand-in for the Facebook Audience Network SDK (not served here): no ad network; test devices are only kept.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {

    private static final List<String> TEST_DEVICES = new ArrayList<>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceHash) {
        if (!TEST_DEVICES.contains(deviceHash)) {
            TEST_DEVICES.add(deviceHash);
        }
    }
}
