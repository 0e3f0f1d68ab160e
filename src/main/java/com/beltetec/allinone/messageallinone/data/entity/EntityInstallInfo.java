package com.beltetec.allinone.messageallinone.data.entity;

/**
 * One supported app of the My app tab, as stored in the DB: its label (empty until read from the
 * package manager), its open count and its package name.
 */
public class EntityInstallInfo {
    private String name;
    private String count;
    private String packageName;

    public EntityInstallInfo() {
    }

    public EntityInstallInfo(String name, String count, String packageName) {
        this.name = name;
        this.count = count;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getPackageName() {
        return packageName;
    }
}
