/*
 * Starts the game on the desktop: it builds a fixed-size window configuration and passes it with a
 * new MyGdxGame to the LWJGL3 backend.
 */
package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a 480x800 window, the size GameScreen's comments assume.
 */
public class DesktopLauncher {
    public static void main (String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Escape of Animals");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        // The backend's constructor runs the game loop, so this call returns only when the window
        // closes.
        new Lwjgl3Application(new MyGdxGame(), config);
    }
}
