package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A star on its cell. GameScreen sets on once a lion has collected it; from then on it is not
 * drawn.
 */
public class Star extends Actor {
    public Vector2 position;
    public boolean on;
    GameScreen world;
    TextureRegion region;

    public Star (Vector2 position, GameScreen world) {
        this.position = position;
        this.world = world;
        // The top-left area of TextureElements.png, left of the bush and above the lion.
        region = new TextureRegion(Assets.instance.textureElements, 0, 0, 296, 296);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        if (!on) {
            batch.draw(region, position.x * world.ppuX, position.y * world.ppuY, world.ppuX, world.ppuY);
        }
    }
}
