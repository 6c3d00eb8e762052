/*
 * Data holder extending BaseBean whose int State drives four boolean checks; the other fields,
 * including a nested AreaItem, are plain public values.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class BaoBeiBuilderItem extends BaseBean {

	public int ID;
	public String LouPanID;
	public String Name;
	public String Price;
	public String ImageUrl;
	public int QuYuID;
    public AreaItem areaItem;
    public String YongJin;

    public int State;
	public String BaoBeiTime;
	public String BaoBeiJieShouTime;
	public String DaiKanTime;
	public String DaiKanYongJin;
	public String ChengJiaoTime;
	
	/**
	 * The checks overlap rather than split State into cases: State 10 passes all four, State 9
	 * passes all but isJieyong, State 6 passes only isBaobei, and State 3 passes none.
	 */
	public boolean isBaobei(){
		return State!=3;
	}
	public boolean isDaikan(){
		return State>3&&State!=6;
	}

	public boolean isChengjiao(){
		return State>=9;
	}
	
	public boolean isJieyong(){
		return State==10;
	}
}
