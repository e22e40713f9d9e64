/*
 * Holds a server list, a jump server list and a website name/value map in one shared instance,
 * backed by res/Setting/ServerList.xml under the writable path. parseXml reads the file once,
 * decrypting it first when its text starts with "YPK1". saveXml rewrites the whole file from
 * memory and adds flags taken from Config and the SDK delegates. When
 * GlobalStatus.isEncryptServerList is set, it then calls encrypt, which rewrites the file in place
 * as RC4 plus Base64 behind the same prefix. decrypt reverses that with the same key.
 */
package com.zalvidor.shentu.db;

import android.util.Base64;

import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.constants.GlobalStatus;
import com.zalvidor.shentu.sdk.reyun.ReyunDelegate;
import com.zalvidor.shentu.sdk.umeng.UmengDelegate;
import com.zalvidor.shentu.util.FileUtil;
import com.zalvidor.shentu.util.RC4;
import com.zalvidor.shentu.util.Tools;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ServerList {
	
	/**
	 * Created lazily by getInstance with no locking.
	 */
	private static ServerList instance;
	
	private ArrayList<String> mServerInfos = new ArrayList<String>();
	private Map<String, String> mWebsiteMap = new HashMap<String, String>();
	private ArrayList<String> mJumpServerInfos = new ArrayList<String>();
	
	/**
	 * Set only after a complete parse. A missing file, a failed decrypt or a parser exception
	 * leaves it false, so a later call tries again.
	 */
	private boolean mIsParsedXml = false;
	
	private ServerList() {
		
	}
	
	public static ServerList getInstance() {
		if (null == instance) {
			instance = new ServerList();
		}
		return instance;
	}
	
	/**
	 * Empties both lists but keeps mWebsiteMap and mIsParsedXml, so a following parseXml returns
	 * at once without reloading.
	 */
	public void clear() {
		mServerInfos.clear();
		mJumpServerInfos.clear();
	}
	
	public void changeMapValue(String key, String value) {
		mWebsiteMap.put(key, value);
	}
	
	public String getMapValue(String key) {
		return mWebsiteMap.get(key);
	}
	
	public ArrayList<String> getServerInfos() {
		return mServerInfos;
	}
	
	/**
	 * Keeps the caller's list object itself, so later changes the caller makes show up in saveXml.
	 */
	public void setServerInfos(ArrayList<String> serverInfos) {
		this.mServerInfos = serverInfos;
	}
	
	public void setJumpServerInfos(ArrayList<String> jumpServerInfos) {
		this.mJumpServerInfos = jumpServerInfos;
	}
	
	public void parseXml() {
		if (mIsParsedXml) {
			return;
		}
		
		try {
			String filepath = MainApplication.getInstance().getWritablePath() + "/res/Setting/ServerList.xml";
			File file = new File(filepath);
			if (!file.exists()) {
				return;
			}
			InputStream inputStream = decrypt(file);
			if (null == inputStream) {
				return;
			}
			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		    factory.setNamespaceAware(true);
		    XmlPullParser xpp = factory.newPullParser();
		    xpp.setInput(inputStream, "UTF-8");
		    
		    int eventType = xpp.getEventType();
		    boolean isParseWebsite = false;
		    // Parsed values are appended to whatever is already in memory and never replace it.
		    while (eventType != XmlPullParser.END_DOCUMENT) {
		    	switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String tagName = xpp.getName();
					// Every vec element is appended to mServerInfos, wherever it appears in the
					// document.
					if (tagName.equals("vec")) {
						String value = xpp.getAttributeValue(null, "value");
						mServerInfos.add(value);
					} else if (tagName.equals("group")) {
						if ("website".equals(xpp.getAttributeValue(null, "name"))) {
							isParseWebsite = true;
						}
					} else if ("data".equals(tagName) && isParseWebsite) {
						String name = xpp.getAttributeValue(null, "name");
						String value = xpp.getAttributeValue(null, "value");
						mWebsiteMap.put(name, value);
					}
					break;
				case XmlPullParser.TEXT:
					break;
				case XmlPullParser.END_TAG:
					String endTagName = xpp.getName();
					if (endTagName.equalsIgnoreCase("group")) {
						isParseWebsite = false;
					}
					break;
				default:
					break;
				}
		    	eventType = xpp.next();
			}
		    
		    mIsParsedXml = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the entire file from memory on each call, so anything in the old file not held in
	 * these fields is lost. All errors are logged and swallowed.
	 */
	public void saveXml() {
		try {
			Tools.log("save ServerList");
			File file = FileUtil.createFile(MainApplication.getInstance().getWritablePath() + "/res/Setting/ServerList.xml" );  
			FileOutputStream fileos= new FileOutputStream(file);
	
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			serializer.setOutput(fileos, "utf-8");
			serializer.startDocument("utf-8", true);
			serializer.startTag(null, "root");
			serializer.attribute("", "desc", "服务器列表");
			serializer.attribute("", "ver", "1");
			
    		serializer.startTag(null, "global");
    		
    		serializer.startTag(null, "data");
    		serializer.attribute("", "type", "include");
            serializer.attribute("", "name", "wtypes.h");
            serializer.attribute("", "desc", "");
            serializer.endTag(null, "data");
            
    		serializer.startTag(null, "data");
    		serializer.attribute("", "type", "include");
            serializer.attribute("", "name", "GlobalDefs.h");
            serializer.attribute("", "desc", "");
            serializer.endTag(null, "data");
            
            serializer.startTag(null, "data");
    		serializer.attribute("", "type", "include");
            serializer.attribute("", "name", "ClassInfo.h");
            serializer.attribute("", "desc", "");
            serializer.endTag(null, "data");
            
            serializer.startTag(null, "data");
    		serializer.attribute("", "type", "includestd");
            serializer.attribute("", "name", "string");
            serializer.attribute("", "desc", "");
            serializer.endTag(null, "data");
			
            serializer.startTag(null, "data");
    		serializer.attribute("", "type", "using");
            serializer.attribute("", "name", "std::string");
            serializer.attribute("", "desc", "");
            serializer.endTag(null, "data");
			
			serializer.endTag(null,  "global");
			
    		serializer.startTag(null, "class");
    		serializer.attribute("", "classfile", "GameServerList.h");
            serializer.attribute("", "name", "GameServerList");
            serializer.attribute("", "desc", "");
            
            serializer.startTag(null, "group");
    		serializer.attribute("", "name", "ServerList");
            serializer.attribute("", "desc", "");
            
            serializer.startTag(null, "data");
    		serializer.attribute("", "type", "vector");
            serializer.attribute("", "eref", "string");
            serializer.attribute("", "name", "m_ServerInfo");
            serializer.attribute("", "value", "");
            serializer.attribute("", "desc", "");
            // With no servers, a single placeholder entry is written so the vector is never empty.
            if (mServerInfos.size() > 0) {
            	for (int i = 0; i < mServerInfos.size(); ++i) {
                	serializer.startTag(null, "vec");
                	serializer.attribute("", "value", mServerInfos.get(i));
                	serializer.endTag(null, "vec");
                }
            } else {
            	serializer.startTag(null, "vec");
            	serializer.attribute("", "value", "无|127.0.0.1|9002|1");
            	serializer.endTag(null, "vec");
            }
            serializer.endTag(null, "data");
            
            // The m_JumpServerInfo data element is left out entirely when the jump list is empty.
            if (mJumpServerInfos.size() > 0) {
            	serializer.startTag(null, "data");
        		serializer.attribute("", "type", "vector");
                serializer.attribute("", "eref", "string");
                serializer.attribute("", "name", "m_JumpServerInfo");
                serializer.attribute("", "value", "");
                serializer.attribute("", "desc", "");
                
                for (int i = 0; i < mJumpServerInfos.size(); ++i) {
	            	serializer.startTag(null, "vec");
	            	serializer.attribute("", "value", mJumpServerInfos.get(i));
	            	serializer.endTag(null, "vec");
                }
            	serializer.endTag(null, "data");
            }
            serializer.endTag(null, "group");

            serializer.startTag(null, "group");
    		serializer.attribute("", "name", "website");
            serializer.attribute("", "desc", "网站");
            
            // Write order follows HashMap iteration and is not fixed; a null value becomes an
            // empty string.
            for (Object obj : mWebsiteMap.keySet()) {
            	serializer.startTag(null, "data");
        		serializer.attribute("", "type", "string");
                serializer.attribute("", "name", (String) obj);
                if (null != mWebsiteMap.get(obj)) {
                	serializer.attribute("", "value", mWebsiteMap.get(obj));
				} else {
					serializer.attribute("", "value", "");
				}
                serializer.attribute("", "desc", "");
                serializer.endTag(null, "data");
            }
            
            serializer.startTag(null, "data");
            serializer.attribute("", "type", "bool");
            serializer.attribute("", "name", "m_IsMulti");
            // m_IsMulti is always written. m_IsReyun and m_IsUmeng appear only when their delegate
            // has a key, and never as false.
            if (Config.getInstance().isMulti()) {
            	serializer.attribute("", "value", "true");
			} else {
				serializer.attribute("", "value", "false");
			}
            serializer.attribute("", "desc", "");
            serializer.endTag(null, "data");
            
            if (ReyunDelegate.hasKey) {
            	serializer.startTag(null, "data");
            	serializer.attribute("", "type", "bool");
            	serializer.attribute("", "name", "m_IsReyun");
                serializer.attribute("", "value", "true");
                serializer.attribute("", "desc", "");
                serializer.endTag(null, "data");
			}
            
            if (UmengDelegate.hasKey) {
            	serializer.startTag(null, "data");
            	serializer.attribute("", "type", "bool");
            	serializer.attribute("", "name", "m_IsUmeng");
                serializer.attribute("", "value", "true");
                serializer.attribute("", "desc", "");
                serializer.endTag(null, "data");
			}
            
            serializer.endTag(null, "group");
            serializer.endTag(null, "class");
        	serializer.endTag (null, "root");
        	serializer.endDocument();
        	// The stream is closed before encrypt() runs, because encrypt re-reads and overwrites
        	// the same file.
        	fileos.flush();
        	fileos.close();
                
            if (GlobalStatus.isEncryptServerList) {
            	encrypt();
			}
		} catch (Exception e) {
			Tools.printExceptionInfo(e);
		}
        
	}
	
	/**
	 * Reads the file as text, joining lines with "\n". If the first four characters are "YPK1",
	 * the rest has newlines and tabs stripped, is Base64-decoded and RC4-decrypted, and comes back
	 * as an in-memory stream. Otherwise a fresh stream on the file is returned. Content shorter
	 * than four characters makes substring throw, and the catch turns that into null.
	 */
	InputStream decrypt(File file) {
		InputStream in = null;
		try {
			StringBuilder xmlString = new StringBuilder();
			FileInputStream fis = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
			String line = reader.readLine();
			while (line != null) {
				xmlString.append(line);
				xmlString.append("\n");
				line = reader.readLine();
			}
			reader.close();
			fis.close();
			if (xmlString.substring(0, 4).equals("YPK1")) {
				Tools.log(" derypte serverlist.xml");
				// Flag 0 is Base64.DEFAULT; whitespace is removed first so line-wrapped data still
				// decodes.
				byte[] decdata = Base64.decode(xmlString.substring(4).replace("\n", "").replace("\t", ""),0);
				decdata = RC4.RC4Base(decdata, "RC4_KEY_PLACEHOLDER");
				in = new ByteArrayInputStream(decdata);
			} else {
				Tools.log("serverlist not crypt");
				in = new FileInputStream(file);
			}
		} catch (Exception e) {
			Tools.printExceptionInfo(e);
			return null;
		}
		return in;
	}
	
	/**
	 * Re-reads the saved file as text and rejoins its lines with "\n", so line endings are
	 * normalised. It encrypts the bytes with RC4 using the same key as decrypt, Base64-encodes
	 * them and prefixes "YPK1". It does nothing if the file is absent.
	 */
	void encrypt(){
		try {
			String filename = MainApplication.getInstance().getWritablePath() + "/res/Setting/ServerList.xml";
			if(!new File(filename).exists()){
				return;
			}
			StringBuffer buf = new StringBuffer();
			InputStream  in = new FileInputStream(filename);
	        BufferedReader reader = new BufferedReader(new InputStreamReader(in));         
	        String line = reader.readLine();
	        while(line != null)  {
	            buf.append(line);
	            buf.append("\n");
	            line = reader.readLine();
	        }
	        reader.close();
	        in.close();
	        // getBytes() and InputStreamReader both use the platform default charset, so a round
	        // trip on one device preserves the text.
	        byte[] xyzdata = buf.toString().getBytes();
			String encdata = "YPK1" + Base64.encodeToString(RC4.RC4Base(xyzdata, "RC4_KEY_PLACEHOLDER"),0);
			// DEFAULT Base64 inserts line breaks, which are removed here so the stored file is a
			// single line.
			encdata = encdata.replace("\n", "");
			File file = new File(filename);
			FileOutputStream out = new FileOutputStream(file);  
			out.write(encdata.getBytes());
			out.close();
		} catch (Exception e) {
			Tools.printExceptionInfo(e);
		}

	}

}
