package com.dorvivia.demo07072;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The built resources keep the ids the committed R.java gives them (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePinTest {

    @Test
    public void shippedResourcesKeepRJavaIds() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(R.layout.fragment_account_login, res.getIdentifier("fragment_account_login", "layout", pkg));
        assertEquals(R.id.acount_edit, res.getIdentifier("acount_edit", "id", pkg));
        assertEquals(R.string.loading, res.getIdentifier("loading", "string", pkg));
        assertEquals(R.drawable.btn_theme_selector, res.getIdentifier("btn_theme_selector", "drawable", pkg));
    }
}
