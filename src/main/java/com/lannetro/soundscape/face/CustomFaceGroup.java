package com.lannetro.soundscape.face;

/** A group of custom faces in the chat face panel (the app configures none). */
public class CustomFaceGroup {
}
