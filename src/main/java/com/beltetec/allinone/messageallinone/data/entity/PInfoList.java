package com.beltetec.allinone.messageallinone.data.entity;

import java.util.ArrayList;

/**
 * Holds the installed apps read at start, for the screens that follow.
 */
public class PInfoList {
    private static PInfoList instance;
    private ArrayList<PInfo> pInfos = new ArrayList<>();

    public static PInfoList getInstance() {
        if (instance == null) {
            instance = new PInfoList();
        }
        return instance;
    }

    public void setpInfos(ArrayList<PInfo> pInfos) {
        this.pInfos = pInfos;
    }
}
