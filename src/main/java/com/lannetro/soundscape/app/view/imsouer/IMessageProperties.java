package com.lannetro.soundscape.app.view.imsouer;

/** Display properties of a message list; IMessageLayout builds on it and no caller reads any yet. */
public interface IMessageProperties {
}
