package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A lion at position (in cells). A swipe that starts on it sends it sliding along the swipe's
 * longer axis at Speed cells a second until GameScreen stops it.
 */
public class Lion extends Actor {
    public static final float Speed = 10;

    public Vector2 position;
    public boolean velocityRight, velocityLeft, velocityUp, velocityDown;
    public boolean stop;
    public boolean moveBoolean;

    public Lion (Vector2 position, GameScreen world) {
        this.position = position;
        addListener(new SwipeListener());
    }

    public void stop () {
        velocityRight = false;
        velocityLeft = false;
        velocityUp = false;
        velocityDown = false;
        stop = true;
    }

    @Override
    public void act (float delta) {
        super.act(delta);
        if (velocityRight) position.x += Speed * delta;
        if (velocityLeft) position.x -= Speed * delta;
        if (velocityUp) position.y += Speed * delta;
        if (velocityDown) position.y -= Speed * delta;
        // Width and height are one cell (set by Lion1At..Lion6At), so the bounds stay on the cell.
        setPosition(position.x * getWidth(), position.y * getHeight());
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        batch.draw(Assets.instance.shadowOfLion, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * A moving lion ignores swipes: turning between cells would take it off the grid that the exact
     * comparisons in GameScreen need.
     */
    private class SwipeListener extends InputListener {
        private float x, y;

        @Override
        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            this.x = x;
            this.y = y;
            return true;
        }

        @Override
        public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
            float dx = x - this.x;
            float dy = y - this.y;
            if (velocityRight || velocityLeft || velocityUp || velocityDown || (dx == 0 && dy == 0)) {
                return;
            }
            if (Math.abs(dx) > Math.abs(dy)) {
                velocityRight = dx > 0;
                velocityLeft = dx < 0;
            } else {
                velocityUp = dy > 0;
                velocityDown = dy < 0;
            }
            stop = false;
            moveBoolean = true;
        }
    }
}
