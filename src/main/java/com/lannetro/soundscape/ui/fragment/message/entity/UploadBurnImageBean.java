package com.lannetro.soundscape.ui.fragment.message.entity;

/** Answer entry of a burn-after-reading image upload. */
public class UploadBurnImageBean {
}
