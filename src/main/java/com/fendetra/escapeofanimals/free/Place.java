package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A place a lion has to reach: draws its region on its cell, cell (x, y) at (x * ppuX, y * ppuY)
 * and one cell big. Bricks and stars draw the same way.
 */
public class Place extends Actor {
    public Vector2 position;
    GameScreen world;
    TextureRegion region;

    public Place (Vector2 position, GameScreen world, TextureRegion region) {
        this.position = position;
        this.world = world;
        this.region = region;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        batch.draw(region, position.x * world.ppuX, position.y * world.ppuY, world.ppuX, world.ppuY);
    }
}
