/*
 * Builds and processes the list of official resource files to download for the resource type in
 * GlobalStatus.sResourceType. calcDiffFileList fills the inherited diffFileList in one of two
 * ways: it diffs the downloaded list against a local full.txt, or it takes the whole list and
 * drops files whose local MD5 already matches. It then removes entries that belong to other
 * resource types, along with BGM bank files. The URL and path getters always point at the first
 * entry. dealDownFile checks that same entry after download and unzips it when needed.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.constants.Constants.ErrorCode;
import com.zalvidor.shentu.constants.GlobalStatus;
import com.zalvidor.shentu.model.FileDetailInfo;
import com.zalvidor.shentu.util.FileUtil;
import com.zalvidor.shentu.util.MD5Util;
import com.zalvidor.shentu.util.Tools;
import com.zalvidor.shentu.util.UnzipUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class OfficialFileData extends BaseFileData {
	
	private Map<String, ArrayList<String>> ResourceTypeMap = new HashMap<String, ArrayList<String>>();
	
	public OfficialFileData() {
		// Relative to the writable path; calcDiffFileList looks here for a local full.txt to diff
		// against.
		mPath = "/res/full.txt";
	}
	
	/**
	 * Only the head of diffFileList is exposed, so the URL getters and dealDownFile all act on the
	 * same single entry; a null or empty list gives "".
	 */
	public String getDiffFilePath() {
		
		if (diffFileList == null || diffFileList.size() == 0) {
			return "";
		}
		
		return diffFileList.get(0).getPath();
	}
	
	@Override
	public String getFileDataUrl() {
		
		// The server copy of full.txt sits under the main MD5 directory of the base URL.
		return mURL + "/" + UpdateInfo.getInstance().getMainMd5Dir() + "/full.txt";
	}
	
	@Override
	public String getDiffFileUrl() {
		
		if (diffFileList == null || diffFileList.size() == 0) {
			return "";
		}
		
		// No separator is inserted between getFullResUrl() and the entry path, so the entry path
		// supplies its own.
		return mURL + "/" + UpdateInfo.getInstance().getFullResUrl() + diffFileList.get(0).getPath();
	}
	
	@Override
	public String getFileDataUrl(int index) {
		
		// The index picks an alternate base URL from urlList; any index past the last one yields
		// "".
		if (index >= urlList.size()) {
			return "";
		}
		
		return urlList.get(index) + "/" + UpdateInfo.getInstance().getMainMd5Dir() + "/full.txt";
	}
	
	@Override
	public String getDiffFileUrl(int index) {
		
		if (diffFileList == null || diffFileList.size() == 0) {
			return "";
		}
		
		if (index >= urlList.size()) {
			return "";
		}
		
		// Same layout as getDiffFileUrl(), but built on the chosen entry of urlList instead of
		// mURL.
		return urlList.get(index) + "/" + UpdateInfo.getInstance().getFullResUrl() + diffFileList.get(0).getPath();
	}
	
	@Override
	public void calcDiffFileList(File file) {
		
		// The previous list object is emptied before one of the branches below replaces it.
		if (diffFileList != null) {
			diffFileList.clear();
		}
		
		Tools.log("path = " + MainApplication.getInstance().getWritablePath() + mPath);
		File f = new File(MainApplication.getInstance().getWritablePath() + mPath);
		// With a local full.txt, getDiffFileList compares it with the downloaded file; without
		// one, the whole downloaded list is taken and then trimmed against the MD5s of files
		// already on disk.
		if (f.exists() && f.isFile()) {
			diffFileList = getDiffFileList(f, file);
		} else {
			
			diffFileList = getFileList(file);
			
			calcLocalFileMd5();
		}
		
		// Both filters run after either branch, so they apply to diffed and full lists alike.
		removeNotNeedDown();
		removeBgmBank();
	}
	
	/**
	 * Hashes files under the writable zip/res folder and under sOfficialResourcePath, merges the
	 * two maps and drops every entry whose MD5 matches. On a key collision the second map wins,
	 * because putAll overwrites. If both maps are null, the list is left unchanged.
	 */
	private void calcLocalFileMd5() {
		String localpath = MainApplication.getInstance().getWritablePath() + "/zip/res/";
		Map<String, String> md5Map1 = MD5Util.getDirMD5(localpath, false, "zip/res", "/res");
		Map<String, String> md5Map2 = MD5Util.getDirMD5(GlobalStatus.sOfficialResourcePath, false, "/res/" + GlobalStatus.sResourceType, "/res/" + GlobalStatus.sResourceType);
		Map<String, String> md5Map = null;
		if (md5Map1 != null) {
			if (md5Map2 != null) {
				md5Map1.putAll(md5Map2);
				md5Map2.clear();
			}
			md5Map = md5Map1;
		} else {
			if (md5Map2 != null) {
				md5Map = new HashMap<String, String>();
				md5Map.putAll(md5Map2);
				md5Map2.clear();
			}
		}
		
		if (md5Map == null) {
			return;
		}
		
		ArrayList<FileDetailInfo> list = new ArrayList<FileDetailInfo>();
		for (int i = 0; i < diffFileList.size(); ++i) {
			boolean isSame = false;
			String md5 = diffFileList.get(i).getMd5();
			String path = diffFileList.get(i).getPath();
			// Keys must equal entry paths exactly, and entries with no local hash stay in the
			// list. Example: if the map holds "/res/a.png" -> "AB12" and the entry's md5 is
			// "ab12", the case-insensitive match removes the entry.
			if (md5Map.get(path) != null && md5Map.get(path).equalsIgnoreCase(md5)) {
				isSame = true;
			}
			
			if (isSame) {
				list.add(diffFileList.get(i));
			}
		}
		// Matches are collected first and removed afterwards, because removing inside the index
		// loop would skip the following entry.
		diffFileList.removeAll(list);
		list.clear();
		md5Map.clear();
	}
	
	private void removeNotNeedDown() {
		// Each key is a resource type, and its list holds path substrings belonging to other
		// types. Example: with sResourceType "resource2", an entry "/res/resource3/x.png" contains
		// "resource3" and is removed, while "map.zip" is kept. A type with no key gets a null
		// list, and nothing is removed.
		Map<String, ArrayList<String>> downSetting = new HashMap<String, ArrayList<String>>();
		downSetting.put("resource2", new ArrayList<String>(Arrays.asList("resource3", "resource4", "resource0", "map60.zip", "map61.zip", "map0.zip", "Setting60.zip", "Setting61.zip")));
		downSetting.put("resource3", new ArrayList<String>(Arrays.asList("resource2", "resource4", "resource0", "map.zip", "map61.zip", "map0.zip", "Setting61.zip")));
		downSetting.put("resource4", new ArrayList<String>(Arrays.asList("resource2", "resource3", "resource0", "map.zip", "map60.zip", "map0.zip", "Setting60.zip")));
		downSetting.put("resource0", new ArrayList<String>(Arrays.asList("resource/", "resource2", "resource3", "resource4", "map.zip", "map60.zip", "map61.zip", "Setting60.zip", "Setting61.zip")));
		
		Tools.log(GlobalStatus.sResourceType);
		if (diffFileList.size() > 0) {
			ArrayList<FileDetailInfo> list = new ArrayList<FileDetailInfo>();
			for (int i = 0; i < diffFileList.size(); ++i) {
				
				String path = diffFileList.get(i).getPath();
				ArrayList<String> downSettingList = downSetting.get(GlobalStatus.sResourceType);
				if (downSettingList != null) {
					for (String name : downSettingList) {
						// This is a plain substring test. An entry matching several names is added
						// more than once, which removeAll tolerates.
						if (path.contains(name)) {
							list.add(diffFileList.get(i));
						}
					}
				}
			}
			diffFileList.removeAll(list);
			list.clear();
		}
		downSetting.clear();
	}

	// 删除已下载且存在的bgmbank
	private void removeBgmBank() {
		// Every entry containing both "BGM" and "bank" leaves the list whether or not a local copy
		// exists. A local copy is deleted only when it lies inside the writable path and its MD5
		// equals the entry's MD5.
		if (diffFileList.size() > 0) {
			ArrayList<FileDetailInfo> list = new ArrayList<FileDetailInfo>();
			for (int i = 0; i < diffFileList.size(); ++i) {
				
				String path = diffFileList.get(i).getPath();
				if (path.contains("BGM") && path.contains("bank")) {
					list.add(diffFileList.get(i));
					String filePath = MainApplication.getInstance().getWritablePath() + path;
					File f = new File(filePath);
					if (isInsideWritablePath(path) && f.exists()) {
						String fileMD5 = MD5Util.getFileMD5(f);
						if (fileMD5 != null && fileMD5.equals(diffFileList.get(i).getMd5())) {
							FileUtil.deleteFile(f);
						}
					}
				}
			}
			diffFileList.removeAll(list);
		}
	}

	/**
	 * Canonical paths resolve ".." and links before the comparison. The trailing separator on base
	 * stops a sibling such as "/w2" from passing for base "/w". An empty path resolves to the base
	 * without that separator and returns false, as does any IOException.
	 */
	private boolean isInsideWritablePath(String path) {
		String writablePath = MainApplication.getInstance().getWritablePath();
		try {
			String base = new File(writablePath + "/").getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			String target = new File(writablePath + path).getCanonicalPath();
			return target.startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns ErrorCode.NULL on success. GameStartSetting.xml and BankNames.xml only need to
	 * exist. Any other file needs all three sizes equal and its MD5 exactly equal to downMd5,
	 * which is case-sensitive. Each failure also sets sCheckFailureErrorMessage, carrying the
	 * compared values.
	 */
	private ErrorCode checkFile(String filePath, String fileNameWithSuffix, long serverSize, long fileListSize, long downSize, String downMd5) {
		File f = new File(filePath);
		if (!f.exists()) {
			return ErrorCode.OFFICIAL_NOT_EXIST;
		}
		
		if (fileNameWithSuffix.equals("GameStartSetting.xml")) {
			return ErrorCode.NULL;
		}
		
		if (fileNameWithSuffix.equals("BankNames.xml")) {
			return ErrorCode.NULL;
		}
		
		String clientMd5 = MD5Util.getFileMD5(f);
		if (serverSize != fileListSize) {
			Tools.log(fileNameWithSuffix + " size server = " + serverSize + "  filelist = " + fileListSize);
			GlobalStatus.sCheckFailureErrorMessage = "错误具体信息:  " + "文件大小不对。控制文件中文件大小:" + fileListSize + "   实际文件大小:" + serverSize;
			return ErrorCode.OFFICIAL_SIZE_SERVER_NOT_EQUAL_LIST;
		}
		
		if (serverSize != downSize) {
			Tools.log(fileNameWithSuffix + " size server = " + serverSize + " down = " + downSize);
			GlobalStatus.sCheckFailureErrorMessage = "错误具体信息:  " + "文件大小不对。控制文件中文件大小:" + fileListSize + "   实际文件大小:" + downSize;
			return ErrorCode.OFFICIAL_SIZE_SERVER_NOT_EQUAL_DOWN;
		}
		
		if (!clientMd5.equals(downMd5)) {
			GlobalStatus.sCheckFailureErrorMessage = "错误具体信息:  " + "文件MD5不对。控制文件中MD5:" + downMd5 + "   实际文件MD5:" + clientMd5;
			Tools.log(fileNameWithSuffix + " md5 client = " + clientMd5 + "  down = " + downMd5);
			return ErrorCode.OFFICIAL_MD5;
		}
		
		return ErrorCode.NULL;
	}
	
	@Override
	public ErrorCode dealDownFile(long downFileSize, long fileListSize, long serverSize, String serverMd5) {
		
		// An empty list or a path escaping the writable folder returns OFFICIAL_NOT_EXIST before
		// any file is touched.
		String path = getDiffFilePath();

		if (!isInsideWritablePath(path)) {
			return ErrorCode.OFFICIAL_NOT_EXIST;
		}

		String fileNameWithSuffix = FileUtil.getFileNameWithSuffix(path);
		String filePath = MainApplication.getInstance().getWritablePath() + path;
		// Arguments are positional: downFileSize is compared first with fileListSize and then with
		// serverSize, and serverMd5 is the expected hash.
		ErrorCode errorCode = checkFile(filePath, fileNameWithSuffix, downFileSize, fileListSize, serverSize, serverMd5);
		
		if (errorCode != ErrorCode.NULL) {
			return errorCode;
		}
		
		// 不是zip文件, 无需解压
		if (!FileUtil.getFileSuffix(path).equals("zip")) {
			return ErrorCode.NULL;
		}
		
		boolean ret = true;
		// Zips that need no unzipping stay on disk and return NULL. Unzipped archives are deleted
		// afterwards even when unZip fails.
		if (UnzipUtil.isNeedUnzip(fileNameWithSuffix)) {
			// 解压
			String dir = FileUtil.getLastFileDir(MainApplication.getInstance().getWritablePath() + path);
			// GUIRes.zip extracts into a GUIRes subfolder of the archive's folder, while other
			// archives extract beside themselves.
			if (fileNameWithSuffix.equals("GUIRes.zip")) {
				dir += "/GUIRes";
			}
			boolean isCreateDir = UnzipUtil.isCreateDir(FileUtil.getLastFileDirName(dir));
			ret=UnzipUtil.unZip(filePath, dir, isCreateDir);
			FileUtil.deleteFile(filePath);
		}
		
		// Only a failed unzip changes errorCode; otherwise it is still NULL from checkFile.
		if (!ret) {
			GlobalStatus.sCheckFailureErrorMessage = "错误具体信息: 文件解压失败";
			errorCode = ErrorCode.UNZIP;
		}
		
		return errorCode;
	}
	
}
