package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.math.Vector2;

/**
 * A brick on its cell, drawn with the region its name names. "bush" is the one brick region
 * Assets has.
 */
public class Rectang extends Place {

    public Rectang (String regionName, Vector2 position, GameScreen world) {
        super(position, world, "bush".equals(regionName) ? Assets.instance.bush : null);
    }
}
