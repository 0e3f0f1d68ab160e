package com.beltetec.allinone.messageallinone.data.entity;

/**
 * One game or news site: a mipmap icon, a title and the page URL.
 */
public class GameEntity {
    private int gameIcon;
    private String gameName;
    private String gameUrl;

    public GameEntity() {
    }

    public GameEntity(int gameIcon, String gameName, String gameUrl) {
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameUrl = gameUrl;
    }

    public int getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
