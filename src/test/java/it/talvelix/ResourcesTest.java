package it.talvelix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource package that aapt builds is the one the app runs with. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheResourcePackage() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(context.getString(R.string.app_name), "Talvelix");
    }
}
