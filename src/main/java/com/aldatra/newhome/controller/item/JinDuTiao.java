/*
 * Public-field holder extending BaseBean with an int JinDu and string values only. It does no
 * computation, so whatever reads it must interpret the values.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

public class JinDuTiao extends BaseBean {
    public int JinDu;

    /**
     * Xian1, Xian2 and Xian3 each repeat the same five-string shape: one color, then two texts
     * with their own colors. Adding a group means adding all five fields.
     */
    public String Xian1Color;
    public String Xian1Text1;
    public String Xian1Text1Color;
    public String Xian1Text2;
    public String Xian1Text2Color;

    public String Xian2Color;
    public String Xian2Text1;
    public String Xian2Text1Color;
    public String Xian2Text2;
    public String Xian2Text2Color;

    public String Xian3Color;
    public String Xian3Text1;
    public String Xian3Text1Color;
    public String Xian3Text2;
    public String Xian3Text2Color;

    /**
     * Four Dian entries follow, each a text and a color string, one more than the number of Xian
     * groups.
     */
    public String Dian1Text;
    public String Dian1Color;
    public String Dian2Text;
    public String Dian2Color;
    public String Dian3Text;
    public String Dian3Color;
    public String Dian4Text;
    public String Dian4Color;
}
