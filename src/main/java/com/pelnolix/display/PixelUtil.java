package com.pelnolix.display;

public class PixelUtil {

	/**
	 * 缩放原像素后四舍五入取整 
	 * */
	public static int scaleRound(float px, float scale) {
		return (int) (px * scale + 0.5f);
	}

}
