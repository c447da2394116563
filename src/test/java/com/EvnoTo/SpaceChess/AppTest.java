/*
 * Robolectric tests check that the app's manifest entries and resources load: label, icon, theme,
 * Play services version metadata, theme window flags and the attributes of an ad view. Both tests
 * read through one shared application context, and the ad test uses a helper that looks up
 * attribute ids by name.
 */
package com.EvnoTo.SpaceChess;

import static com.google.android.gms.admob.R.styleable.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric supplies the application, so no device or emulator is needed.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appPackageLoadsWithItsIdentity() throws Exception {
        var info = context.getPackageManager().getApplicationInfo("com.EvnoTo.SpaceChess", PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The manifest's metadata value must equal the version integer resource.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
        assertEquals("SpaceChess", context.getString(R.string.app_name));
        assertFalse(context.getString(R.string.common_google_play_services_unknown_issue).isEmpty());
        // getBoolean falls back to false when the theme lacks the attribute, so this only passes
        // if the theme sets it true.
        assertTrue(context.obtainStyledAttributes(R.style.UnityThemeSelector, new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
        assertTrue(context.obtainStyledAttributes(R.style.Theme_IAPTheme, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void adViewAttributesResolve() {
        // Raw string values are resolved against the AdsAttrs styleable array, and each index
        // constant reads one value back.
        var values = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(attr("adSize"), "BANNER")
                .addAttribute(attr("adSizes"), "FLUID").addAttribute(attr("adUnitId"), "unit").build(), AdsAttrs);
        assertEquals("BANNER", values.getString(AdsAttrs_adSize));
        assertEquals("FLUID", values.getString(AdsAttrs_adSizes));
        assertEquals("unit", values.getString(AdsAttrs_adUnitId));
    }

    /**
     * getIdentifier returns 0 when the app package defines no attribute of that name.
     */
    private int attr(String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }
}
