package com.ixnetra.common.util;

import java.util.ResourceBundle;

public class Config {
	ResourceBundle bundle;

	/**
	 * 读取类路径上名为name的配置，如"db"读取db.properties
	 * @param name String
	 */
	public Config(String name) {
		bundle = ResourceBundle.getBundle(name);
	}

	/**
	 * 返回配置项的值
	 * @param key String
	 * @return String
	 */
	public String getValue(String key) {
		return bundle.getString(key);
	}
}
