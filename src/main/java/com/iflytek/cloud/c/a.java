/*
 * Holds string parameters in one HashMap, filled by parsing comma-separated key=value text,
 * optionally renamed through a key map, and read back as int, boolean or string with a
 * caller-supplied default. All methods share the map a_4: a(String) clears it before b(String)
 * parses, and the two-argument constructor parses before renaming. toString first runs d(), so
 * printing rewrites the stored values in place. c() hands out the live map, so outside changes act
 * on this object.
 */
package com.iflytek.cloud.c;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 键值对参数的管理类。
 */
public class a {
	
	/**
	 *参数暂存列表
	 */
	HashMap<String, String> a_4 = new HashMap<String, String>();
	
	/**
	 * 构造函数
	 */
	public a() {
		
	}
	
	/**
	 * 初始化默认参数及参数键值的对应
	 */
	public a(String param, String[][] keyMap) {
		// Parsing must come first, because renaming only touches keys that are already present.
		a(param);
		a(keyMap);
	}
	
	/**
	 * 清空后解析参数字符串
	 */
	public void a(String params) {
		a_4.clear();
		b(params);
	}
	
	
	/**
	 * 解析参数字符串
	 */
	public void b(String params) {
		if (!TextUtils.isEmpty(params)) {
			String[] pairs = params.split(",");
			for (String p: pairs) {
				int pos = p.indexOf("=");
				// A pair with no '=' or with '=' first is skipped. For "a=1,=x,b,k=p=q", a maps to
				// "1" and k maps to "p=q", while "c=" would store an empty value. A later
				// duplicate key overwrites an earlier one.
				if (pos > 0 && pos < p.length()) {
					String key = p.substring(0, pos);
					String value = p.substring(pos+1);
					
					a_4.put(key, value);
				}
			}
		}
	}
	
	/**
	 * 重命名参数的键
	 */
	public void a(String[][] keyMap) {
		if (null != keyMap) {
			for (int i = 0; i < keyMap.length; i++) {
				String[] names = keyMap[i];
				// Each row is {oldKey, newKey...}: the value is copied to every new key and the
				// old key is removed. For example, {"rate","sr"} turns rate=16 into sr=16, and a
				// row with only an old key just drops it.
				if (!a_4.containsKey(names[0]))
					continue;					
				
				String value = a_4.get(names[0]);
				a_4.remove(names[0]);
				for (int j = 1; j < names.length; j++) {
					a_4.put(names[j], value);
				}
			}
		}
	}
	
	/**
	 * 获取键值对应的整型参数值
	 */
	public int a(String key, int defaultValue) {
		int value = defaultValue;
		if (a_4.containsKey(key)) {
			String sValue = a_4.get(key);
			try {
				// A value that does not parse, such as "16k", leaves the default.
				value = Integer.parseInt(sValue);
			} catch (Exception e) {

			}
			}
		return value;
	}
	
	/**
	 * 获取键对应的布尔型参数值
	 */
	public boolean a(String key, boolean defaultValue) {
		boolean value = defaultValue;
		if (a_4.containsKey(key)) {
			String sValue = a_4.get(key);
			// Only "true"/"1" and "false"/"0" are recognised; any other text, such as "yes",
			// returns the default.
			if (sValue.equals("true") || sValue.equals("1"))
				value = true;
			else if (sValue.equals("false") || sValue.equals("0"))
				value = false;
			}
		return value;
	}
	
	/**
	 * 获取键对应的字符串参数值
	 */
	public String b(String key, String defaultValue) {
		String value = defaultValue;
		if (a_4.containsKey(key)) {
			value = a_4.get(key);
			}
		return value;
	}

	/**
	 * 复制本类对象
	 */
	@Override
	public Object clone() {
		return b();
	}

	/**
	 * 复制本类对象
	 */
	public a b() {

		a params = new a();

		for (Entry<String, String> entry : a_4.entrySet()) {
			// Copying goes through the setter, which skips empty values, so an entry stored as
			// "c=" by b is not copied.
			params.a(entry.getKey(), entry.getValue());
		}

		return params;
	}
	
	/**
	 * 设置关键字参数的字符串值
	 */
	public void a(String key, String value) {
		a(key, value, true);
	}
	
	/**
	 * 设置字符串值
	 * 
	 * @param overwrite true表示覆盖原有值
	 */
	public void a(String key, String value, boolean overwrite) {
		// An empty key or value is ignored, so this setter never stores an empty string.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
			return;
		
		if (overwrite || !a_4.containsKey(key)) {
			a_4.put(key, value);
		}
	}
	
	/**
	 * 获取对应关键字的字符串参数值
	 */
	public String d(String key) {
		String value = null;
		if (!a_4.containsKey(key))
			return value;
		value = a_4.get(key);
		return value;
	}
	
	/**
	 * 从其他参数列表中拷贝对应关键字参数
	 * 
	 * @param src 源数据
	 * @param key 关键字
	 */
	public void a(a src, String key) {
		if (null != src) {
			// A key missing from src yields null, which the setter ignores, so the existing value
			// here stays.
			a(key, src.d(key));
		}
	}
	
	/**
	 * 删除关键字参数
	 */
	public Boolean c(String key) {
		// Returns true only when a non-empty key was present and removed.
		Boolean result = false;
		if (TextUtils.isEmpty(key))
			return result;
		if (!a_4.containsKey(key))
			return result;
		
		a_4.remove(key);
		result = true;

		return result;
	}
	
	/**
	 * 清空参数集合
	 */
	public void a() {
		a_4.clear();
	}
	
	/**
	 * 输出对应参数键-值对的列表。
	 */
	@Override
	public String toString() {
		d();
		StringBuffer sb = new StringBuffer();
		
		Iterator<Entry<String, String>> itorEntry = a_4.entrySet().iterator();
		while (itorEntry.hasNext()) {
			Entry<String, String> item = itorEntry.next();
			sb.append(item.getKey());
			sb.append("=");
			sb.append(item.getValue());
			sb.append(",");
		}
		if (sb.length() > 0) {
			// Drops the trailing comma; an empty map yields "".
			sb.deleteCharAt(sb.length() - 1);
		}
		
		String result = sb.toString();
		
		// The joined text is also passed to com.iflytek.cloud.b.e.a.a.b before it is returned.
		com.iflytek.cloud.b.e.a.a.b(result);
		
		return result;
	}
	
	/**
	 * 清理参数值信息，替换分隔字符并截断过长的值，避免破坏参数格式
	 */
	public void d () {
		Iterator<Entry<String, String>> itorValues = a_4.entrySet().iterator();
		while (itorValues.hasNext()) {
			Entry<String, String> item = itorValues.next();
			String value = item.getValue();
			// Commas, newlines and spaces become '|' so that b can parse the output back without
			// splitting a value. For example, "a b,c" becomes "a|b|c". Values longer than 124
			// characters are then cut to 124.
			value = value.replaceAll("[,\n ]", "|");
			if (value.length() > 124) {
				value = value.substring(0, 124);
			}
			item.setValue(value);
		}
	}
	
	/**
	 * 取得参数值列表的引用
	 */
	public HashMap<String, String> c() {
		return a_4;
	}
	
	}
