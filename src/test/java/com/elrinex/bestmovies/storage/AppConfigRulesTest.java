/*
 * Checks how AppConfig stores server info and the gates built on it, plus AppPrefs counters and
 * settings. The info helper installs a blank ServerInfo through setServerInfo, so each test fills
 * in only the sections it needs. The calls helper runs shouldShowRating or shouldShowMessage n
 * times and records the answers. Both gates advance stored counters on every call, so each
 * expected list depends on how many calls came before it.
 */
package com.elrinex.bestmovies.storage;

import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.model.ServerInfo;
import com.elrinex.bestmovies.model.StartupAdmob;
import com.elrinex.bestmovies.model.StartupAppInfo;
import com.elrinex.bestmovies.model.StartupControl;
import com.elrinex.bestmovies.model.StartupMessage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AppConfigRulesTest extends AppTest {

    private static ServerInfo info() {
        ServerInfo info = new ServerInfo();
        AppConfig.setServerInfo(info);
        return info;
    }

    private static List<Boolean> calls(int n, boolean rating) {
        List<Boolean> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            result.add(rating ? AppConfig.shouldShowRating() : AppConfig.shouldShowMessage());
        }
        return result;
    }

    /**
     * Before anything is loaded, the info is a non-null empty object. After loadServerInfo,
     * freshStart must bring back the same last_updated and statics, so the info has to be
     * persisted and not only held in memory.
     */
    @Test
    public void serverInfoIsNeverNullAndSurvivesARestart() throws Exception {
        assertNotNull(AppConfig.getServerInfo());
        assertTrue(AppConfig.isServerInfoEmpty());

        loadServerInfo();
        freshStart();
        assertFalse(AppConfig.isServerInfoEmpty());
        assertEquals("2026-12-01 10:00", AppConfig.getServerInfo().lastUpdated);
        assertEquals("Drama", AppConfig.getServerInfo().statics.getGenre(3).getName());
    }

    /**
     * With no appInfo, the package name reported is "com.awmovies.app" and the app is disabled.
     * That package stays disabled at its default version and is enabled at 302, while another
     * package is enabled even at 301, so only that package is gated by version.
     */
    @Test
    public void appIsDisabledForTheDefaultOrABlockedPackageUpTo301() {
        ServerInfo info = info();
        assertFalse(AppConfig.isAppEnabled());
        assertEquals("com.awmovies.app", AppConfig.getPackageName());

        info.appInfo = new StartupAppInfo();
        info.appInfo.packageName = "com.awmovies.app";
        assertFalse(AppConfig.isAppEnabled());
        info.appInfo.appVersion = 302;
        assertTrue(AppConfig.isAppEnabled());
        info.appInfo.packageName = "org.example.player";
        info.appInfo.appVersion = 301;
        assertTrue(AppConfig.isAppEnabled());
        assertEquals("org.example.player", AppConfig.getPackageName());
    }

    /**
     * With no message section, or with only default fields, nothing shows, and a url naming
     * "com.awmovies.app" also suppresses the message. With interval 3 and another package, four
     * calls give true, false, false, true: the message shows on the first call and then on every
     * third.
     */
    @Test
    public void messageShowsOnceEveryInterval() {
        ServerInfo info = info();
        assertFalse(AppConfig.shouldShowMessage());
        info.message = new StartupMessage();
        assertFalse(AppConfig.shouldShowMessage());

        info.message.interval = 3;
        info.message.installType = 0;
        info.message.url = "com.awmovies.app";
        assertFalse(AppConfig.shouldShowMessage());
        info.message.url = "org.example.player";
        assertEquals(Arrays.asList(true, false, false, true), calls(4, false));
    }

    /**
     * With ratingInterval 4, only the fourth call asks for a rating, at the end of the interval,
     * and the fifth starts a new count. After setRated(true), the next four calls all give false.
     */
    @Test
    public void ratingShowsAtTheEndOfEachIntervalUntilRated() {
        ServerInfo info = info();
        assertFalse(AppConfig.shouldShowRating());
        info.control = new StartupControl();
        info.control.ratingInterval = 4;
        assertEquals(Arrays.asList(false, false, false, true, false), calls(5, true));
        AppPrefs.setRated(true);
        assertEquals(Arrays.asList(false, false, false, false), calls(4, true));
    }

    /**
     * Admob counts as enabled only when the admob section exists and has an appId.
     */
    @Test
    public void admobNeedsAnAppId() {
        ServerInfo info = info();
        assertFalse(AppConfig.isAdmobEnabled());
        info.admob = new StartupAdmob();
        assertFalse(AppConfig.isAdmobEnabled());
        info.admob.appId = "app";
        assertTrue(AppConfig.isAdmobEnabled());
    }

    /**
     * For interval 2 the message counter returns 0, 1, 0, so it wraps at the interval; interval 0
     * then gives 1 twice. The rating counter starts again at 0, so it is kept apart from the
     * message counter. Defaults are theme 0, first run true and not rated.
     */
    @Test
    public void prefsCountersWrapAndDefaultsHold() {
        assertEquals(0, AppPrefs.incrementMessageCounter(2));
        assertEquals(1, AppPrefs.incrementMessageCounter(2));
        assertEquals(0, AppPrefs.incrementMessageCounter(2));
        assertEquals(1, AppPrefs.incrementMessageCounter(0));
        assertEquals(1, AppPrefs.incrementMessageCounter(0));
        assertEquals(0, AppPrefs.incrementRatingCounter(3));
        assertEquals(1, AppPrefs.incrementRatingCounter(3));

        assertEquals(0, AppPrefs.getTheme());
        AppPrefs.setTheme(2);
        assertEquals(2, AppPrefs.getTheme());
        assertTrue(AppPrefs.isFirstRun());
        AppPrefs.setFirstRun(false);
        assertFalse(AppPrefs.isFirstRun());
        assertFalse(AppPrefs.isRated());
    }
}
