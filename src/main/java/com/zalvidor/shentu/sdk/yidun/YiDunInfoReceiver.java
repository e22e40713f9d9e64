/*
 * Handles HTProtect heartbeat callbacks. For index 2 it builds a JSON object with the emulator
 * name and root state, encrypts it with RC4Base using the callback string, and passes both the
 * callback bytes and the result to PlatformSDK. Device info comes from htpIoctl requests 1 and 2.
 * It is fetched only on the first callback and on every tenth after that, and the cached values
 * are reused in between.
 */
package com.zalvidor.shentu.sdk.yidun;

import android.content.Context;

import com.netease.htprotect.HTProtect;
import com.netease.htprotect.NetHeartBeat;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.util.RC4;
import com.zalvidor.shentu.util.Tools;

import org.json.JSONObject;

public class YiDunInfoReceiver implements NetHeartBeat.InfoReceiver {
    public static String receiverInfo;

    private final Context context;

    /**
     * The counter is reset to 0 on refresh and then incremented. Starting from 0, refreshes happen
     * on calls 1, 11, 21 and so on.
     */
    private int receivedCount = 0;

    private String emulatorName = "";
    private String rootState    = "";

    public YiDunInfoReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceive(int impIndex, String unencryptedData) {
        // The refresh runs for every index, including 0 and any index the switch ignores.
        refreshDeviceInfo();

        switch (impIndex) {
            case 0:
                break;
            case 2:
                Tools.log("yidun encrypt info: " + unencryptedData);

                try {
                    // 发送给游戏服务器的数据
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("emulator", emulatorName);
                    jsonObject.put("root",     rootState);

                    // 加密数据
                    byte[] data = RC4.RC4Base(jsonObject.toString().getBytes(), unencryptedData);

                    PlatformSDK.onHTPHeartBeat(unencryptedData.getBytes().length, unencryptedData.getBytes(), data.length, data);

                    // Any name other than exactly "None" marks the device as an emulator. An
                    // exception earlier in this block skips this line and leaves the flag
                    // unchanged.
                    PlatformSDK.emulator = ! emulatorName.equals("None");
                } catch (Exception ex) {
                }
                break;
        }
    }

    private void refreshDeviceInfo() {
        if (receivedCount % 10 == 0) {
            receivedCount = 0;
            emulatorName = HTProtect.htpIoctl(context, 1, "");
            // Keeps the text after the first ':'. If there is no colon, indexOf returns -1 and the
            // whole string is kept.
            emulatorName = emulatorName.substring(emulatorName.indexOf(':') + 1);

            rootState = HTProtect.htpIoctl(context, 2, "");
            rootState = rootState.substring(rootState.indexOf(':') + 1);

            Tools.log("yidun emulatorName: " + emulatorName);
            Tools.log("yidun rootState: " + rootState);
        }

        receivedCount ++;
    }
}
