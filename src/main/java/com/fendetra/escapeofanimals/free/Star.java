package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * A star on its cell. GameScreen sets on once a lion has collected it; from then on it is not
 * drawn.
 */
public class Star extends Place {
    public boolean on;

    public Star (Vector2 position, GameScreen world) {
        // Cut from the top-left area of TextureElements.png, left of the bush and above the lion.
        super(position, world, new TextureRegion(Assets.instance.textureElements, 0, 0, 296, 296));
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        if (!on) {
            super.draw(batch, parentAlpha);
        }
    }
}
