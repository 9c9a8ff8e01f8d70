package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A button picture: draws its region at its own position and size.
 */
public class BackLevel extends Actor {
    private TextureRegion region;

    public BackLevel (TextureRegion region) {
        this.region = region;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}
