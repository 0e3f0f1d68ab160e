package com.beltetec.allinone.messageallinone.data.entity;

/**
 * Native ad entry of the Quick Visit grid.
 */
public class AdsItemNoInstall extends EntityItemNoInstall {
}
