package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A brick on its cell, drawn with the region its name names. "bush" is the one brick region
 * Assets has.
 */
public class Rectang extends Actor {
    Vector2 position;
    GameScreen world;
    TextureRegion region;

    public Rectang (String regionName, Vector2 position, GameScreen world) {
        this.position = position;
        this.world = world;
        if ("bush".equals(regionName)) {
            region = Assets.instance.bush;
        }
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        batch.draw(region, position.x * world.ppuX, position.y * world.ppuY, world.ppuX, world.ppuY);
    }
}
