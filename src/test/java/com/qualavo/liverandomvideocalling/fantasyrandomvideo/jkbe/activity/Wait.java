/*
 * Alternates idling the main looper, which runs callbacks posted from background threads, with
 * checking the condition and sleeping 20 ms; once the deadline passes, it fails with "timed out".
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until work from other threads (the network, the server list's timer) has
 * made the condition true.
 */
final class Wait {
    static void until(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // This check comes after the condition, so a success in the last round still counts.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
