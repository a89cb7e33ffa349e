package com.valnovia.streamcontrol.data;

/**
 * What the browse screen shows: the browse lists with the mini player, or the full player.
 */
public enum ClientViewEnum {
    /**
     * Plain Java constants, with no native value behind them, unlike the remote browser enums.
     */
    eClientViewBrowseScreen,
    eClientViewPlayScreen
}
