package com.pelnolix.display;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

@SuppressWarnings("deprecation")
public class ScreenInfo {

	public int widthPixels;
	public int heightPixels;
	
	// 屏幕密度单位：点/英寸 （dpi）  
	public int densityDpi;
	// 终应用该值乘以密度因子即获取合乎分辨率的相对值，  
	public float density;
	// 字体密度 通过传递SP从XML文件，用于确定字体的大小  
	public float scaledDensity;
	
	public int orientation;

	private static ScreenInfo instance = null;

	private ScreenInfo(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
		
		densityDpi = dm.densityDpi;
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		
		orientation = heightPixels > widthPixels ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
	}

	public static ScreenInfo getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenInfo(context);
		}
		return instance;
	}
}
