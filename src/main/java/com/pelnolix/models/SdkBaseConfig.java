package com.pelnolix.models;

public  class  SdkBaseConfig{
    /** SDK host: the setting newhome.server (a system property), by default this machine */
    public static String  base_url=System.getProperty("newhome.server", "http://127.0.0.1:8086");
    public final static String  ctrl_url=base_url+"/Login/";
    public static String  http_url=ctrl_url+"LoginRequest";
    final String libVersion="1.0.0.1";
    /** 渠道号*/
    public String cpID="0";
    /** 登陆验证Id*/
    public String loginId="0";
    /** 支付验证Id*/
    public String payId="0";
    /** * 渠道登陆验证 和支付校验sign*/
    public String channel_sign="YOUR_CHANNEL_SIGN";
    /** * 官方接入的AppID*/
    public String ytAppID="YOUR_APP_ID";
    /** * 官方接入的AppName*/
    public String ytAppName ="乱斗天下";
    /** * 官方接入的Server ，默认不传*/
    public String loginServer ="";
    /** * 官方接入的签名 接口签名**/
    public   String  sdkSign="YOUR_SDK_SIGN";

  @Override
    public String toString(){
      String name=this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")+1);
      return  name+" lib_version:"+libVersion;

  }

}
