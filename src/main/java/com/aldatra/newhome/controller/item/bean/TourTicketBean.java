package com.aldatra.newhome.controller.item.bean;

import java.util.List;

/**
 * 票型
 */
public class TourTicketBean extends TourBean {

    /**
     * Number is an int, 0 until set.
     */
    private int Number;
    /**
     * Because the list holds the same type as this class, entries can nest to any depth, and each
     * nested entry's own list may be null.
     */
    private List<TourTicketBean> LvYouMenPiaoType;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public List<TourTicketBean> getLvYouMenPiaoType() {
        return LvYouMenPiaoType;
    }

    public void setLvYouMenPiaoType(
            List<TourTicketBean> lvYouMenPiaoType) {
        LvYouMenPiaoType = lvYouMenPiaoType;
    }
}
