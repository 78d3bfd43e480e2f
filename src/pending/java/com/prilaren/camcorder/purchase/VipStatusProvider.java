package com.prilaren.camcorder.purchase;

/**
 * Implementers get the shared VipStatusManager through this constant.
 */
public interface VipStatusProvider {
    VipStatusManager instance = VipStatusManager.INSTANCE;
}
