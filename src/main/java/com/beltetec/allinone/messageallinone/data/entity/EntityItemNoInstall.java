package com.beltetec.allinone.messageallinone.data.entity;

/**
 * One Quick Visit site: its name and its icon's drawable id as text.
 */
public class EntityItemNoInstall {
    private String name;
    private String image;

    public EntityItemNoInstall() {
    }

    public EntityItemNoInstall(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
