/*
 * Writes the launcher's current selections into the persisted stores the game reads, and keeps the
 * recent-server, recent-agent and favourite-agent lists up to date. Each public method reads
 * selection state from GlobalStatus and lookup data from OEMServerList or AgentList, changes one
 * singleton store, then calls that store's save method. saveServerList is the largest: it turns
 * the selected server's and jump server's semicolon-separated "ip:port" lists into
 * "name|ip|port|areaId" lines and copies many OEM settings into ServerList. initResourcePath only
 * builds path strings, so sResourceType and sServerID must be set before it runs.
 */
package com.zalvidor.shentu.manager;

import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.constants.GlobalStatus;
import com.zalvidor.shentu.db.AgentList;
import com.zalvidor.shentu.db.AppInfo;
import com.zalvidor.shentu.db.Config;
import com.zalvidor.shentu.db.FavoriteAgentList;
import com.zalvidor.shentu.db.GameStartSetting;
import com.zalvidor.shentu.db.OEMServerList;
import com.zalvidor.shentu.db.RecentLoginAgentList;
import com.zalvidor.shentu.db.RecentLoginServerList;
import com.zalvidor.shentu.db.ServerList;
import com.zalvidor.shentu.model.Agent;
import com.zalvidor.shentu.model.Server;
import com.zalvidor.shentu.model.ServerIP;
import com.zalvidor.shentu.util.Tools;

import java.util.ArrayList;

public class DataManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DataManager instance = null;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    private DataManager() {

    }


    /**
     * Returns false, with nothing written, when no server is selected or its IP entry cannot be
     * found.
     */
    public boolean saveServerList(int selAgentID) {
        Server curServer = GlobalStatus.selectServer;
        if (curServer == null) {
            return false;
        }

        ServerIP serverIP = OEMServerList.getInstance().getServerIpById(curServer.getIpId());
        if (serverIP == null) {
            return false;
        }
        String ipPorts = serverIP.getIpPorts();
        // Note that splitting "" gives one empty element, while ";" gives an empty array, so only
        // the second case fails the length check below.
        String[] ipPortArray = ipPorts.split(";");
        if (ipPortArray.length < 1) {
            return false;
        }
        ArrayList<String> serverInfoList = new ArrayList();
        for (int i = 0; i < ipPortArray.length; i++) {
            String ipPorts2 = ipPortArray[i];
            String[] ipPortArray2 = ipPorts2.split(":");
            if (ipPortArray2.length < 2) {
                continue;
            }
            String serverInfo = curServer.getName() + "|" + ipPortArray2[0] + "|" + ipPortArray2[1] + "|" + curServer.getAreaId();
            serverInfoList.add(serverInfo);
        }

        // The jump list is optional and stays empty when the jump IP is missing, but it is still
        // passed to setJumpServerInfos below.
        ArrayList<String> serverInfoList2 = new ArrayList();
        ServerIP serverIP2 = OEMServerList.getInstance().getServerIpById(curServer.getJumpIpID());
        if (serverIP2 != null) {
            ipPorts = serverIP2.getIpPorts();
            ipPortArray = ipPorts.split(";");
            if (ipPortArray.length >= 1) {
                for (int i = 0; i < ipPortArray.length; i++) {
                    String ipPorts2 = ipPortArray[i];
                    String[] ipPortArray2 = ipPorts2.split(":");
                    if (ipPortArray2.length < 2) {
                        continue;
                    }

                    String serverInfo = curServer.getJumpName() + "|" + ipPortArray2[0] + "|" + ipPortArray2[1] + "|" + curServer.getJumpAreaID();
                    serverInfoList2.add(serverInfo);
                }
            }
        }

        // The stored file is loaded before clear and the setters, so the changes below apply to
        // the loaded content that saveXml later writes back.
        ServerList.getInstance().parseXml();
        ServerList.getInstance().clear();

        Tools.log("curServer server id =" + curServer.getAreaId());
        ServerList.getInstance().setServerInfos(serverInfoList);
        ServerList.getInstance().setJumpServerInfos(serverInfoList2);

        // The area ID comes from the selected server; most keys that follow are copied straight
        // from the OEM map without checking for null.
        ServerList.getInstance().changeMapValue("m_AreaID", String.valueOf(curServer.getAreaId()));
        ServerList.getInstance().changeMapValue("m_GroupID", OEMServerList.getInstance().getMapInfo("groupid"));
        ServerList.getInstance().changeMapValue("m_AgentID", OEMServerList.getInstance().getMapInfo("agentid"));
        ServerList.getInstance().changeMapValue("m_MiniClientUrl", OEMServerList.getInstance().getMapInfo("miniclient"));
        ServerList.getInstance().changeMapValue("m_MiniClientUrl2", OEMServerList.getInstance().getMapInfo("miniclient2"));
        // This is a fixed literal, not a value read from the OEM data.
        ServerList.getInstance().changeMapValue("m_oemID", "07072");
        ServerList.getInstance().changeMapValue("m_RegisterUrl", OEMServerList.getInstance().getMapInfo("register"));
        ServerList.getInstance().changeMapValue("m_ContactUsUrl", OEMServerList.getInstance().getMapInfo("contactus"));
        ServerList.getInstance().changeMapValue("m_ChgePswdUrl", OEMServerList.getInstance().getMapInfo("changepasswd"));
        ServerList.getInstance().changeMapValue("m_FindPswdUrl", OEMServerList.getInstance().getMapInfo("findpasswd"));

        ServerList.getInstance().changeMapValue("m_PromoterID", Config.getInstance().getSubAgentID());
        // The promoter name and cloud-gate keys are written only when the OEM map has a value, so
        // otherwise the value loaded by parseXml is kept.
        if (OEMServerList.getInstance().getMapInfo("subname") != null) {
            ServerList.getInstance().changeMapValue("m_PromoterName", OEMServerList.getInstance().getMapInfo("subname"));
        }

        if (OEMServerList.getInstance().getMapInfo("usewndregister") != null) {
            ServerList.getInstance().changeMapValue("m_CloudGateList", OEMServerList.getInstance().getMapInfo("usewndregister"));
        }

        ServerList.getInstance().changeMapValue("m_WXAPPID", GlobalStatus.WechatAPPID);

        String urlRecordUpDownLoad = OEMServerList.getInstance().getMapInfo("recordupdownloadurl");
        // Here an empty string is treated as missing too, unlike the null-only checks elsewhere.
        if (urlRecordUpDownLoad != null && !urlRecordUpDownLoad.equals("")) {
            ServerList.getInstance().changeMapValue("m_RecordUpDownloadUrl", urlRecordUpDownLoad);
        }

        // Always written: a missing download URL becomes "", so an older value loaded from the
        // file does not survive.
        if (OEMServerList.getInstance().getMapInfo("downmmpkurl") != null) {
            ServerList.getInstance().changeMapValue("m_DownloadResUrl",
                    OEMServerList.getInstance().getMapInfo("downmmpkurl"));
        } else {
            ServerList.getInstance().changeMapValue("m_DownloadResUrl", "");
        }

        //批次用户资源编号，区服优先级高，选取为区服资源编号，区服资源编号为空时，取批次的资源
        if (curServer.getUserResourceId().isEmpty() || curServer.getUserResourceId().equals("0")) {
            //游戏sdk功能，批次表的编号
            ServerList.getInstance().changeMapValue("m_UserResourceID", OEMServerList.getInstance().getMapInfo("userresourceid"));
        } else {
            // For example, a server resource ID of "12" is used as-is, while "" or "0" falls back
            // to the batch value above.
            ServerList.getInstance().changeMapValue("m_UserResourceID", curServer.getUserResourceId());
        }

        ServerList.getInstance().changeMapValue("m_Telephone", OEMServerList.getInstance().getMapInfo("tel"));
        ServerList.getInstance().changeMapValue("m_Wechat", OEMServerList.getInstance().getMapInfo("wx"));
        ServerList.getInstance().changeMapValue("m_QQ", OEMServerList.getInstance().getMapInfo("qq"));

        String dataTrackUrl = OEMServerList.getInstance().getMapInfo("datatrackurl");
        if (dataTrackUrl != null) {
            ServerList.getInstance().changeMapValue("m_TrackingDataUrl", OEMServerList.getInstance().getMapInfo("datatrackurl"));
        }

        String crashStackUrl = OEMServerList.getInstance().getMapInfo("crashstackurl");
        if (crashStackUrl != null) {
            ServerList.getInstance().changeMapValue("m_CrashStackUrl", OEMServerList.getInstance().getMapInfo("crashstackurl"));
        }

        ServerList.getInstance().changeMapValue("m_SubPackageId", Config.getInstance().getSubPackageId());

        // Nothing reaches disk before this call, so every early false return leaves the stored
        // file untouched.
        ServerList.getInstance().saveXml();


        return true;
    }

    /**
     * Loads the stored settings first, so only the grid width and package name change; returns the
     * result of save.
     */
    public boolean saveGameStartSetting() {
        GameStartSetting.getInstance().parse();

        // resource3 maps to 48 and resource4 to 60; any other non-empty type maps to 64, and a
        // null or empty type maps to 48.
        if (GlobalStatus.sResourceType != null && !GlobalStatus.sResourceType.isEmpty()) {
            if (GlobalStatus.sResourceType.equals("resource3")) {
                GameStartSetting.getInstance().setGridWidth(48);
            } else if (GlobalStatus.sResourceType.equals("resource4")) {
                GameStartSetting.getInstance().setGridWidth(60);
            } else {
                GameStartSetting.getInstance().setGridWidth(64);
            }
        } else {
            GameStartSetting.getInstance().setGridWidth(48);
        }

        String savePackageName = AppInfo.getInstance().getPackageName();
        GameStartSetting.getInstance().setPackageName(savePackageName);
        boolean res = GameStartSetting.getInstance().save();
        return res;
    }

    /**
     * Nothing is saved when no agent matches the current game ID.
     */
    public void saveRecentAgentList() {
        Agent agent = AgentList.getInstance().getAgentByGameID(GlobalStatus.sGameID);
        if (agent != null) {
            RecentLoginAgentList.getInstance().addAgent(agent);
            RecentLoginAgentList.getInstance().saveXml();
        }
    }

    /**
     * Removes the current server from the recent list only when it no longer exists in the OEM
     * server list; an index of -1 means it is not in the recent list.
     */
    public void deleteRecentServer() {
        Server server = OEMServerList.getInstance().getServerById(GlobalStatus.sServerID);
        if (server == null) {
            int serverIndex = RecentLoginServerList.getInstance().getServerIndex(String.valueOf(GlobalStatus.sServerID));
            if (serverIndex != -1) {
                RecentLoginServerList.getInstance().deleteMap(serverIndex);
                RecentLoginServerList.getInstance().saveXml();
            }
        }
    }

    /**
     * A server missing from the OEM list is dropped from the recent list and the method stops, the
     * same as deleteRecentServer but for the given ID.
     */
    public void updateRecentServerList(int serverID) {
        Server newServer = OEMServerList.getInstance().getServerById(serverID);
        if (newServer == null) {
            int serverIndex = RecentLoginServerList.getInstance().getServerIndex(String.valueOf(serverID));
            if (serverIndex != -1) {
                RecentLoginServerList.getInstance().deleteMap(serverIndex);
                RecentLoginServerList.getInstance().saveXml();
            }
            return;
        }


        String name = newServer.getName();
        String url = newServer.getResType();
        // The lookup matches both ID and name. A found entry is updated and passed by index to
        // AdjustIndexToFirst; otherwise a new entry is added, and the resource type fills the url
        // slot.
        int index = RecentLoginServerList.getInstance().getServerIndex(String.valueOf(serverID), name);

        if (index != -1) {
            RecentLoginServerList.getInstance().updateMap(GlobalStatus.sGameID, "", "", "", "", String.valueOf(serverID), name, url, GlobalStatus.sGroupAppID);
            RecentLoginServerList.getInstance().AdjustIndexToFirst(index);
            RecentLoginServerList.getInstance().saveXml();
        } else {
            RecentLoginServerList.getInstance().addMap(GlobalStatus.sGameID, "", "", "", "", String.valueOf(serverID), name, url, GlobalStatus.sGroupAppID);
            RecentLoginServerList.getInstance().saveXml();
        }

    }

    /**
     * Toggles the agent: a saved agent is removed, an unsaved one is added, and the list is saved
     * in both cases. agentIndex must be in range for the tab's list, or ArrayList.get throws.
     */
    public void updateFavoriteAgentList(int tabIndex, int agentIndex) {
        ArrayList<Agent> agentList = AgentList.getInstance().getArrayList(tabIndex);
        if (agentList == null) {
            return;
        }

        Agent agent = agentList.get(agentIndex);
        if (agent == null) {
            return;
        }

        if (FavoriteAgentList.getInstance().isSaved(agent)) {
            FavoriteAgentList.getInstance().removeAgent(agent);
        } else {
            FavoriteAgentList.getInstance().addAgent(agent);
        }
        FavoriteAgentList.getInstance().saveXml();
    }

    /**
     * For example, a writable path "/w", type "resource3" and server 12 give "/w/res/resource3",
     * "/w/downres/res/resource3/tex" and "/w/res/extra/12"; a null type would be joined in as
     * "null".
     */
    public void initResourcePath() {
        GlobalStatus.sOfficialResourcePath = MainApplication.getInstance().getWritablePath() + "/res/" + GlobalStatus.sResourceType;
        GlobalStatus.sDownResourcePath = MainApplication.getInstance().getWritablePath() + "/downres/res/" + GlobalStatus.sResourceType + "/tex";
        GlobalStatus.sExtraPath = MainApplication.getInstance().getWritablePath() + "/res/extra/" + String.valueOf(GlobalStatus.sServerID);
    }
}
