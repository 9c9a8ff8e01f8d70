package com.fendetra.escapeofanimals.free;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A stage whose update acts its actors; GameScreen calls update, then draw.
 */
public class Staged extends Stage {

    public void update (float delta) {
        act(delta);
    }

    /**
     * Draws and hit-tests through camera from now on.
     */
    public void setCamera (Camera camera) {
        getViewport().setCamera(camera);
    }
}
