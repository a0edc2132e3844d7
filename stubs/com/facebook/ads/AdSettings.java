// Stand-in for the Facebook Audience Network settings: keeps the registered test devices.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    /**
     * This stub only records the hash and nothing reads the set, whereas Audience Network serves
     * test ads to registered devices.
     */
    public static void addTestDevice(String hash) {
        testDevices.add(hash);
    }
}
