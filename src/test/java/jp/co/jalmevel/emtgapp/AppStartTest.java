package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import host.AppHost;
import host.StubServer;
import settings.ApiSettings;

/** Job A1: the start, through the splash's version, whitelist and menu requests, to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void startsThroughTheSplashToTheTabsWithTheServedMenu() throws Exception {
        Activity activity = AppHost.launch(null).get();
        AppHost.settle(3000);

        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("HOME", "TICKET", "MY PAGE", "MEMBER", "SHOP")));
        // the menu the stand-in served: NEWS, LIVE, MOVIE, STAFF BLOG and GOODS are on the menu
        assertNotNull(ApiSettings.instance.versionViewModel);
        assertEquals(5, ApiSettings.instance.versionViewModel.getMenuList().size());
    }
}
