package com.beltetec.allinone.messageallinone.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the install info of the supported installed apps, which the My app tab lists.
 */
public class InstallInfoList {
    private static InstallInfoList instance;
    private List<EntityInstallInfo> listInstall = new ArrayList<>();

    public static InstallInfoList getInstance() {
        if (instance == null) {
            instance = new InstallInfoList();
        }
        return instance;
    }

    public List<EntityInstallInfo> getListInstall() {
        return listInstall;
    }

    public void setListInstall(List<EntityInstallInfo> listInstall) {
        this.listInstall = listInstall;
    }
}
