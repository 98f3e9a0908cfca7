package com.valtefen.zztx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.android.common.http.RequestManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.valtefen.zztx.db.AppSQLOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class XMainApplicationTest {

    @Test
    public void applicationFromManifestSetsUpPreferencesRequestsDatabaseAndFresco() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XMainApplication);
        assertNotNull(AppPreference.getAppPreference());
        assertNotNull(RequestManager.getRequestQueue());
        assertNotNull(AppSQLOpenHelper.getHelper());
        assertTrue(Fresco.hasBeenInitialized());
    }
}
