/*
 * Serializable record that describes one downloadable package through public fields; priority
 * starts at 50 unless a caller overwrites it.
 */
package com.brarolin.sdk.bean;

import java.io.Serializable;

public class ApkModel implements Serializable {
	private static final long serialVersionUID = 1L;

	// 包名
	public String packagename;
	// 下载地址
	public String url;
	// 下载文件名称
	public String name;
	// APP图标
	public String iconUrl;
	// 唯一ID
	public String id;
	//下载优先
	public int priority=50;

}
