// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): video scale modes (index = setPortraitPath/setLandscapePath scale argument).
package com.ss.ugc.android.alpha_player.model;

public enum ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill, TopFill, BottomFill, LeftFill, RightFill, TopFit, BottomFit, LeftFit, RightFit;

    public static ScaleType of(int index) { return index >= 0 && index < values().length ? values()[index] : ScaleToFill; }
}
