package com.pelnolix.models;

public class Single3Resource {
    int index;
    String name;
    int res1;
    int res2;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRes1() {
        return res1;
    }

    public void setRes1(int res1) {
        this.res1 = res1;
    }

    public int getRes2() {
        return res2;
    }

    public void setRes2(int res2) {
        this.res2 = res2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Single3Resource(int index, int res1, int res2){
        this.index = index;
        this.res1 = res1;
        this.res2 = res2;
    }

    public Single3Resource(int index, String name, int res1, int res2){
        this.index = index;
        this.name = name;
        this.res1 = res1;
        this.res2 = res2;
    }
}
