/*
 * Holds all display values for one progress bar as twenty-three Strings plus one int, JinDu. The
 * Strings form four Dian groups and three Xian groups. Each Dian group has a colour and a text;
 * each Xian group has a colour and two texts, each text with its own colour. Every field has its
 * own getter and setter that store the value unchanged, and nothing ties the groups together or
 * checks JinDu against them.
 */
package com.aldatra.newhome.controller.item.bean;

import com.zalvotia.base.BaseBean;

/**
 * 金融进度条的Bean
 */
public class JinDuTiaoBean extends BaseBean {

    /**
     * Each DianN pair is independent: setting DianNColor does not touch DianNText, and any of the
     * eight may stay null.
     */
    private String Dian1Color;
    private String Dian1Text;
    private String Dian2Color;
    private String Dian2Text;
    private String Dian3Color;
    private String Dian3Text;
    private String Dian4Color;
    private String Dian4Text;
    /**
     * Each XianN group has five fields: XianNColor, then XianNText1 and XianNText2, each followed
     * by its own colour field, so a text and its colour must be set separately.
     */
    private String Xian1Color;
    private String Xian1Text1;
    private String Xian1Text1Color;
    private String Xian1Text2;
    private String Xian1Text2Color;
    private String Xian2Color;
    private String Xian2Text1;
    private String Xian2Text1Color;
    private String Xian2Text2;
    private String Xian2Text2Color;
    /**
     * The Xian groups stop at 3 while the Dian groups go to 4, so code that indexes both must not
     * assume equal counts.
     */
    private String Xian3Color;
    private String Xian3Text1;
    private String Xian3Text1Color;
    private String Xian3Text2;
    private String Xian3Text2Color;
    /**
     * JinDu is the only non-String field and has no range check, so any int, including a negative
     * one, is stored as given.
     */
    private int JinDu;
    public String getDian1Color() {
        return Dian1Color;
    }

    public void setDian1Color(String Dian1Color) {
        this.Dian1Color = Dian1Color;
    }

    public String getDian1Text() {
        return Dian1Text;
    }

    public void setDian1Text(String Dian1Text) {
        this.Dian1Text = Dian1Text;
    }

    public String getDian2Color() {
        return Dian2Color;
    }

    public void setDian2Color(String Dian2Color) {
        this.Dian2Color = Dian2Color;
    }

    public String getDian2Text() {
        return Dian2Text;
    }

    public void setDian2Text(String Dian2Text) {
        this.Dian2Text = Dian2Text;
    }

    public String getDian3Color() {
        return Dian3Color;
    }

    public void setDian3Color(String Dian3Color) {
        this.Dian3Color = Dian3Color;
    }

    public String getDian3Text() {
        return Dian3Text;
    }

    public void setDian3Text(String Dian3Text) {
        this.Dian3Text = Dian3Text;
    }

    public String getDian4Color() {
        return Dian4Color;
    }

    public void setDian4Color(String Dian4Color) {
        this.Dian4Color = Dian4Color;
    }

    public String getDian4Text() {
        return Dian4Text;
    }

    public void setDian4Text(String Dian4Text) {
        this.Dian4Text = Dian4Text;
    }

    public String getXian1Color() {
        return Xian1Color;
    }

    public void setXian1Color(String Xian1Color) {
        this.Xian1Color = Xian1Color;
    }

    public String getXian1Text1() {
        return Xian1Text1;
    }

    public void setXian1Text1(String Xian1Text1) {
        this.Xian1Text1 = Xian1Text1;
    }

    public String getXian1Text1Color() {
        return Xian1Text1Color;
    }

    public void setXian1Text1Color(String Xian1Text1Color) {
        this.Xian1Text1Color = Xian1Text1Color;
    }

    public String getXian1Text2() {
        return Xian1Text2;
    }

    public void setXian1Text2(String Xian1Text2) {
        this.Xian1Text2 = Xian1Text2;
    }

    public String getXian1Text2Color() {
        return Xian1Text2Color;
    }

    /**
     * Setters like this one assign without this. because the parameter starts lowercase and so
     * does not shadow the field; setters whose parameter matches the field name need this.
     */
    public void setXian1Text2Color(String xian1Text2Color) {
        Xian1Text2Color = xian1Text2Color;
    }

    public String getXian2Color() {
        return Xian2Color;
    }

    public void setXian2Color(String Xian2Color) {
        this.Xian2Color = Xian2Color;
    }

    public String getXian2Text1() {
        return Xian2Text1;
    }

    public void setXian2Text1(String Xian2Text1) {
        this.Xian2Text1 = Xian2Text1;
    }

    public String getXian2Text1Color() {
        return Xian2Text1Color;
    }

    public void setXian2Text1Color(String Xian2Text1Color) {
        this.Xian2Text1Color = Xian2Text1Color;
    }

    /**
     * Xian2's accessors list Text2Color before Text2; the order of methods has no effect on
     * behaviour.
     */
    public String getXian2Text2Color() {
        return Xian2Text2Color;
    }

    public void setXian2Text2Color(String xian2Text2Color) {
        Xian2Text2Color = xian2Text2Color;
    }

    public String getXian2Text2() {
        return Xian2Text2;
    }

    public void setXian2Text2(String Xian2Text2) {
        this.Xian2Text2 = Xian2Text2;
    }

    public String getXian3Color() {
        return Xian3Color;
    }

    public void setXian3Color(String Xian3Color) {
        this.Xian3Color = Xian3Color;
    }

    public String getXian3Text1() {
        return Xian3Text1;
    }

    public void setXian3Text1(String Xian3Text1) {
        this.Xian3Text1 = Xian3Text1;
    }

    public String getXian3Text1Color() {
        return Xian3Text1Color;
    }

    public void setXian3Text1Color(String Xian3Text1Color) {
        this.Xian3Text1Color = Xian3Text1Color;
    }

    public String getXian3Text2() {
        return Xian3Text2;
    }

    public void setXian3Text2(String Xian3Text2) {
        this.Xian3Text2 = Xian3Text2;
    }

    public String getXian3Text2Color() {
        return Xian3Text2Color;
    }

    public void setXian3Text2Color(String xian3Text2Color) {
        Xian3Text2Color = xian3Text2Color;
    }

    public int getJinDu() {
        return JinDu;
    }

    public void setJinDu(int JinDu) {
        this.JinDu = JinDu;
    }
}
