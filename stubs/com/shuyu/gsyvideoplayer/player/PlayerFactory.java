// Stand-in for the unserved GSYVideoPlayer: makes the media player of each playback from the
// class the app chose (MyApp chooses Exo2PlayerManager).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        PlayerFactory.playManager = playManager;
    }

    public static IPlayerManager getPlayManager() throws Exception {
        return playManager.getDeclaredConstructor().newInstance();
    }
}
