/*
 * Eight public String fields with no logic; unset fields read null.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class RuleDetailItem extends BaseBean {

	public String GuiZhe;
	public String BaoBeiGuiZhe;
	public String DaiKanGuiZhe;
	public String JiangLi;
	public String HeZhuoFangYuan;
	public String HeZhuoShiJian;
	public String ChengJiaoGuiZhe;
	public String RenGouJieZhi;
}
