package com.beltetec.allinone.messageallinone.data.entity;

/**
 * Native ad entry of the Game and News lists.
 */
public class AdsGameEntity extends GameEntity {
}
