/*
 * Base class for Robolectric tests that talk to the StubServer. Before each test it starts a
 * server on a free port and publishes its address as the base_url system property. After each test
 * it stops the server and clears the property. It also puts the shared static AppUtils switches
 * back, so a test that changes them cannot leak into later tests in the same JVM. waitFor drives
 * the main looper so that posted callbacks can run while a condition is polled.
 */
package com.calbenex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calbenex.stub.StubServer;
import com.lib.common.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server for each test and points the app's base URL at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick any free port, and url() then reports the chosen address.
        server = StubServer.start(0);
        System.setProperty("base_url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("base_url");
        // These are the switches tests change, such as Auditing, detailadtype and lctShow. Each is
        // reset here whether or not the test touched it.
        AppUtils.Auditing = 0;
        AppUtils.AdType = 1;
        AppUtils.detailadtype = 4;
        AppUtils.detailad = 1;
        AppUtils.lctShow = 1;
        AppUtils.istx = 0;
        AppUtils.JLVideoAD_Time = 10;
        AppUtils.bfPlayerAdStatu = 1;
        AppUtils.hasPlayerCount = 0;
        AppUtils.bfPlayerAdCount = 0;
        AppUtils.bfPlayerAdComplete = 2;
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The condition is checked after each idle pass and the deadline only after a failed
            // check, so a condition met on the last pass still succeeds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
