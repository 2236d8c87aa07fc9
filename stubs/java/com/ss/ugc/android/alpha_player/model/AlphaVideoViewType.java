// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): kind of render view.
package com.ss.ugc.android.alpha_player.model;

public enum AlphaVideoViewType { GL_SURFACE_VIEW, GL_TEXTURE_VIEW }
