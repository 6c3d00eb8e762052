package com.pelnolix.utils.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class DeviceInfo {

	private static DeviceInfo instance;
	private String deviceId;
	private String secondDeviceId;
	private boolean simReady;
	private boolean secondSimReady;
	
	public boolean isDualSim(){
		return secondDeviceId != null && (!deviceId.equals(secondDeviceId));
	}

	private static class ReflectionException extends Exception {

		private static final long serialVersionUID = -996812356902545308L;

		public ReflectionException(String name) {
			super(name);
		}
	}

	private DeviceInfo() {
	}

	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo();

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			instance.deviceId = tm.getDeviceId();
			instance.secondDeviceId = null;

			try {
				instance.deviceId = readDeviceId(context, "getDeviceIdGemini", 0);
				instance.secondDeviceId = readDeviceId(context, "getDeviceIdGemini", 1);
			} catch (ReflectionException e) {

				e.printStackTrace();
				try{
					instance.deviceId = readDeviceId(context, "getDeviceId", 0);
					instance.secondDeviceId = readDeviceId(context, "getDeviceId", 1);
				} catch(ReflectionException ex){
					ex.printStackTrace();
				}
			}

			instance.simReady = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
			instance.secondSimReady = false;
			
			try{
				instance.simReady = readSimState(context, "getSimStateGemini", 0) == true;
				instance.secondSimReady = readSimState(context, "getSimStateGemini", 1) == true;
			}
			catch( ReflectionException e ){
				e.printStackTrace();
				try{
					instance.simReady = readSimState(context, "getSimState", 0);
					instance.secondSimReady = readSimState(context, "getSimState", 1);
				} catch(ReflectionException ex){
					ex.printStackTrace();
				}
			}
		}
		
		return instance;
	}

	/*
	 * 分别兼容单双卡获取imei
	 */
	private static String readDeviceId(Context context, String method, int indexOrSubId)
			throws ReflectionException {

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		try {
			Class<?> managerClass = Class.forName(tm.getClass().getName());
			Method deviceIdMethod = managerClass.getMethod( method, int.class );

			Object object = deviceIdMethod.invoke(tm, indexOrSubId);

			return (object != null) ? object.toString() : null;

		} catch (Exception e) {
			e.printStackTrace();
			throw new ReflectionException(method);
		}
	}
	
	private static boolean readSimState(Context context, String method, int indexOrSubId) throws ReflectionException {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Class<?> managerClass = Class.forName(tm.getClass().getName());
			Method simStateMethod = managerClass.getMethod(method, int.class);
			Object object = simStateMethod.invoke(tm, indexOrSubId);  
			return ((object != null) && (Integer.parseInt(object.toString()) == TelephonyManager.SIM_STATE_READY));
	
		} catch( Exception e ){
			e.printStackTrace();
			throw new ReflectionException(method);
		}
	}



}
