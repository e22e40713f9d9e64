package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.zalvidor.shentu.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class SharedPrefsStoreTest {

    @Test
    public void loginRecordsSurviveWriteAndRead() {
        SharedPrefsStore store = SharedPrefsStore.getInstance();
        store.setLoginRecord(new ArrayList<>(Arrays.asList(new AcountPsdBean("u1", "pw-1"), new AcountPsdBean("u2", "pw-2"))));
        store.setLastLogin("u2", "pw-2");

        ArrayList<AcountPsdBean> records = store.getLoginRecord();
        assertEquals(2, records.size());
        assertEquals("u2", records.get(1).getAcount());
        assertEquals("pw-2", records.get(1).getPsd());
        assertEquals("pw-2", store.getLastLogin().getPsd());
        String raw = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesData", 0).getAll().toString();
        assertFalse(raw.contains("pw-1"));
    }
}
