package com.beltetec.allinone.messageallinone.data.entity;

/**
 * Native ad entry of the My app list.
 */
public class EntityItemAdInstall extends EntityInstallInfo {
}
