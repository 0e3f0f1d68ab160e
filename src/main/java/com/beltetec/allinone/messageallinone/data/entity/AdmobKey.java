/*
 * Plain holder of twelve ad unit id strings, with a getter and setter for each, plus a static
 * current instance. getInstace creates an empty instance on first use if none was set. setInstance
 * swaps in another object, so code that kept the earlier reference keeps reading the old ids.
 * DBHelper copies all twelve fields to and from the admob_key row in field order, which matches
 * its ADS_COLUMNS.
 */
package com.beltetec.allinone.messageallinone.data.entity;

/**
 * The twelve ad unit ids. The instance set at start (from the DB or the string defaults) is the
 * one GetAdmobID reads and remote config updates.
 */
public class AdmobKey {
    /**
     * Null until getInstace or setInstance runs; after setInstance, getInstace returns that object
     * without creating another.
     */
    private static AdmobKey instance;
    /**
     * Each field holds one ad unit id and stays null until its setter runs, which is the state
     * getAdsID leaves when the table is empty.
     */
    private String full_exit_app;
    private String full_content_tab_my_app;
    private String full_content_tab_news;
    private String full_content_quick_web;
    private String native_content_news;
    private String native_content_game;
    private String native_my_app;
    private String banner_id;
    private String native_content_setting;
    private String full_go_home;
    private String full_content_game;
    private String full_tab_game;

    /**
     * Creates an AdmobKey with every id null only when no instance has been set or created yet.
     */
    public static AdmobKey getInstace() {
        if (instance == null) {
            instance = new AdmobKey();
        }
        return instance;
    }

    /**
     * Replaces the shared key outright; a null argument makes the next getInstace create a fresh
     * empty one.
     */
    public static void setInstance(AdmobKey admobKey) {
        instance = admobKey;
    }

    public String getFull_exit_app() {
        return full_exit_app;
    }

    public void setFull_exit_app(String full_exit_app) {
        this.full_exit_app = full_exit_app;
    }

    public String getFull_content_tab_my_app() {
        return full_content_tab_my_app;
    }

    public void setFull_content_tab_my_app(String full_content_tab_my_app) {
        this.full_content_tab_my_app = full_content_tab_my_app;
    }

    public String getFull_content_tab_news() {
        return full_content_tab_news;
    }

    public void setFull_content_tab_news(String full_content_tab_news) {
        this.full_content_tab_news = full_content_tab_news;
    }

    public String getFull_content_quick_web() {
        return full_content_quick_web;
    }

    public void setFull_content_quick_web(String full_content_quick_web) {
        this.full_content_quick_web = full_content_quick_web;
    }

    public String getNative_content_news() {
        return native_content_news;
    }

    public void setNative_content_news(String native_content_news) {
        this.native_content_news = native_content_news;
    }

    public String getNative_content_game() {
        return native_content_game;
    }

    public void setNative_content_game(String native_content_game) {
        this.native_content_game = native_content_game;
    }

    public String getNative_my_app() {
        return native_my_app;
    }

    public void setNative_my_app(String native_my_app) {
        this.native_my_app = native_my_app;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getNative_content_setting() {
        return native_content_setting;
    }

    public void setNative_content_setting(String native_content_setting) {
        this.native_content_setting = native_content_setting;
    }

    public String getFull_go_home() {
        return full_go_home;
    }

    public void setFull_go_home(String full_go_home) {
        this.full_go_home = full_go_home;
    }

    public String getFull_content_game() {
        return full_content_game;
    }

    public void setFull_content_game(String full_content_game) {
        this.full_content_game = full_content_game;
    }

    public String getFull_tab_game() {
        return full_tab_game;
    }

    public void setFull_tab_game(String full_tab_game) {
        this.full_tab_game = full_tab_game;
    }
}
