// Stand-in for the unserved GSYVideoPlayer: makes the media player of each playback from the
// class the app chose (MyApp chooses Exo2PlayerManager, the default here too).
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = Exo2PlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        PlayerFactory.playManager = playManager;
    }

    public static IPlayerManager getPlayManager() throws Exception {
        return playManager.getDeclaredConstructor().newInstance();
    }
}
