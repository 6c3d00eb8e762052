/*
 * Data holder extending BaseBean whose fields are all private and reached through get/set pairs,
 * with no logic beyond storing and returning values. Most values are strings; HeZhuoJingJiRen and
 * YiXiangKeHu are int, JiangLi is boolean and MianJi is double. Unset strings stay null and
 * numbers stay 0.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class DispelDebt extends BaseBean {
		private int ID;
		private String LouPanName;
		/**
		 * A String here but a double in HouseDetailItem; callers that compare or sum values must
		 * parse it.
		 */
		private String DiJia;
		private String YuanJia;
		private int HeZhuoJingJiRen;
		private int YiXiangKeHu;
		/**
		 * A boolean here but a String in HouseDetailItem, so values cannot be copied across
		 * directly.
		 */
		private boolean JiangLi;
		private String DaiKuan;
		/**
		 * A String here but an int in HouseDetailItem.
		 */
		private String YongJinZhangQi;
		private String YongJin;
		private String ShouXuFei;
		private String JianJie;
		private String Image;
		private double MianJi;
		/**
		 * Has the same name and String type as ReNameQiXian in HouseDetailItem, so it can be
		 * copied across as is.
		 */
		private String ReNameQiXian;

		public String getReNameQiXian() {
			return ReNameQiXian;
		}

		public void setReNameQiXian(String reNameQiXian) {
			ReNameQiXian = reNameQiXian;
		}

		public String getYuanJia() {
			return YuanJia;
		}
		public void setYuanJia(String yuanJia) {
			YuanJia = yuanJia;
		}
		public void setID(int ID) {
			this.ID = ID;
		}
		public void setLouPanName(String LouPanName) {
			this.LouPanName = LouPanName;
		}
		public void setDiJia(String DiJia) {
			this.DiJia = DiJia;
		}
		public void setHeZhuoJingJiRen(int HeZhuoJingJiRen) {
			this.HeZhuoJingJiRen = HeZhuoJingJiRen;
		}
		public void setYiXiangKeHu(int YiXiangKeHu) {
			this.YiXiangKeHu = YiXiangKeHu;
		}
		public void setJiangLi(boolean JiangLi) {
			this.JiangLi = JiangLi;
		}
		public void setDaiKuan(String DaiKuan) {
			this.DaiKuan = DaiKuan;
		}
		public void setYongJinZhangQi(String YongJinZhangQi) {
			this.YongJinZhangQi = YongJinZhangQi;
		}
		public void setYongJin(String YongJin) {
			this.YongJin = YongJin;
		}
		public void setShouXuFei(String ShouXuFei) {
			this.ShouXuFei = ShouXuFei;
		}
		public void setJianJie(String JianJie) {
			this.JianJie = JianJie;
		}
		public void setImage(String Image) {
			this.Image = Image;
		}
		public int getID() {
			return ID;
		}
		public String getLouPanName() {
			return LouPanName;
		}
		public String getDiJia() {
			return DiJia;
		}
		public int getHeZhuoJingJiRen() {
			return HeZhuoJingJiRen;
		}
		public int getYiXiangKeHu() {
			return YiXiangKeHu;
		}
		/**
		 * The boolean accessor uses the is prefix, so there is no getJiangLi.
		 */
		public boolean isJiangLi() {
			return JiangLi;
		}
		public String getDaiKuan() {
			return DaiKuan;
		}
		public String getYongJinZhangQi() {
			return YongJinZhangQi;
		}
		public String getYongJin() {
			return YongJin;
		}
		public String getShouXuFei() {
			return ShouXuFei;
		}
		public String getJianJie() {
			return JianJie;
		}
		public String getImage() {
			return Image;
		}

		public double getMianJi() {
			return MianJi;
		}

		public void setMianJi(double mianJi) {
			MianJi = mianJi;
		}
	}
