/*
 * Turns a setting file into a list of records and back. read collects the attributes of every
 * element with the given tag into ordered maps, and write replaces the file with a root element
 * holding one such element per map. File errors are logged and become an empty list or false
 * instead of being thrown, so callers treat a missing or broken file as having no records.
 */
package com.zalvidor.shentu.db;

import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.util.FileUtil;
import com.zalvidor.shentu.util.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * The small setting files of the shell: &lt;root&gt; holding one element per record, the record's
 * fields as attributes.
 */
class XmlRecords {

    static List<Map<String, String>> read(File file, String tag) {
        // A missing path or a directory gives an empty, writable list without touching the parser.
        if (!file.isFile()) {
            return new ArrayList<Map<String, String>>();
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                return read(in, tag);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Tools.printExceptionInfo(e);
            return new ArrayList<Map<String, String>>();
        }
    }

    static List<Map<String, String>> read(InputStream in, String tag) throws Exception {
        List<Map<String, String>> records = new ArrayList<Map<String, String>>();
        XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
        xpp.setInput(in, "UTF-8");
        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Matching elements are taken at any depth, not only directly under root, and other
            // elements and text are skipped. Attributes keep their document order in the map.
            if (eventType == XmlPullParser.START_TAG && tag.equals(xpp.getName())) {
                Map<String, String> record = new LinkedHashMap<String, String>();
                for (int i = 0; i < xpp.getAttributeCount(); i++) {
                    record.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
                }
                records.add(record);
            }
            eventType = xpp.next();
        }
        return records;
    }

    static boolean write(File file, String tag, List<Map<String, String>> records) {
        try {
            // createFile makes the parent directories; the stream then truncates the file, so a
            // failure later on returns false with the old content already gone.
            FileOutputStream out = new FileOutputStream(FileUtil.createFile(file.getAbsolutePath()));
            try {
                XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
                serializer.setOutput(out, "utf-8");
                serializer.startDocument("utf-8", true);
                serializer.startTag(null, "root");
                for (Map<String, String> record : records) {
                    serializer.startTag(null, tag);
                    for (Map.Entry<String, String> field : record.entrySet()) {
                        // Null values are written as empty attributes, so they read back as "".
                        serializer.attribute("", field.getKey(), field.getValue() == null ? "" : field.getValue());
                    }
                    serializer.endTag(null, tag);
                }
                serializer.endTag(null, "root");
                serializer.endDocument();
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            Tools.printExceptionInfo(e);
            return false;
        }
    }

    static File settingFile(String name) {
        return new File(MainApplication.getInstance().getWritablePath() + "/res/Setting/" + name);
    }
}
