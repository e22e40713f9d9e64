/*
 * Tests that the server list DataManager writes from OEMServerList and the selected server parses
 * back through ServerList, both plain and encrypted. It also tests that the recent-server list
 * orders servers by last use and survives a reload. Singletons are renewed by nulling their static
 * instance field, so each parse reads the file as a fresh start would. The static GlobalStatus
 * flags and ServerList are reset after every test.
 */
package com.zalvidor.shentu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.TestMainApplication;
import com.zalvidor.shentu.constants.GlobalStatus;
import com.zalvidor.shentu.manager.DataManager;
import com.zalvidor.shentu.model.Server;
import com.zalvidor.shentu.model.ServerIP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class ServerListTest {

    @After
    public void reset() throws Exception {
        GlobalStatus.isEncryptServerList = false;
        GlobalStatus.selectServer = null;
        newServerList();
    }

    // a fresh process: the singleton has read nothing yet
    private static void newSingleton(Class<?> type) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the class has no field named instance,
        // which fails the test.
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void newServerList() throws Exception {
        newSingleton(ServerList.class);
    }

    private static String saveAndReadFile(boolean encrypt) throws Exception {
        // ServerList is reset before saving as well as before parsing, so each half starts from
        // nothing.
        newServerList();
        GlobalStatus.isEncryptServerList = encrypt;
        GlobalStatus.selectServer = new Server(7, "一区", 3, 10);
        // The two ;-separated addresses are expected to come back as two entries of the form
        // name|host|port|3.
        OEMServerList.getInstance().addServerIP(new ServerIP(10, "127.0.0.1:9002;127.0.0.1:9003"));
        // Put as agentid and expected back under m_AgentID; m_oemID comes out as 07072 without
        // being set here.
        OEMServerList.getInstance().putMapInfo("agentid", "a1");
        assertTrue(DataManager.getInstance().saveServerList(0));

        File file = new File(MainApplication.getInstance().getWritablePath() + "/res/Setting/ServerList.xml");
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static void assertParsedBack() throws Exception {
        newServerList();
        ServerList.getInstance().parseXml();
        assertEquals(Arrays.asList("一区|127.0.0.1|9002|3", "一区|127.0.0.1|9003|3"), ServerList.getInstance().getServerInfos());
        assertEquals("a1", ServerList.getInstance().getMapValue("m_AgentID"));
        assertEquals("07072", ServerList.getInstance().getMapValue("m_oemID"));
    }

    @Test
    public void serverListSavedAndParsedBackPlainAndEncrypted() throws Exception {
        String plain = saveAndReadFile(false);
        assertTrue(plain.contains("value=\"一区|127.0.0.1|9002|3\""));
        assertParsedBack();

        String encrypted = saveAndReadFile(true);
        // The encrypted file begins with YPK1 and must not show the address in the clear.
        assertTrue(encrypted.startsWith("YPK1"));
        assertFalse(encrypted.contains("127.0.0.1"));
        assertParsedBack();

        Files.write(new File(MainApplication.getInstance().getWritablePath() + "/res/Setting/ServerList.xml").toPath(), new byte[0]);
        newServerList(); // an empty file reads as no servers
        ServerList.getInstance().parseXml();
        assertTrue(ServerList.getInstance().getServerInfos().isEmpty());
    }

    @Test
    public void recentServerGoesToTheFrontAndIsKeptInItsFile() throws Exception {
        newSingleton(RecentLoginServerList.class);
        OEMServerList.getInstance().addServer(new Server(1, "一区", 1, 10));
        OEMServerList.getInstance().addServer(new Server(2, "二区", 2, 10));
        // Servers used in the order 1, 2, 1 leave server 1 as the most recent at index 0, with
        // server 2 after it.
        DataManager.getInstance().updateRecentServerList(1);
        DataManager.getInstance().updateRecentServerList(2);
        DataManager.getInstance().updateRecentServerList(1);

        // Renewing the singleton first makes the order come from the saved file rather than from
        // memory.
        newSingleton(RecentLoginServerList.class);
        assertEquals(0, RecentLoginServerList.getInstance().getServerIndex("1", "一区"));
        assertEquals(1, RecentLoginServerList.getInstance().getServerIndex("2", "二区"));
    }
}
